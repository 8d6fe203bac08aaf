/*
 * Reads system build properties through reflection on android.os.SystemProperties, and reads
 * Build.DISPLAY, to tell which vendor system the device runs. prop returns an empty string on any
 * reflection failure, so each check answers false or 0 rather than throwing.
 */
package com.dortania.consumerspeed.device.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** Which vendor system this is, from its build properties. */
public class OSUtils {
    private static String prop(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    private static int miuiVersion() {
        String name = prop("ro.miui.ui.version.name");
        try {
            // Drops every non-digit and parses the rest, so "V12" gives 12 and isMIUIV8 is true.
            // An unset property, a value with no digits, or digits too long for an int all give 0.
            return TextUtils.isEmpty(name) ? 0 : Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(prop("ro.miui.ui.version.name"));
    }

    public static boolean isMIUIV6() {
        return miuiVersion() == 6;
    }

    public static boolean isMIUIV7() {
        return miuiVersion() == 7;
    }

    public static boolean isMIUIV8() {
        return miuiVersion() >= 8;
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isEMUI() {
        return !TextUtils.isEmpty(prop("ro.build.version.emui"));
    }
}
