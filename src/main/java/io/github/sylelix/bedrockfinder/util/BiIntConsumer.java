/*
 * Callback that receives an x and z integer pair and returns a boolean.
 */
package io.github.sylelix.bedrockfinder.util;

public interface BiIntConsumer {

    boolean apply(int x, int z);
}
