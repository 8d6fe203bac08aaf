package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics (the served SDK's bytecode does not load on a desktop JVM): events,
 * pages and errors are kept in order as text, so a run can read back what was reported.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    /**
     * The mode is only stored here, so every mode records page and resume calls the same way,
     * whereas in Umeng the mode decides whether activity pages are collected automatically.
     */
    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String id) {
        LOG.add("event " + id);
    }

    public static void onEvent(Context context, String id, String value) {
        LOG.add("event " + id + " " + value);
    }

    public static void onEvent(Context context, String id, Map<String, String> params) {
        LOG.add("event " + id + " " + params);
    }

    public static void onPageStart(String page) {
        LOG.add("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        LOG.add("pageEnd " + page);
    }

    public static void onResume(Context context) {
        LOG.add("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        LOG.add("pause " + context.getClass().getSimpleName());
    }

    public static void reportError(Context context, String error) {
        LOG.add("error " + error);
    }

    public static List<String> reported() {
        return new ArrayList<>(LOG);
    }
}
