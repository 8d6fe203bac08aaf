/*
 * Static helpers: the screen width in pixels from a context's resources, and an emptiness test for
 * collections that treats null as empty.
 */
package com.dortania.widget.util;

import android.content.Context;

import java.util.Collection;

public class Util {
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
