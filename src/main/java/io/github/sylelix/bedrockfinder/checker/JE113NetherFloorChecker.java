/*
 * Decides whether the block at column (x, z) on floor layer y is bedrock. One position can map to
 * several table indexes, and the block counts as bedrock as soon as any of them gives a rand5
 * value of at least y.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE113NetherFloorChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_113NETHER.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_113NETHER.get();

    public JE113NetherFloorChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // 任一候选预计算索引满足条件即视为基岩
        int[] indexes = new int[4];
        // count says how many of the four slots were filled, and layer 1 is passed as row 0.
        int count = SeedUtil.indexPrecomputed113(indexes, 0, x & 0xf, y - 1, z & 0xf, true);
        for (int i = 0; i < count; i++)
            if (SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                    mainFactor[indexes[i]], secFactor[indexes[i]]) >= y)
                return true;
        // This is reached when count is zero or when no candidate index reaches y.
        return false;
    }
}
