package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Baidu's location client (the SDK is not served by any registry): start reports the
 * location given to setLocation, else the system's last known fix (GPS when the option asks for
 * it, then the network) with the city of its address from the platform Geocoder, to the listeners
 * on the main thread.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private static BDLocation given;

    /** The location the device reports from now on; null goes back to the system's fix. */
    public static void setLocation(BDLocation location) {
        given = location;
    }

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (given != null) {
            deliver(given);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            if (option.openGps) fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            fix = null;
        }
        // Without a fix no listener hears anything here, whereas the Baidu SDK still reports a
        // BDLocation that carries an error location type.
        if (fix == null) return;
        String city = null;
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) city = found.get(0).getLocality();
            } catch (IOException e) {
                city = null;
            }
        }
        deliver(new BDLocation(fix.getLatitude(), fix.getLongitude(), new BDLocation.Address(city)));
    }

    private void deliver(final BDLocation location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    /**
     * Does nothing here, because start reports only once; in the SDK, stop ends the location
     * requests.
     */
    public void stop() {
    }
}
