/*
 * Generic single-method test that answers true or false for one value.
 */
package com.evmedor.track.callback;

public interface Predicate<T> {
    boolean test(T t);
}
