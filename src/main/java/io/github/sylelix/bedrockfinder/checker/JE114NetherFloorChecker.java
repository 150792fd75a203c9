/*
 * Decides whether the block at column (x, z) on floor layer y is bedrock from one table index and
 * the chunk seed, needing no world seed.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE114NetherFloorChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_113NETHER.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_113NETHER.get();

    public JE114NetherFloorChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // Only one index is checked here, yet the tables are the same nether pair that the
        // multi-candidate checkers read.
        int preComputedIndex = SeedUtil.indexPrecomputedNormal(x & 0xf, y - 1, z & 0xf, true);
        return SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                mainFactor[preComputedIndex], secFactor[preComputedIndex]) >= y;
    }
}
