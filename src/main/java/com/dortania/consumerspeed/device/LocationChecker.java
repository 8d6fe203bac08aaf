/*
 * Singleton that checks whether any location provider is on and offers a dialog that opens the
 * system location settings. showLocationDialog starts the settings screen with request code 887.
 * isLocationResult, called with the returned request code, is true only for that same code when a
 * provider is enabled by then.
 */
package com.dortania.consumerspeed.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.dortania.consumerspeed.widget.DialogHelper;

public class LocationChecker {
    private LocationChecker() {

    }

    public static LocationChecker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once under Java class-initialization rules.
     */
    private static class Holder {
        private static final LocationChecker INSTANCE = new LocationChecker();
    }

    public boolean isLocationResult(int requestCode, Context context) {
        // This constant must match the request code passed to startActivityForResult in
        // showLocationDialog.
        if (887 == requestCode) {
            if (isLocationEnabled(context)) {
                return true;
            }
        }

        return false;
    }


    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either GPS or network is enough for the check to pass; no other provider is consulted.
        return (gps || network);
    }


    public void showLocationDialog(Activity activity) {
        DialogHelper.showSimpleDialog(activity, "手机定位服务未开启,定位功能无法使用。请开启\"访问我的位置信息\"", "去开启",
                v -> activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887));
    }
}
