/*
 * Swallows every touch on this layout while the DrawerLayout it sits in has its drawer open. That
 * keeps taps on the content from reaching the views beneath the drawer. Otherwise touches are
 * dispatched as usual.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dortania.widget.source.autolayout.AutoLinearLayout;

public class HomeLinearLayout extends AutoLinearLayout {


    public HomeLinearLayout(Context context) {
        super(context);
    }

    public HomeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            ViewGroup parent =
                    (ViewGroup) getParent();
            if (parent instanceof DrawerLayout) {
                DrawerLayout layout =
                        (DrawerLayout) parent;
                // Child 1 is taken to be the drawer. If it is not one, isDrawerOpen throws, the
                // catch below logs it, and the touch is dispatched normally.
                View view =
                        layout.getChildAt(1);
                // 若是侧滑展开的话，禁用Drawerlayout点击事件
                boolean closeEnable =
                        layout.isDrawerOpen(view);
                if (closeEnable) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }
}
