/*
 * Keeps app-wide identity values (device id, version name and distribution channel) in static
 * fields. init fills them once and the static getters read them. Each getter returns null until
 * init has run.
 */
package com.dortania.consumerspeed.app;

import android.content.Context;
import android.text.TextUtils;

import com.dortania.consumerspeed.device.CommonUtils;
import com.leon.channel.helper.ChannelReaderUtil;

public class AppInfo {
    private static String appTag = "android_consumer_speed";
    private static String channel;
    private static String deviceId;
    public static boolean initialized;
    private static String versionName;

    public static String getChannel() {
        return channel;
    }

    public static String getAppTag() {
        return appTag;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Must be called once only: a second call throws. The channel falls back to a fixed name when
     * the reader returns null or an empty string.
     */
    public static void init(Context context) throws Exception {
        if(!initialized) {
            deviceId = CommonUtils.getUserId(context);
            versionName = CommonUtils.getAppVersionName(context);
            // The flag is set before the channel lookup, so if that lookup throws, a later init
            // call throws instead of retrying.
            initialized = true;
            channel = ChannelReaderUtil.getChannel(context);
            if(TextUtils.isEmpty(channel)) {
                channel = "examplechannel";
            }
        }else {
            throw new Exception("AppInfo has been init");
        }
    }
}
