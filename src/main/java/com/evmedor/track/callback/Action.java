/*
 * Adapts Callback2 so subclasses implement execute() and ignore the passed value.
 */
package com.evmedor.track.callback;

public abstract class Action implements Callback2<Object> {
    @Override
    public final void call(Object o) {
        execute();
    }

    public abstract void execute();
}
