/*
 * Checks the finder end to end. A pattern read off a checker must be found again at the spot it
 * came from. Results must come nearest ring first and obey the limit. Bad pattern text must be
 * rejected. readPattern is shared with the window test.
 */
package io.github.sylelix.bedrockfinder.finder;

import io.github.sylelix.bedrockfinder.util.Position;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class BedrockFinderTest {

    /**
     * The blocks that a checker of the factory shows in a square of the given size around offset
     * x/z: rows run along z, characters along x.
     */
    public static String readPattern(BedrockCheckerFactory factory, int y, int x, int z, int size) {
        BedrockChecker checker = factory.createChecker(y);
        StringBuilder pattern = new StringBuilder();
        // For size 4 the offsets run from -2 to 1, so the requested offset sits at index 2 of each
        // row and column. strip drops the last newline.
        for (int j = -size / 2; j < size - size / 2; j++, pattern.append('\n'))
            for (int i = -size / 2; i < size - size / 2; i++)
                pattern.append(checker.isBedrock(x + i, z + j) ? 'X' : 'O');
        return pattern.toString().strip();
    }

    static String[] keys() {
        return BedrockFinder.keys;
    }

    @ParameterizedTest
    @MethodSource("keys")
    void findsAPatternOfEachTypeWhereItsCheckerShowsIt(String key) {
        BedrockCheckerFactory factory = new BedrockCheckerFactory(key, 9, -120, 250).withSeed(-4172144997902289642L);
        // Indexed by y; slot 0 stays null.
        BedrockFormat[] formats = new BedrockFormat[5];
        for (int y = 1; y <= 4; y++)
            formats[y] = new BedrockFormat(readPattern(factory, y, 3, -2, 4));

        List<Position> found = BedrockFinder.findBedrock(formats, factory, -120, 250, 4, 1);

        // The pattern was read around offset 3/-2, so it must be found at -120 + 3, 250 - 2.
        assertEquals(List.of(new Position(-117, 248)), found);
    }

    @Test
    void listsNearestRingFirstAndStopsAtTheLimit() {
        BedrockCheckerFactory factory = new BedrockCheckerFactory("je118overworld", 6, 40, -7).withSeed(1L);
        // Only layer 4 is constrained, and only to a single bedrock block, so many positions
        // match.
        BedrockFormat[] formats = {null, null, null, null, new BedrockFormat("X")};

        List<Position> all = BedrockFinder.findBedrock(formats, factory, 40, -7, 5, -1);
        List<Position> first = BedrockFinder.findBedrock(formats, factory, 40, -7, 5, 3);

        assertTrue(all.size() > 3);
        for (int i = 1; i < all.size(); i++)
            assertTrue(ring(all.get(i - 1)) <= ring(all.get(i)), all.toString());
        assertEquals(all.subList(0, 3), first);
    }

    private static int ring(Position position) {
        // Square ring distance from the origin 40/-7: the larger of |x - 40| and |z + 7|.
        return Math.max(Math.abs(position.x() - 40), Math.abs(position.z() + 7));
    }

    @Test
    void formatRejectsBadPatternsAndAllAnyIsNoData() {
        // Rows of unequal length and an unknown letter such as A are rejected. A pattern made only
        // of S counts as no data.
        assertThrows(IllegalArgumentException.class, () -> new BedrockFormat("XO\nX"));
        assertThrows(IllegalArgumentException.class, () -> new BedrockFormat("XA"));
        assertTrue(new BedrockFormat("SS\nSS").isNoData());
    }
}
