/*
 * Keeps one process-wide Analytics that forwards named events to Umeng's MobclickAgent with the
 * application context. getInstance is synchronized, so concurrent first calls create only one
 * instance.
 */
package com.dortania.consumerspeed.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Event tracking through Umeng. */
public class Analytics {
    private static Analytics instance;
    private final Context context;

    private Analytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) instance = new Analytics(context);
        return instance;
    }

    public void trackEvent(String name) {
        MobclickAgent.onEvent(context, name);
    }
}
