/*
 * Decides nether-roof bedrock by deriving a seed from the world seed once, then hashing each block
 * position counted down from height 127 and testing the float it yields.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.LegacyRandomUtil;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE118NetherRoofChecker extends BedrockChecker {

    // NETHER type
    private final long normalizedSeed;

    public JE118NetherRoofChecker(long seed, int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);

        long seed1 = (seed ^ 0x5deece66dL) & 0xffffffffffffL;
        long seed2 = LegacyRandomUtil.nextLong(seed1);
        normalizedSeed = LegacyRandomUtil.nextLong((seed2 ^ 0x5ca9a10d7L) & 0xFFFFFFFFFFFFL) ^ 0x5deece66dL;
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // y = 1 hashes height 126, and the float must reach y/5, meaning at least 0.2 for y = 1
        // and at least 0.8 for y = 4.
        return LegacyRandomUtil.nextFloat((SeedUtil.computeSeed(x, 127 - y, z) ^ normalizedSeed) & 0xFFFFFFFFFFFFL)
                >= y / 5.0;
    }
}
