/*
 * Looks up a fixed hyphenated code string for the channel name that AppInfo.getChannel() reports.
 * getChannelCode returns null for any channel not in the table, including a null channel, because
 * HashMap.get accepts a null key.
 */
package com.dortania.consumerspeed.device;

import com.dortania.consumerspeed.app.AppInfo;

import java.util.HashMap;

/**
 * 标识 渠道
 */
public class ChannelCodes {

    /**
     * Filled once by the static block below and only read afterwards. Keys are matched exactly, so
     * case and spelling must agree with what AppInfo returns.
     */
    private static HashMap<String, String> channelCodes = new HashMap<>();
    static {
        channelCodes.put("tiantianpaiche", "2-68-288-6797");
        channelCodes.put("vivo", "2-68-288-6798");
        channelCodes.put("huawei", "2-68-288-6799");
        channelCodes.put("mi", "2-68-288-6800");
        channelCodes.put("oppp", "2-68-288-6801");
    }

    public static String getChannelCode() {
        String channel = AppInfo.getChannel();
        return channelCodes.get(channel);
    }
}
