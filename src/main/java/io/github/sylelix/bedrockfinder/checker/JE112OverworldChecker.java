/*
 * Decides whether the block at column (x, z) on layer y is bedrock, using two factor tables
 * fetched at construction and the chunk seed, with no world seed involved.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE112OverworldChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_112OVERWORLD.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_112OVERWORLD.get();

    public JE112OverworldChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // x & 0xf keeps the position inside its 16-wide chunk even for negative coordinates, so x
        // = -1 gives 15, and layer y reads row y - 1.
        int preComputedIndex = SeedUtil.indexPrecomputedNormal(x & 0xf, y - 1, z & 0xf, false);
        return SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                mainFactor[preComputedIndex], secFactor[preComputedIndex]) >= y;
    }
}
