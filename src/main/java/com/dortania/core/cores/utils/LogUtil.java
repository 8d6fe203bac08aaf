package com.dortania.core.cores.utils;

import android.util.Log;

/**
 * Debug logging; values are printed with String.valueOf.
 */
public class LogUtil {
    public static boolean enabled = true;

    public static void d(String tag, Object msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
