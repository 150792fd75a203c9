package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.util.LazyLoadValue;

import java.util.function.IntUnaryOperator;

/**
 * At each index of SeedUtil, MAIN is the multiplier and SEC the addend of the jump from the
 * normalized chunk seed to the state whose nextInt(5) decides that block's layer. An index is
 * visit * layers + layer; the functions give its step count.
 */
public class PrecomputedChunkSeeds {

    // 1.12: 258 steps a column, heights 255 down to 0 after one nextDouble
    private static final IntUnaryOperator STEPS_112OVERWORLD = i -> i / 4 * 258 + 257 - i % 4;
    // 1.13: one nextDouble for each of 256 columns, then heights 4 down to 0 a visit
    private static final IntUnaryOperator STEPS_113OVERWORLD = i -> 512 + i / 4 * 5 + 4 - i % 4;
    // Three nextDouble a column, then roof depths 0..4 (layers 8 - d) and floor heights 4..0 a visit
    private static final IntUnaryOperator STEPS_113NETHER = i -> 1536 + i / 8 * 10 + 9 - i % 8;

    public static final LazyLoadValue<long[]> MAIN_VALUE_112OVERWORLD =
            new LazyLoadValue<>(() -> jumps(256 * 4, STEPS_112OVERWORLD, 0));
    public static final LazyLoadValue<long[]> SEC_VALUE_112OVERWORLD =
            new LazyLoadValue<>(() -> jumps(256 * 4, STEPS_112OVERWORLD, 1));
    public static final LazyLoadValue<long[]> MAIN_VALUE_113OVERWORLD =
            new LazyLoadValue<>(() -> jumps(289 * 4, STEPS_113OVERWORLD, 0));
    public static final LazyLoadValue<long[]> SEC_VALUE_113OVERWORLD =
            new LazyLoadValue<>(() -> jumps(289 * 4, STEPS_113OVERWORLD, 1));
    public static final LazyLoadValue<long[]> MAIN_VALUE_113NETHER =
            new LazyLoadValue<>(() -> jumps(289 * 8, STEPS_113NETHER, 0));
    public static final LazyLoadValue<long[]> SEC_VALUE_113NETHER =
            new LazyLoadValue<>(() -> jumps(289 * 8, STEPS_113NETHER, 1));

    /**
     * part 0 gives the multipliers 0x5DEECE66D^k, part 1 the addends of k steps of the random,
     * both mod 2^48, composed from the jumps of 1, 2, 4... steps.
     */
    private static long[] jumps(int length, IntUnaryOperator steps, int part) {
        long[] values = new long[length];
        for (int i = 0; i < length; i++) {
            long[] jump = {1L, 0L};
            long main = 0x5DEECE66DL, sec = 0xBL;
            for (int k = steps.applyAsInt(i); k > 0; k >>= 1) {
                if ((k & 1) != 0) {
                    jump[0] = jump[0] * main & 0xFFFFFFFFFFFFL;
                    jump[1] = (jump[1] * main + sec) & 0xFFFFFFFFFFFFL;
                }
                sec = (sec * main + sec) & 0xFFFFFFFFFFFFL;
                main = main * main & 0xFFFFFFFFFFFFL;
            }
            values[i] = jump[part];
        }
        return values;
    }
}
