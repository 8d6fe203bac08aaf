/*
 * Forces both measure specs to EXACTLY before DrawerLayout measures itself. DrawerLayout rejects
 * other modes, so this lets it sit inside parents that measure with wrap_content or an unspecified
 * size, using whatever size the spec carries.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class ConsumerDrawLayout extends DrawerLayout {
    public ConsumerDrawLayout(Context context) {
        super(context);
    }

    public ConsumerDrawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsumerDrawLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }
}
