/*
 * Converts a length on the design's height scale to real pixels using the system display height.
 */
package com.dortania.widget.source.autolayout.utils;

import android.content.res.Resources;

/** Scales sizes given for a 750x1334 design to this screen. */
public class AutoUtils {
    private static final float DESIGN_HEIGHT = 1334f;

    public static int getPercentHeightSize(int designSize) {
        // The int product is divided as a float, then truncated. For 100 on a 1920-pixel-high
        // screen: 100*1920 = 192000, and 192000/1334 = 143.9, which becomes 143.
        return (int) (designSize * Resources.getSystem().getDisplayMetrics().heightPixels / DESIGN_HEIGHT);
    }
}
