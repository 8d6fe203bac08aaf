/*
 * Marker type whose private constructor means no instance can be made outside it.
 */
package com.evmedor.track.marker;

/** Stands for any class where a tracking node names a class. */
public final class AnyClass {
    private AnyClass() {
    }
}
