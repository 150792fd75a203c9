/*
 * Decides whether the block at column (x, z) on overworld layer y is bedrock from one index into
 * the overworld tables and the chunk seed.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE114OverworldChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_113OVERWORLD.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_113OVERWORLD.get();

    public JE114OverworldChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // This takes a single index with the flag false, whereas the multi-candidate overworld
        // checker tries several indexes into the same tables.
        int preComputedIndex = SeedUtil.indexPrecomputedNormal(x & 0xf, y - 1, z & 0xf, false);
        return SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                mainFactor[preComputedIndex], secFactor[preComputedIndex]) >= y;
    }
}
