/*
 * Starts PermissionsActivity the way a caller would, through its static startActivityForResult,
 * then builds the screen from the Intent that call produced and checks that it asked Android for
 * RECORD_AUDIO. Each test feeds onRequestPermissionsResult directly and reads the result code the
 * screen set. A grant finishes with PERMISSIONS_GRANTED. A denial opens a dialog whose positive
 * button starts app settings and whose negative button finishes with PERMISSIONS_DENIED.
 */
package com.dortania.widget.PermissionManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Started for permissions, the screen asks Android for them and returns what the answer gives. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    private static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};

    private PermissionsActivity start() {
        // A plain activity serves as the caller only to capture the started Intent. The permission
        // screen is built separately from that Intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsActivity.startActivityForResult(caller, 3, AUDIO, new String[0]);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        assertArrayEquals(AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Clears activities started during setup, so the settings Intent read later is the next
        // one.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void grantedAudioReturnsGranted() {
        PermissionsActivity activity = start();
        // The grant is made in the application as well as reported in the results array, so both
        // sources agree.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(0, AUDIO, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(activity).getResultCode());
    }

    @Test
    public void deniedShowsTheDialogWhoseButtonsExitOrOpenSettings() {
        PermissionsActivity activity = start();
        activity.onRequestPermissionsResult(0, AUDIO, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work finish before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The same dialog is still used after the positive click. Its negative button is what
        // finishes the screen with the denied code.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(activity).getResultCode());
    }
}
