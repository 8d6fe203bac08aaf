/*
 * Returns the application's display label as a string, read from its ApplicationInfo through the
 * package manager.
 */
package com.dortania.newcore.patchmanager.util;

import android.content.Context;

public class Utils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
