/*
 * Holds a lazily filled cache of bedrock answers for one layer y over a square of side 2·radius+1
 * centred on the origin; subclasses supply checkBedrock in world coordinates, and each column is
 * computed at most once.
 */
package io.github.sylelix.bedrockfinder.finder;

public abstract class BedrockChecker {

    protected final boolean[][] bedrockData;
    protected final boolean[][] computedBedrock;
    protected final int radius;
    protected final int originX;
    protected final int originZ;
    protected final int y;
    protected final int size;

    public BedrockChecker(int radius, int originX, int originZ, int y) {
        this.size = radius * 2 + 1;
        this.bedrockData = new boolean[size][size];
        this.computedBedrock = new boolean[size][size];
        this.radius = radius;
        this.originX = originX;
        this.originZ = originZ;
        this.y = y;
    }

    /**
     * Takes offsets in -radius..radius; e.g. with radius 2, offset (-1,0) uses cell [1][2] and
     * asks checkBedrock(originX-1, originZ).
     */
    public boolean isBedrock(int x, int z) {
        x += radius;
        z += radius;
        if (!computedBedrock[x][z]) {
            computedBedrock[x][z] = true;
            bedrockData[x][z] = checkBedrock(x + originX - radius, z + originZ - radius);
        }
        return bedrockData[x][z];
    }

    protected abstract boolean checkBedrock(int x, int z);
}
