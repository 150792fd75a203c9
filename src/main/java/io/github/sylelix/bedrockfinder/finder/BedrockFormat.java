/*
 * Parses a rectangular text grid into a per-column match rule and tests it against a
 * BedrockChecker around a given centre. Text rows become z and characters become x. X requires
 * bedrock, O requires its absence, and S matches anything.
 */
package io.github.sylelix.bedrockfinder.finder;

public class BedrockFormat {

    private final char[][] pattern;
    private final int width;
    private final int height;
    private final int formatOriginX;
    private final int formatOriginZ;
    private final boolean isNoData;

    public BedrockFormat(String bedrocks) {
        // Every row must have the same length, and any character other than S, O or X throws
        // IllegalArgumentException.
        String[] lines = bedrocks.split("\n");
        char[][] patternT = new char[height = lines.length][];
        for (int i = 0; i < height; i++)
            patternT[i] = lines[i].toCharArray();
        width = lines[0].length();
        for (String s : lines) {
            if (s.length() != width)
                throw new IllegalArgumentException("Not a rectangle!");
        }

        // Transposes the grid so that pattern is indexed [x][z]: character i of row j lands at
        // pattern[i][j].
        pattern = new char[width][height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                pattern[i][j] = patternT[j][i];
            }
        }

        // The centre cell comes from integer division; e.g. a 3×3 grid has origin (1,1), and a
        // grid 4 wide has origin x 2.
        formatOriginX = width / 2;
        formatOriginZ = height / 2;

        int skips = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                char format = pattern[i][j];
                switch (format) {
                    case 'S' -> skips++;
                    case 'O', 'X' -> {
                    }
                    default -> throw new IllegalArgumentException("Illegal char!");
                }
            }
        }

        // True when every cell is S, so the pattern constrains nothing.
        isNoData = skips == width * height;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public char getFormat(int x, int y) {
        return pattern[x][y];
    }

    public char[][] getPattern() {
        return pattern;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormatOriginX() {
        return formatOriginX;
    }

    public int getFormatOriginZ() {
        return formatOriginZ;
    }

    /**
     * x and z are offsets from the checker's origin, and cell (i,j) maps to (x-formatOriginX+i,
     * z-formatOriginZ+j); e.g. a 3×3 pattern tested at (5,0) checks (4,-1) for cell (0,0). The
     * method returns false at the first mismatch.
     */
    public boolean checkAt(int x, int z, BedrockChecker checker) {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                char format = pattern[i][j];
                switch (format) {
                    case 'S' -> {
                    }
                    case 'O' -> {
                        if (checker.isBedrock(x - formatOriginX + i, z - formatOriginZ + j))
                            return false;
                    }
                    case 'X' -> {
                        if (!checker.isBedrock(x - formatOriginX + i, z - formatOriginZ + j))
                            return false;
                    }
                }
            }
        }
        return true;
    }
}
