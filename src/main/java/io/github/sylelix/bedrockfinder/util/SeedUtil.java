package io.github.sylelix.bedrockfinder.util;

public class SeedUtil {

    /**
     * The scrambled 48-bit state of the chunk random that 1.12 to 1.17 seed from the chunk of block
     * x/z; the world seed plays no part.
     */
    public static long normalizedChunkSeed(int x, int z) {
        return ((x >> 4) * 341873128712L + (z >> 4) * 132897987541L ^ 0x5DEECE66DL) & 0xFFFFFFFFFFFFL;
    }

    // nextInt(5) read from the state that the jump seed * mainFactor + secFactor reaches
    public static int rand5(long seed, long mainFactor, long secFactor) {
        return (int) (((seed * mainFactor + secFactor) & 0xFFFFFFFFFFFFL) >>> 17) % 5;
    }

    // Index into the tables for the plain 16 x 16 order, each block decided once.
    public static int indexPrecomputedNormal(int x, int layer, int z, boolean nether) {
        return (z * 16 + x) * (nether ? 8 : 4) + layer;
    }

    /**
     * Writes the indexes of every visit of the 1.13 17 x 17 box that lands on local x/z: the box's
     * 16th row and column land on local 0 again. Returns how many it wrote.
     */
    public static int indexPrecomputed113(int[] indexes, int offset, int x, int layer, int z, boolean nether) {
        int count = 0;
        for (int pz = z; pz <= 16; pz += 16) {
            for (int px = x; px <= 16; px += 16)
                indexes[offset + count++] = (pz * 17 + px) * (nether ? 8 : 4) + layer;
        }
        return count;
    }

    // The game's positional hash of 1.18 and later
    public static long computeSeed(int x, int y, int z) {
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }
}
