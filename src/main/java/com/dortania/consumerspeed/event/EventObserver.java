/*
 * Callback for one keyed event; receives the posted value, which may be null.
 */
package com.dortania.consumerspeed.event;

import androidx.annotation.Nullable;

public interface EventObserver<T> {
    void onChanged(@Nullable T t);
}
