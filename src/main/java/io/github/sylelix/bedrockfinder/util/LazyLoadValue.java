/*
 * Runs the supplier on the first get and returns that cached value afterwards.
 */
package io.github.sylelix.bedrockfinder.util;

import java.util.function.Supplier;

public class LazyLoadValue<T> {

    private T data;
    private final Supplier<T> func;

    public LazyLoadValue(Supplier<T> func) {
        this.func = func;
    }

    public T get() {
        // A null result is not cached, so the supplier runs again.
        if (data == null)
            data = func.get();
        return data;
    }
}
