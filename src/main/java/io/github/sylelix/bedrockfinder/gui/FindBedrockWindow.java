package io.github.sylelix.bedrockfinder.gui;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;

import io.github.sylelix.bedrockfinder.finder.BedrockCheckerFactory;
import io.github.sylelix.bedrockfinder.finder.BedrockFinder;
import io.github.sylelix.bedrockfinder.finder.BedrockFormat;
import io.github.sylelix.bedrockfinder.util.Position;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class FindBedrockWindow {

    private JTextPane outputPane;
    private JComboBox<String> typeBox;
    private JTextField originXField;
    private JTextField originZField;
    private JTextField radiusField;
    private JTextField findField;
    private JButton btnCommand;
    private JTextArea bedrock1;
    private JTextArea bedrock2;
    private JTextArea bedrock3;
    private JTextArea bedrock4;
    private JTextField seedField;

    private JPanel contentPane;

    private final ExecutorService executorService;

    public FindBedrockWindow() {
        $$$setupUI$$$();
        executorService = Executors.newSingleThreadExecutor();
        for (String key : BedrockFinder.names) {
            typeBox.addItem(key);
        }
        btnCommand.addActionListener(this::doFind);
        clearPane();
    }

    private void doFind(ActionEvent e) {
        addInfo("----");
        try {
            int originX = Integer.parseInt(originXField.getText());
            int originZ = Integer.parseInt(originZField.getText());
            int radius = Integer.parseInt(radiusField.getText());
            long seed = Long.parseLong(seedField.getText());
            String limitText = findField.getText();
            int limit = limitText.isEmpty() ? -1 : Integer.parseInt(limitText);

            BedrockFormat[] formats = new BedrockFormat[]{
                    null,
                    getFormat(bedrock4),
                    getFormat(bedrock3),
                    getFormat(bedrock2),
                    getFormat(bedrock1)
            };

            int width = -1, height = -1;
            for (BedrockFormat format : formats) {
                if (format != null) {
                    if (width == -1 && height == -1) {
                        width = format.getWidth();
                        height = format.getHeight();
                    }
                    if (width != format.getWidth() || height != format.getHeight()) {
                        addError("基岩形状大小不一致");
                        return;
                    }
                }
            }

            if (width == -1 || height == -1) {
                addError("不是有效的基岩形状");
                return;
            }

            btnCommand.setEnabled(false);
            int finalWidth = width;
            int finalHeight = height;
            String key = BedrockFinder.keys[typeBox.getSelectedIndex()];
            executorService.execute(() -> {
                try {
                    BedrockCheckerFactory factory = new BedrockCheckerFactory(
                            key,
                            radius + Math.max(finalWidth, finalHeight), originX, originZ
                    ).withSeed(seed);
                    List<Position> positionList = BedrockFinder.findBedrock(formats, factory, originX, originZ, radius, limit);
                    SwingUtilities.invokeLater(() -> {
                        if (positionList.isEmpty())
                            addError("未查找到结果");
                        else {
                            addInfo("查找到%d个结果：".formatted(positionList.size()));
                            for (Position position : positionList)
                                addInfo("[%d ~ %d]".formatted(position.x(), position.z()));
                        }
                    });
                } catch (Exception exception) {
                    SwingUtilities.invokeLater(() -> addError("查找过程中发生了错误"));
                    exception.printStackTrace();
                }
                SwingUtilities.invokeLater(() -> btnCommand.setEnabled(true));
            });
        } catch (Exception exception) {
            addError("输入的数据有错误或不规范");
        }
    }

    public void show() {
        JFrame frame = new JFrame("基岩形状查找器");
        frame.setContentPane(contentPane);
        frame.setSize(800, 600);
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    private void clearPane() {
        outputPane.setText("");
        addInfo("""
                基岩形状查找器 v1.0 by ExampleAuthor
                输入格式：X - 基岩
                          O - 其他方块
                          S - 任意方块""");
    }

    private void addInfo(String text) {
        SimpleAttributeSet set = new SimpleAttributeSet();
        StyleConstants.setForeground(set, Color.BLUE);
        try {
            outputPane.getDocument().insertString(outputPane.getDocument().getLength(), text + "\n", set);
        } catch (BadLocationException ignored) {
        }
    }

    private void addError(String text) {
        SimpleAttributeSet set = new SimpleAttributeSet();
        StyleConstants.setForeground(set, Color.RED);
        try {
            outputPane.getDocument().insertString(outputPane.getDocument().getLength(), text + "\n", set);
        } catch (BadLocationException ignored) {
        }
    }

    private BedrockFormat getFormat(JTextArea area) {
        String data = area.getText();
        if (data.isEmpty())
            return null;
        BedrockFormat format = new BedrockFormat(data);
        return format.isNoData() ? null : format;
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout(0, 0));
        final JScrollPane scrollPane1 = new JScrollPane();
        contentPane.add(scrollPane1, BorderLayout.EAST);
        outputPane = new JTextPane();
        outputPane.setEditable(false);
        outputPane.setPreferredSize(new Dimension(250, 23));
        scrollPane1.setViewportView(outputPane);
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new BorderLayout(0, 0));
        contentPane.add(panel1, BorderLayout.CENTER);
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new BorderLayout(0, 0));
        panel2.setPreferredSize(new Dimension(84, 25));
        panel1.add(panel2, BorderLayout.NORTH);
        final JLabel label1 = new JLabel();
        label1.setText("版本与基岩类型");
        panel2.add(label1, BorderLayout.WEST);
        typeBox = new JComboBox();
        panel2.add(typeBox, BorderLayout.CENTER);
        final JPanel panel3 = new JPanel();
        panel3.setLayout(new BorderLayout(0, 0));
        panel1.add(panel3, BorderLayout.SOUTH);
        final JPanel panel4 = new JPanel();
        panel4.setLayout(new GridLayoutManager(6, 1, new Insets(0, 0, 0, 0), -1, -1));
        panel3.add(panel4, BorderLayout.CENTER);
        final JPanel panel5 = new JPanel();
        panel5.setLayout(new BorderLayout(0, 0));
        panel4.add(panel5, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label2 = new JLabel();
        label2.setText("查找原点X值");
        panel5.add(label2, BorderLayout.WEST);
        originXField = new JTextField();
        panel5.add(originXField, BorderLayout.CENTER);
        final JPanel panel6 = new JPanel();
        panel6.setLayout(new BorderLayout(0, 0));
        panel4.add(panel6, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label3 = new JLabel();
        label3.setText("查找原点Z值");
        panel6.add(label3, BorderLayout.WEST);
        originZField = new JTextField();
        panel6.add(originZField, BorderLayout.CENTER);
        final JPanel panel7 = new JPanel();
        panel7.setLayout(new BorderLayout(0, 0));
        panel4.add(panel7, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label4 = new JLabel();
        label4.setText("查找半径");
        panel7.add(label4, BorderLayout.WEST);
        radiusField = new JTextField();
        panel7.add(radiusField, BorderLayout.CENTER);
        final JPanel panel8 = new JPanel();
        panel8.setLayout(new BorderLayout(0, 0));
        panel4.add(panel8, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label5 = new JLabel();
        label5.setText("查找数量");
        panel8.add(label5, BorderLayout.WEST);
        findField = new JTextField();
        panel8.add(findField, BorderLayout.CENTER);
        btnCommand = new JButton();
        btnCommand.setText("开始查找");
        panel4.add(btnCommand, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
        final JPanel panel9 = new JPanel();
        panel9.setLayout(new BorderLayout(0, 0));
        panel4.add(panel9, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label6 = new JLabel();
        label6.setText("世界种子");
        panel9.add(label6, BorderLayout.WEST);
        seedField = new JTextField();
        panel9.add(seedField, BorderLayout.CENTER);
        final JPanel panel10 = new JPanel();
        panel10.setLayout(new GridLayoutManager(2, 2, new Insets(0, 0, 0, 0), -1, -1));
        panel1.add(panel10, BorderLayout.CENTER);
        final JPanel panel11 = new JPanel();
        panel11.setLayout(new BorderLayout(0, 0));
        panel10.add(panel11, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label7 = new JLabel();
        label7.setHorizontalAlignment(0);
        label7.setText("第一层基岩");
        panel11.add(label7, BorderLayout.NORTH);
        final JScrollPane scrollPane2 = new JScrollPane();
        panel11.add(scrollPane2, BorderLayout.CENTER);
        bedrock1 = new JTextArea();
        scrollPane2.setViewportView(bedrock1);
        final JPanel panel12 = new JPanel();
        panel12.setLayout(new BorderLayout(0, 0));
        panel10.add(panel12, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label8 = new JLabel();
        label8.setHorizontalAlignment(0);
        label8.setText("第二层基岩");
        panel12.add(label8, BorderLayout.NORTH);
        final JScrollPane scrollPane3 = new JScrollPane();
        panel12.add(scrollPane3, BorderLayout.CENTER);
        bedrock2 = new JTextArea();
        scrollPane3.setViewportView(bedrock2);
        final JPanel panel13 = new JPanel();
        panel13.setLayout(new BorderLayout(0, 0));
        panel10.add(panel13, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label9 = new JLabel();
        label9.setHorizontalAlignment(0);
        label9.setText("第三层基岩");
        panel13.add(label9, BorderLayout.NORTH);
        final JScrollPane scrollPane4 = new JScrollPane();
        panel13.add(scrollPane4, BorderLayout.CENTER);
        bedrock3 = new JTextArea();
        scrollPane4.setViewportView(bedrock3);
        final JPanel panel14 = new JPanel();
        panel14.setLayout(new BorderLayout(0, 0));
        panel10.add(panel14, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
        final JLabel label10 = new JLabel();
        label10.setHorizontalAlignment(0);
        label10.setText("第四层基岩");
        panel14.add(label10, BorderLayout.NORTH);
        final JScrollPane scrollPane5 = new JScrollPane();
        panel14.add(scrollPane5, BorderLayout.CENTER);
        bedrock4 = new JTextArea();
        scrollPane5.setViewportView(bedrock4);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return contentPane;
    }

}
