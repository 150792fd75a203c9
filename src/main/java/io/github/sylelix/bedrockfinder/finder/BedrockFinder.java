/*
 * Searches outward from a centre for columns whose layers 1 to 4 all match their text patterns,
 * and returns the world positions found. It builds one checker per non-null layer, then visits
 * square rings of growing distance and tests each offset against every layer.
 */
package io.github.sylelix.bedrockfinder.finder;

import io.github.sylelix.bedrockfinder.util.BiIntConsumer;
import io.github.sylelix.bedrockfinder.util.Position;

import java.util.ArrayList;
import java.util.List;

public class BedrockFinder {

    /**
     * Parallel to names, so an index chosen from names picks the key the factory switches on.
     */
    public static final String[] keys = {
            "je118overworld",
            "je118netherroof",
            "je118netherfloor",
            "je114overworld",
            "je114netherroof",
            "je114netherfloor",
            "je113overworld",
            "je113netherroof",
            "je113netherfloor",
            "je112overworld"
    };
    public static final String[] names = {
            "Java 1.18+ 主世界基岩",
            "Java 1.18+ 下界基岩天花板",
            "Java 1.18+ 下界基岩地板",
            "Java 1.14-1.17 主世界基岩",
            "Java 1.14-1.17 下界基岩天花板",
            "Java 1.14-1.17 下界基岩地板",
            "Java 1.13 主世界基岩",
            "Java 1.13 下界基岩天花板",
            "Java 1.13 下界基岩地板",
            "Java 1.12 主世界基岩"
    };

    public static List<Position> findBedrock(BedrockFormat[] formatArray, BedrockCheckerFactory factory,
                                             int centerX, int centerZ, int radius, int limit) {
        List<Position> positions = new ArrayList<>();
        List<BedrockFormat> formats = new ArrayList<>();
        List<BedrockChecker> checkers = new ArrayList<>();
        // Reads only indices 4 down to 1, so formatArray needs length at least 5; formats and
        // checkers stay paired by list position.
        for (int y = 4; y > 0; y--) {
            if (formatArray[y] != null) {
                formats.add(formatArray[y]);
                checkers.add(factory.createChecker(y));
            }
        }

        // Offsets stay relative to the centre, so the factory's x and z must equal centerX and
        // centerZ, and its radius must cover this radius plus the pattern's reach.
        for (int i = 0; i <= radius; i++) {
            if (forEachPositions(i, (x, z) -> {
                for (int y = 0; y < formats.size(); y++) {
                    if (!formats.get(y).checkAt(x, z, checkers.get(y)))
                        return false;
                }
                positions.add(new Position(x + centerX, z + centerZ));
                // A limit below 1 never equals the size after an add, so the whole square is
                // searched.
                return positions.size() == limit;
            }))
                break;
        }
        return positions;
    }

    /**
     * Visits the 8·level cells at Chebyshev distance level, with no repeats; e.g. level 1 gives
     * (0,-1),(1,-1),(-1,1),(0,1),(1,0),(1,1),(-1,-1),(-1,0). Returns true as soon as the consumer
     * does.
     */
    private static boolean forEachPositions(int level, BiIntConsumer consumer) {
        if (level == 0)
            return consumer.apply(0, 0);

        for (int i = -level + 1; i <= level; i++) {
            if (consumer.apply(i, -level))
                return true;
        }
        for (int i = -level; i <= level - 1; i++) {
            if (consumer.apply(i, level))
                return true;
        }
        for (int i = -level + 1; i <= level; i++) {
            if (consumer.apply(level, i))
                return true;
        }
        for (int i = -level; i <= level - 1; i++) {
            if (consumer.apply(-level, i))
                return true;
        }

        return false;
    }
}
