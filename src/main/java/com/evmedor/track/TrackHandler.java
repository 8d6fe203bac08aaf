package com.evmedor.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.evmedor.track.callback.SafeRunnable;

/**
 * Owns a background daemon thread for tracking work. It is started in the constructor with a
 * Handler bound to its looper.
 */
public final class TrackHandler {
    private HandlerThread thread = new HandlerThread("Track Thread");
    private Handler handler;

    TrackHandler() {
        // Being a daemon, the thread does not keep the process alive.
        this.thread.setDaemon(true);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public void postTask(SafeRunnable runnable) {
        if (this.handler != null) {
            this.handler.post(runnable);
        }

    }

    public Message obtainMessage(SafeRunnable runnable) {
        // The runnable becomes the message callback, so sendToTarget runs it on the track thread.
        return this.handler != null ? Message.obtain(this.handler, runnable) : null;
    }
}
