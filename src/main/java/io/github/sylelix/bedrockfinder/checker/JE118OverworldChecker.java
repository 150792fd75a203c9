/*
 * Decides overworld bedrock from a 64-bit world seed. The constructor expands the seed to a
 * 128-bit state, draws two outputs from a xoroshiro-style generator to form a second state, and
 * keeps two words drawn from that state. Each check mixes the hashed block position into the low
 * word and tests one generator output as a float against 1 - y/5.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.util.SeedUtil;

public class JE118OverworldChecker extends BedrockChecker {

    // OVERWORLD type
    private final long seedLo, seedHi;

    public JE118OverworldChecker(long seed, int radius, int originX, int originZ, int y) {
        super(radius, originX, originZ, y);

        long[] seed1 = upgradeSeedTo128bit(seed);
        prepare(seed1);
        // The array initializer calls xoroshiroNextLong left to right, so the first output goes
        // into the low word, and swapping the two would change every result.
        long[] seed2 = new long[]{0xbbf7928b7bf1d285L ^ xoroshiroNextLong(seed1),
                0xc4dc7cf90e1b3b94L ^ xoroshiroNextLong(seed1)};
        prepare(seed2);
        seedLo = xoroshiroNextLong(seed2);
        seedHi = xoroshiroNextLong(seed2);
    }

    private static long mixStafford13(long source) {
        source = (source ^ source >>> 30) * -4658895280553007687L;
        source = (source ^ source >>> 27) * -7723592293110705685L;

        return source ^ source >>> 31;
    }

    /**
     * The high word is built from the unmixed low word plus a constant, and only then are both
     * words passed through mixStafford13.
     */
    private static long[] upgradeSeedTo128bit(long seed) {
        long lo = seed ^ 7640891576956012809L;
        long hi = lo + -7046029254386353131L;
        lo = mixStafford13(lo);
        hi = mixStafford13(hi);

        return new long[]{lo, hi};
    }

    /**
     * This mutates the state in place, because an all-zero state would make xoroshiroNextLong
     * return 0 and leave the state at zero for good.
     */
    private static void prepare(long[] seed) {
        if ((seed[0] | seed[1]) == 0L) {
            seed[0] = -7046029254386353131L;
            seed[1] = 7640891576956012809L;
        }
    }

    /**
     * It returns rotl(lo + hi, 17) + lo, computed from the state before the update, and then
     * advances the array in place.
     */
    private static long xoroshiroNextLong(long[] seed) {
        long lo = seed[0];
        long hi = seed[1];
        long result = Long.rotateLeft(lo + hi, 17) + lo;
        hi ^= lo;
        seed[0] = Long.rotateLeft(lo, 49) ^ hi ^ hi << 21;
        seed[1] = Long.rotateLeft(hi, 28);
        return result;
    }

    @Override
    protected boolean checkBedrock(int x, int z) {
        // y - 64 shifts the layer, so y = 0 hashes height -64, and only the low word takes the
        // position while the high word stays the same for every block.
        long lo = SeedUtil.computeSeed(x, y - 64, z) ^ seedLo;
        long hi = seedHi;

        if ((hi | lo) == 0L) {
            lo = -7046029254386353131L;
            hi = 7640891576956012809L;
        }

        // 内联的 Xoroshiro nextFloat
        return (Long.rotateLeft(lo + hi, 17) + lo >>> 40) * 5.9604645E-8f < 1 - y / 5.0;
    }
}
