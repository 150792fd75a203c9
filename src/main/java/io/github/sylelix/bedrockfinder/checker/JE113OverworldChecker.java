/*
 * Decides whether the overworld block at column (x, z) on layer y is bedrock. Up to four candidate
 * table indexes come from the chunk-relative position, and any of them giving a rand5 value of at
 * least y means bedrock.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE113OverworldChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_113OVERWORLD.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_113OVERWORLD.get();

    public JE113OverworldChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // 任一候选预计算索引满足条件即视为基岩
        int[] indexes = new int[4];
        // This is the same candidate lookup the nether checkers use, but with the last flag false
        // and the overworld factor tables.
        int count = SeedUtil.indexPrecomputed113(indexes, 0, x & 0xf, y - 1, z & 0xf, false);
        for (int i = 0; i < count; i++)
            if (SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                    mainFactor[indexes[i]], secFactor[indexes[i]]) >= y)
                return true;
        return false;
    }
}
