/*
 * Reports connectivity by querying the per-type NetworkInfo from ConnectivityManager, logging each
 * result under the tag "NetworkStateManager". isNetworkConnected asks about Wi-Fi first and only
 * checks mobile when Wi-Fi is not connected, because of the short-circuit ||. Connection types
 * other than these two are not counted.
 */
package com.dortania.consumerspeed.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortania.core.cores.utils.LogUtil;

/**
 * 类描述：网络状态
 */
public final class NetworkStatus {

    public static boolean isMobileConnected(ConnectivityManager manager) {
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo gives null when the device has no network of that type, and that case is
        // reported as disconnected.
        if (info != null && info.isConnected()) {
            LogUtil.d("NetworkStateManager", "isNetContected");
            return true;
        } else {
            LogUtil.d("NetworkStateManager", "isNetDisconnected");
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return isWifiConnected(manager) || isMobileConnected(manager);
    }

    public static boolean isWifiConnected(ConnectivityManager manager) {
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            LogUtil.d("NetworkStateManager", "isNetContected");
            return true;
        } else {
            LogUtil.d("NetworkStateManager", "isNetDisconnected");
            return false;
        }
    }
}
