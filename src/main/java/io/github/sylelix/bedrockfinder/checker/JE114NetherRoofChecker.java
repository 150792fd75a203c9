/*
 * Decides whether the block at column (x, z) on roof layer y is bedrock from a single index into
 * the nether factor tables.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE114NetherRoofChecker extends BedrockChecker {

    private final long[] mainFactor = PrecomputedChunkSeeds.MAIN_VALUE_113NETHER.get();
    private final long[] secFactor = PrecomputedChunkSeeds.SEC_VALUE_113NETHER.get();

    public JE114NetherRoofChecker(
            int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // Roof rows run backwards as 8 - y, so y = 1 reads row 7, and a rand5 value at or above y
        // marks bedrock.
        int preComputedIndex = SeedUtil.indexPrecomputedNormal(x & 0xf, 8 - y, z & 0xf, true);
        return SeedUtil.rand5(SeedUtil.normalizedChunkSeed(x, z),
                mainFactor[preComputedIndex], secFactor[preComputedIndex]) >= y;
    }
}
