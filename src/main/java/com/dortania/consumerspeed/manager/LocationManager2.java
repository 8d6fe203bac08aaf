/*
 * Finds the device's city once through the Baidu location client, after checking that location
 * services are on and the permissions are granted. requestLocationIfAgreed acts only when the
 * stored consent flag is "2", then shows the location dialog or calls requestLocationPermission.
 * That method opens the system location settings or asks for permissions, and a grant starts a
 * fresh client. The shared instance is also the client's listener: the first fix saves the city
 * through CityStore, stops the client and passes the city to the registered callback.
 */
package com.dortania.consumerspeed.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.device.LocationChecker;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LocationManager2 extends BDAbstractLocationListener {
    private static LocationManager2 instance;
    private LocationClient locationClient;
    /**
     * Holds one callback: setCallback replaces any earlier one, and it stays set after a fix is
     * delivered.
     */
    private LocationCallback callback;

    public static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    private void startLocationClient() {
        // Each call stops the previous client, then creates and starts a new one that reports to
        // this instance.
        if (null != locationClient) {
            locationClient.stop();
        }
        locationClient = new LocationClient(BaseSpeedApplicationLike.getAppContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // Address data is required because onReceiveLocation reads the city from the address;
        // bd09ll selects Baidu's coordinate system for the results.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public LocationManager2 requestLocationIfAgreed(Activity activity) {
        // Acts only when "2" is stored. The default "0" and the "1" written by onDenied both do
        // nothing here.
        if ("2".equals(CorePersistenceUtil.getParam("agree_location", "0"))) {
            if (!LocationChecker.getInstance().isLocationEnabled(activity)) {
                LocationChecker.getInstance().showLocationDialog(activity);
            } else {
                requestLocationPermission(activity);
            }
        }
        return instance;
    }

    public LocationManager2 requestLocationPermission(Activity activity) {
        if (!LocationChecker.getInstance().isLocationEnabled(activity)) {
            // Sends the user to the system location settings; the result returns through the
            // activity's onActivityResult, where TabHomeActivity runs this method again.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
        } else {
            XXPermissions.with(activity).permission(locationPermissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    startLocationClient();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    OnPermissionCallback.super.onDenied(permissions, never);
                    // Any denial stores "1", so requestLocationIfAgreed does nothing afterwards,
                    // while a direct call to this method still asks again.
                    CorePersistenceUtil.setParam("agree_location", "1");
                }
            });
        }
        return instance;
    }

    public LocationManager2 setCallback(LocationCallback callback) {
        this.callback = callback;
        return instance;
    }

    /**
     * Unregisters the listener and stops the client.
     */
    public void stopLocation() {
        // Does nothing when no client has been started yet.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Log.d("Consumer_Speed", "onReceiveLocation city  = "  + bdLocation.getAddress().city);
        // The city is saved before the callback runs, unless the fix has none. The listener is
        // then removed and the client stopped, so only the first fix is handled.
        if (!TextUtils.isEmpty(bdLocation.getAddress().city)) {
            CityStore.setCityName(bdLocation.getAddress().city);
        }
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        if (null != callback) {
            // The callback receives the raw city, possibly empty, so "上海市" reaches it unchanged
            // while CityStore keeps "上海".
            callback.onCityResolved(bdLocation.getAddress().city);
        }
    }

    public interface LocationCallback {
        void onCityResolved(String city);
    }

}
