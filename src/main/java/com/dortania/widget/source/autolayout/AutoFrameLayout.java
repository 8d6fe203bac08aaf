/*
 * Frame layout that adds no behaviour beyond FrameLayout; its nested LayoutParams passes a width
 * and height, each a pixel size or a MATCH_PARENT or WRAP_CONTENT constant, straight to the parent
 * class.
 */
package com.dortania.widget.source.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout of the screen-scaled layout family. */
public class AutoFrameLayout extends FrameLayout {
    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
