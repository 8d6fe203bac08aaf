/*
 * Asks for the phone-state permission and judges the grant array that the screen's permission
 * callback later receives.
 */
package com.dortania.core.cores.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests of the core screens; the tag is the request code.
 */
public class PermissionUtils {
    public static void requestPermission(Activity activity, int tag) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, tag);
    }

    public static boolean requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        // An empty array, which Android passes when the request was interrupted, counts as refused
        // rather than granted.
        return grantResults.length > 0;
    }
}
