/*
 * Maps request codes to one-shot result callbacks: register stores a callback, and dispatch
 * removes and runs it when the matching result arrives.
 */
package com.dortania.newcore.binding.viewmodelactivityresult;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the callbacks waiting for activity results, by request code.
 */
public class ActivityResultHandle {
    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    /**
     * Holds one callback per request code; registering the same code again replaces the earlier
     * callback.
     */
    private final Map<Integer, ResultCallback> callbacks = new HashMap<>();

    public static ActivityResultHandle createHandle() {
        return new ActivityResultHandle();
    }

    public void register(int requestCode, ResultCallback callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        // Removing before calling makes each callback fire at most once, so a second dispatch with
        // the same code returns false.
        ResultCallback callback = callbacks.remove(requestCode);
        if (callback == null) return false;
        callback.onResult(resultCode, data);
        return true;
    }
}
