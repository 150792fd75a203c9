/*
 * Decides nether-floor bedrock from the world seed. The constructor derives one mixed seed, and
 * each check XORs it with a hash of the block position and compares the resulting float against a
 * threshold that falls as y rises.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.LegacyRandomUtil;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE118NetherFloorChecker extends BedrockChecker {

    // NETHER type
    private final long normalizedSeed;

    public JE118NetherFloorChecker(long seed, int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);

        long seed1 = (seed ^ 0x5deece66dL) & 0xffffffffffffL;
        long seed2 = LegacyRandomUtil.nextLong(seed1);
        // The 0x5a7518c8bL constant differs from the one in the roof checker, so floor and roof
        // get different derived seeds from the same world seed.
        normalizedSeed = LegacyRandomUtil.nextLong((seed2 ^ 0x5a7518c8bL) & 0xFFFFFFFFFFFFL) ^ 0x5deece66dL;
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // The threshold is 1 - y/5, so y = 1 needs a float below 0.8 and y = 4 needs one below
        // 0.2.
        return LegacyRandomUtil.nextFloat((SeedUtil.computeSeed(x, y, z) ^ normalizedSeed) & 0xFFFFFFFFFFFFL)
                < 1 - y / 5.0;
    }
}
