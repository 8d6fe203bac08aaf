package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's setup (the served SDK's bytecode does not load on a desktop JVM): it keeps
 * what init was given.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey;
    private static String channel;

    /**
     * Context, device type and push secret are ignored here, unlike Umeng's SDK, which uses them.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    public static String getChannel() {
        return channel;
    }
}
