/*
 * Wraps android.util.Log behind a public static switch, enabled, that any caller may change and
 * getLogType reports; d and e print nothing while it is false.
 */
package com.dortania.core.cores.utils;

import android.util.Log;

/**
 * Debug logging; values are printed with String.valueOf. The log type is true in a debug build;
 * the exception type asks for crash reports even then.
 */
public class LogUtil {
    public static boolean enabled = true;
    /**
     * Only stored and returned here; this class never acts on it.
     */
    private static boolean exceptionType;

    public static boolean getLogType() {
        return enabled;
    }

    public static boolean getExceptionType() {
        return exceptionType;
    }

    public static void setExceptionType(boolean report) {
        exceptionType = report;
    }

    public static void d(String tag, Object msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
