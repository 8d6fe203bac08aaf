/*
 * Shows a short toast through the application context and does nothing while that context is still
 * null.
 */
package com.dortania.core.cores.utils;

import android.widget.Toast;

import com.dortania.newcore.patchmanager.base.CommonApplicationLike;

public class CoreToast {
    public static void showToast(String text) {
        if (CommonApplicationLike.context != null) {
            Toast.makeText(CommonApplicationLike.context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
