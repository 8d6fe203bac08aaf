/*
 * Adds a View the height of the status bar at the top of the window's decor view so that area can
 * be colored. The constructor treats the window as translucent when the theme attribute
 * windowTranslucentStatus or the FLAG_TRANSLUCENT_STATUS window flag is set, and only then creates
 * the view. When the window is not translucent, setTintColor and setTintVisible do nothing, which
 * keeps them away from the null view.
 */
package com.dortania.consumerspeed.device.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 在透明状态栏位置添加可着色的视图
 */
public class StatusBarTint {

    /**
     * Guards every use of statusBarView, which stays null whenever this is false.
     */
    private boolean translucent;

    private View statusBarView;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTint(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus
            });
            try {
                translucent = typedArray.getBoolean(0, false);
            } finally {
                // Recycling in finally releases the TypedArray even when reading it throws.
                typedArray.recycle();
            }

            WindowManager.LayoutParams attrs = window.getAttributes();
            // The window flag is checked as well, so a flag set in code counts even when the theme
            // does not set it. setTransparentStatusBar sets this flag on API 19–20.
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucent = true;
            }
        }
        if (translucent) {
            addStatusBarView(activity, decorView);
        }
    }

    private int getStatusBarHeight(Activity activity) {

        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimen is missing, which gives the tint view zero height.
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void addStatusBarView(Activity activity, ViewGroup decorView) {
        statusBarView = new View(activity);
        // A width of -1 is MATCH_PARENT, and Gravity.TOP pins the view under the bar inside the
        // decor FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(-1728053248);
        // The view starts GONE, so setTintVisible(true) must be called before it shows, as
        // setStatusBarColor does.
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }

    public void setTintColor(int color) {
        if (translucent) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public void setTintVisible(boolean visible) {
        if (translucent) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
