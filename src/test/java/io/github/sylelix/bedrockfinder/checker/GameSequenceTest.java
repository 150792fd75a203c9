/*
 * Replays the chunk random of 1.12, 1.13 and 1.14 the way the game draws it, and checks that each
 * older checker reports the same bedrock. The replay seeds java.util.Random with the chunk's
 * linear seed. The constructor scrambles that seed into the state that
 * SeedUtil.normalizedChunkSeed gives. The replay then burns the column draws before reading
 * layers. Both replays fill an [x][z][y] grid for heights 0 to 4. The test compares layers 1 to 4
 * of every block in two chunks, one of them at negative coordinates.
 */
package io.github.sylelix.bedrockfinder.checker;

import io.github.sylelix.bedrockfinder.finder.BedrockChecker;
import io.github.sylelix.bedrockfinder.finder.BedrockCheckerFactory;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GameSequenceTest {

    /**
     * Replays the chunk random as the game draws it and returns [x][z][y] for floor heights, or
     * roof depths with roof set; size 17 is the 1.13 box, 16 the 1.14 one.
     */
    private static boolean[][][] box(int chunkX, int chunkZ, int size, boolean nether, boolean roof) {
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
        boolean[][][] floor = new boolean[16][16][5], roofs = new boolean[16][16][5];
        // Nether columns take three nextDouble each (768 in all) and overworld columns one (256).
        // Each nextDouble is two steps of the random, which gives the 1536 and 512 offsets of the
        // precomputed tables.
        for (int i = 0; i < (nether ? 768 : 256); i++)
            random.nextDouble();
        for (int pz = 0; pz < size; pz++) {
            for (int px = 0; px < size; px++) {
                // Roof draws come before floor draws in each visit, giving the ten draws per visit
                // of the nether step count. The & 15 folds the 17th row and column onto local 0
                // and ORs them in.
                for (int d = 0; nether && d < 5; d++)
                    roofs[px & 15][pz & 15][d] |= d <= random.nextInt(5);
                for (int y = 4; y >= 0; y--)
                    floor[px & 15][pz & 15][y] |= y <= random.nextInt(5);
            }
        }
        return roof ? roofs : floor;
    }

    private static boolean[][][] overworld112(int chunkX, int chunkZ) {
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
        boolean[][][] floor = new boolean[16][16][5];
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                // One nextDouble and then 256 draws for heights 255 down to 0 make the 258 steps
                // of a column. Only y below 5 can hold bedrock.
                random.nextDouble();
                for (int y = 255; y >= 0; y--)
                    if (y <= random.nextInt(5) && y < 5)
                        floor[j][i][y] = true;
            }
        }
        return floor;
    }

    @Test
    void olderCheckersFollowTheGamesSequence() {
        for (int[] chunk : new int[][]{{3, 5}, {-2, -7}}) {
            int chunkX = chunk[0], chunkZ = chunk[1];
            Map<String, boolean[][][]> game = Map.of(
                    "je112overworld", overworld112(chunkX, chunkZ),
                    "je113overworld", box(chunkX, chunkZ, 17, false, false),
                    "je113netherfloor", box(chunkX, chunkZ, 17, true, false),
                    "je113netherroof", box(chunkX, chunkZ, 17, true, true),
                    "je114overworld", box(chunkX, chunkZ, 16, false, false),
                    "je114netherfloor", box(chunkX, chunkZ, 16, true, false),
                    "je114netherroof", box(chunkX, chunkZ, 16, true, true));
            game.forEach((key, bedrock) -> {
                // The factory is centred on block 8/8 of the chunk, so offset x - 8, z - 8
                // addresses local x, z.
                BedrockCheckerFactory factory = new BedrockCheckerFactory(key, 8, chunkX * 16 + 8, chunkZ * 16 + 8);
                for (int y = 1; y <= 4; y++) {
                    BedrockChecker checker = factory.createChecker(y);
                    for (int x = 0; x < 16; x++)
                        for (int z = 0; z < 16; z++)
                            assertEquals(bedrock[x][z][y], checker.isBedrock(x - 8, z - 8),
                                    key + " chunk " + chunkX + "/" + chunkZ + " at " + x + "/" + y + "/" + z);
                }
            });
        }
    }
}
