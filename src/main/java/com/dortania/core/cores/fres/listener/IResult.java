/*
 * Callback base class with a single onResult method that takes the loaded value.
 */
package com.dortania.core.cores.fres.listener;

/** The result of a load, on the main thread; null when it failed. */
public abstract class IResult<T> {
    public abstract void onResult(T result);
}
