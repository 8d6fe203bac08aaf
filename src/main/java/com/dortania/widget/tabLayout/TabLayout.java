/*
 * Subclasses the Material tab bar to add one relayout step: it reaches the parent's private tab
 * strip by reflection and resizes every tab view from its label's measured width, so its results
 * mean something only after the tabs are laid out.
 */
package com.dortania.widget.tabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 通过反射取得 tab 容器，按第一个 tab 文字宽度重设各 tab 的权重和左右边距
     */
    public void setIndicator() {
        LinearLayout mTabStrip = null;
        Field field = null;
        try {
            // The strip is the Material TabLayout's own field, not this subclass's.
            field = com.google.android.material.tabs.TabLayout.class.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        try {
            mTabStrip = (LinearLayout) field.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Weights are integer ratios to the first label's width: with a 200 px first label, a 450
        // px label gets weight 2 and a 150 px label gets weight 0.
        int firstTabWidth = 1;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            LinearLayout tabView = (LinearLayout) mTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Relies on the label being child 1 of each Material tab view.
            TextView mTextView = (TextView) tabView.getChildAt(1);
            LinearLayout.LayoutParams params;
            if (i == 0) {
                firstTabWidth = mTextView.getWidth();
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            else {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mTextView.getWidth() / firstTabWidth);
            }
            // Both margins centre the label in half the strip: a 1000 px strip and a 200 px label
            // give (500 - 200) / 2 = 150 px a side.
            params.leftMargin = (mTabStrip.getWidth() / 2 - mTextView.getWidth()) / 2;
            params.rightMargin = (mTabStrip.getWidth() / 2 - mTextView.getWidth()) / 2;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }
}
