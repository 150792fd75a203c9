package io.github.sylelix.bedrockfinder.util;

public class LegacyRandomUtil {

    // Mirrors java.util.Random#nextLong for an internal (already scrambled) seed
    public static long nextLong(long rand) {
        // Two LCG steps, each giving 32 high bits; the caller's seed is not advanced.
        long i = (int) ((rand = ((rand * 25214903917L) + 11L) & 0xFFFFFFFFFFFFL) >> 16);
        long j = (rand * 25214903917L + 11L) & 0xFFFFFFFFFFFFL;
        return (i << 32) + (int) (j >> 16);
    }

    // Mirrors java.util.Random#nextFloat for an internal (already scrambled) seed
    public static float nextFloat(long rand) {
        // Top 24 of 48 bits over 2^24 gives [0, 1).
        return (((rand * 25214903917L + 11L) & 0xFFFFFFFFFFFFL) >> 24) / 16777216.0F;
    }
}
