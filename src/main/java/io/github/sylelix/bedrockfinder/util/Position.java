/*
 * Immutable pair of integer x and z coordinates, compared by value.
 */
package io.github.sylelix.bedrockfinder.util;

public record Position(int x, int z) {
}
