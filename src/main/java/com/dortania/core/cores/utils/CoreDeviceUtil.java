/*
 * Builds short text about the phone and the installed app for reports, from Build fields and the
 * app's own package info.
 */
package com.dortania.core.cores.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** Device and app version text for reports. */
public class CoreDeviceUtil {
    public static String getMobileInfoFix(String separator) {
        // With separator "/" a phone reporting release 12 gives maker/model/Android 12.
        return Build.MANUFACTURER + separator + Build.MODEL + separator + "Android " + Build.VERSION.RELEASE;
    }

    public static String getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the app's own package, empty text is returned
            // instead of an exception.
            return "";
        }
    }

    public static String getVersionAll(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A versionName of 2.1 and a versionCode of 45 give 2.1(45).
            return info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
