/*
 * Builds a BedrockChecker for one layer y from a fixed key, cache radius and centre, so a search
 * can create one checker per layer with the same settings. The seed is set afterwards by withSeed,
 * which changes this object and returns it for chaining. It must be called before createChecker,
 * because only the three je118 keys pass the seed on, and an unset seed is 0.
 */
package io.github.sylelix.bedrockfinder.finder;

import io.github.sylelix.bedrockfinder.checker.JE112OverworldChecker;
import io.github.sylelix.bedrockfinder.checker.JE113NetherFloorChecker;
import io.github.sylelix.bedrockfinder.checker.JE113NetherRoofChecker;
import io.github.sylelix.bedrockfinder.checker.JE113OverworldChecker;
import io.github.sylelix.bedrockfinder.checker.JE114NetherFloorChecker;
import io.github.sylelix.bedrockfinder.checker.JE114NetherRoofChecker;
import io.github.sylelix.bedrockfinder.checker.JE114OverworldChecker;
import io.github.sylelix.bedrockfinder.checker.JE118NetherFloorChecker;
import io.github.sylelix.bedrockfinder.checker.JE118NetherRoofChecker;
import io.github.sylelix.bedrockfinder.checker.JE118OverworldChecker;

public final class BedrockCheckerFactory {

    private final String key;
    private final int radius;
    private final int x;
    private final int z;
    /**
     * Not final, so that withSeed can set it after construction.
     */
    private long seed;

    public BedrockCheckerFactory(String key, int radius, int x, int z) {
        this.key = key;
        this.radius = radius;
        this.x = x;
        this.z = z;
    }

    /**
     * Each call returns a new checker with an empty cache; a key outside the ten cases throws
     * IllegalStateException instead of returning null.
     */
    public BedrockChecker createChecker(int y) {
        BedrockChecker checker;
        switch (key) {
            case "je118overworld" ->
                    checker = new JE118OverworldChecker(seed, radius, x, z, y);
            case "je118netherfloor" ->
                    checker = new JE118NetherFloorChecker(seed, radius, x, z, y);
            case "je118netherroof" ->
                    checker = new JE118NetherRoofChecker(seed, radius, x, z, y);
            case "je114overworld" ->
                    checker = new JE114OverworldChecker(radius, x, z, y);
            case "je114netherfloor" ->
                    checker = new JE114NetherFloorChecker(radius, x, z, y);
            case "je114netherroof" ->
                    checker = new JE114NetherRoofChecker(radius, x, z, y);
            case "je113overworld" ->
                    checker = new JE113OverworldChecker(radius, x, z, y);
            case "je113netherfloor" ->
                    checker = new JE113NetherFloorChecker(radius, x, z, y);
            case "je113netherroof" ->
                    checker = new JE113NetherRoofChecker(radius, x, z, y);
            case "je112overworld" ->
                    checker = new JE112OverworldChecker(radius, x, z, y);
            default -> throw new IllegalStateException("Unexpected value: " + key);
        }
        return checker;
    }

    /**
     * Changes this factory in place rather than copying it, so every later createChecker uses the
     * new seed.
     */
    public BedrockCheckerFactory withSeed(long seed) {
        this.seed = seed;
        return this;
    }

    public long getSeed() {
        return seed;
    }

    public String getKey() {
        return key;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * This pair is the centre that every checker receives as its origin.
     */
    public int x() {
        return x;
    }

    public int z() {
        return z;
    }
}
