/*
 * Drives the search window's component tree directly without showing it. Fields are filled through
 * their labels, the search button is clicked, and the output pane is checked for the position
 * where a known pattern stands. Listeners on the output document and on the button's enabled
 * property record any change made off the event dispatch thread. A second click with a malformed
 * radius must end the output with the window's error line.
 */
package io.github.sylelix.bedrockfinder.gui;

import io.github.sylelix.bedrockfinder.finder.BedrockCheckerFactory;
import io.github.sylelix.bedrockfinder.finder.BedrockFinderTest;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FindBedrockWindowTest {

    private static Component find(Container parent, Predicate<Component> test) {
        // Searches depth-first in component order; each component is tested before descending into
        // it, and the first match wins.
        for (Component component : parent.getComponents()) {
            Component found = test.test(component) ? component
                    : component instanceof Container container ? find(container, test) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    // The field or text area that stands beside the label with this text
    private static JTextComponent field(Container root, String label) {
        Component labelled = find(root, c -> c instanceof JLabel l && label.equals(l.getText()));
        // The field is taken to be the second child of the label's parent. A text area wrapped in
        // a scroll pane is unwrapped to its view.
        Component field = labelled.getParent().getComponent(1);
        return (JTextComponent) (field instanceof JScrollPane pane ? pane.getViewport().getView() : field);
    }

    @Test
    void searchListsTheSpotWhereThePatternStandsAndRejectsBadNumbers() throws Exception {
        Container root = new FindBedrockWindow().$$$getRootComponent$$$();
        AbstractButton button = (AbstractButton) find(root, c -> c instanceof AbstractButton b && "开始查找".equals(b.getText()));
        JTextPane output = (JTextPane) find(root, c -> c instanceof JTextPane);
        // The search runs on a worker thread; what it shows must still change on the event thread
        AtomicBoolean changedOffEventThread = new AtomicBoolean();
        Runnable noteThread = () -> {
            if (!SwingUtilities.isEventDispatchThread())
                changedOffEventThread.set(true);
        };
        output.getDocument().addUndoableEditListener(e -> noteThread.run());
        button.addPropertyChangeListener("enabled", e -> noteThread.run());

        BedrockCheckerFactory factory = new BedrockCheckerFactory("je118overworld", 10, 100, -30).withSeed(12345L);
        field(root, "世界种子").setText("12345");
        field(root, "查找原点X值").setText("100");
        field(root, "查找原点Z值").setText("-30");
        field(root, "查找半径").setText("3");
        // A 5 × 5 pattern of layer 4 centred at offset 2/1 from origin 100/-30, so the window
        // should report 102/-29.
        field(root, "第一层基岩").setText(BedrockFinderTest.readPattern(factory, 4, 2, 1, 5));
        SwingUtilities.invokeAndWait(button::doClick);
        // Waits until the button is enabled again, for at most 500 × 20 ms = 10 s.
        for (int i = 0; i < 500 && !button.isEnabled(); i++)
            Thread.sleep(20);
        assertTrue(output.getText().contains("[102 ~ -29]"), output.getText());
        assertFalse(changedOffEventThread.get());

        field(root, "查找半径").setText("3a");
        button.doClick();
        assertTrue(output.getText().endsWith("输入的数据有错误或不规范\n"), output.getText());
    }
}
