/*
 * Runnable that calls execute() and prints any Throwable it throws instead of letting it
 * propagate.
 */
package com.evmedor.track.callback;

public abstract class SafeRunnable implements Runnable {

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract void execute();
}
