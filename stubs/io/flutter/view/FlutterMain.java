package io.flutter.view;

import android.content.Context;

/**
 * Stand-in for the Flutter engine's loader (FlutterMain), which no registry serves. c starts the
 * engine's initialization; here it only records the context, since no engine is bundled.
 */
public class d_2 {
    private static Context started;

    public static void c(Context context) {
        started = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isStarted() {
        return started != null;
    }
}
