/*
 * Keeps a process-wide list of live activities, most recent last, in a lazily created singleton.
 * Same-package callers add and remove entries from lifecycle callbacks, and any caller can read
 * the list or its last entry.
 */
package com.dortania.newcore.patchmanager.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理当前Activity列表
 */
public class ActivityManager {
    private static ActivityManager sInstance;
    private List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    void addActivity(Activity activity) {
        if (activities != null && activity != null) activities.add(activity);
    }

    /**
     * Returns the backing list itself, so a caller that modifies it changes what the manager
     * tracks.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Returns the last added activity not yet removed, or null when empty; for example, after A
     * and then B are created and B is destroyed, A is returned.
     */
    public Activity getCurrentActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    void removeActivity(Activity activity) {
        if (activities != null && activity != null) activities.remove(activity);
    }
}
