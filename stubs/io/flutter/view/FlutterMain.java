package io.flutter.view;

import android.content.Context;

/**
 * Stand-in for the Flutter engine's loader (no registry serves it). startInitialization starts
 * the engine's initialization; here it only records the context, since no engine is bundled.
 */
public class FlutterMain {
    private static Context started;

    /**
     * Any thread may call this, unlike Flutter, which throws IllegalStateException off the main
     * thread.
     */
    public static void startInitialization(Context context) {
        started = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isStarted() {
        return started != null;
    }
}
