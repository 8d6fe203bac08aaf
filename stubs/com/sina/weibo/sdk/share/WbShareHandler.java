package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the old Weibo SDK's share handler (not served by any registry): it keeps the last
 * message; the Weibo app that would post it is not here.
 */
public class WbShareHandler {
    private static WeiboMultiMessage lastMessage;
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // clientOnly is ignored here; in the SDK it rules out the web share fallback.
        if (registered) lastMessage = message;
    }

    public static WeiboMultiMessage getLastMessage() {
        return lastMessage;
    }
}
