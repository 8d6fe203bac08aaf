/*
 * Both touch methods return false, so the pager never intercepts or consumes touches. Touches
 * reach the pages' own views, and only setCurrentItem moves between pages.
 */
package com.dortania.widget.bottomNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The home screen's pager: pages change through the tab bar, not by swiping. */
public class CustomViewPage extends ViewPager {
    public CustomViewPage(Context context) {
        super(context);
    }

    public CustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
