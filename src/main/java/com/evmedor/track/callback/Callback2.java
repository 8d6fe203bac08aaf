/*
 * Single-method callback that receives one value of type T and returns nothing.
 */
package com.evmedor.track.callback;

public interface Callback2<T> {
    void call(T t);
}
