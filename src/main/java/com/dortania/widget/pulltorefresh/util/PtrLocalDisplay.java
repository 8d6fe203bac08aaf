/*
 * Caches the screen's pixel width, height and density in static fields, which stay zero until init
 * is called with a context.
 */
package com.dortania.widget.pulltorefresh.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class PtrLocalDisplay {
    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;
    public static float SCREEN_DENSITY;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        SCREEN_DENSITY = dm.density;
    }
}
