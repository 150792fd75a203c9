/*
 * Decides whether the block at column (x, z) on roof layer y is bedrock. Up to four candidate
 * indexes are checked against the nether tables, and any rand5 value of at least y marks bedrock.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE113NetherRoofChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_113NETHER.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_113NETHER.get();

    public JE113NetherRoofChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // 任一候选预计算索引满足条件即视为基岩
        int[] indexes = new int[4];
        // Roof layers are passed as 8 - y, so y = 1 looks up row 7 and y = 4 looks up row 4, while
        // the comparison below still uses y itself.
        int count = SeedUtil.indexPrecomputed113(indexes, 0, x & 0xf, 8 - y, z & 0xf, true);
        for (int i = 0; i < count; i++)
            if (SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                    mainFactor[indexes[i]], secFactor[indexes[i]]) >= y)
                return true;
        return false;
    }
}
