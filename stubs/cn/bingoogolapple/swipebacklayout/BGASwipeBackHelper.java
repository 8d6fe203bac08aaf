package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

/**
 * Stand-in for BGASwipeBackLayout's helper (no registry serves it). It keeps the settings;
 * swiping backward finishes the activity.
 */
public class BGASwipeBackHelper {
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    boolean enabled;
    boolean leftEdgeOnly;
    boolean weChatStyle;
    int shadowResId;
    boolean showShadow;
    boolean shadowAlphaGradient;
    float threshold;
    boolean navigationBarOverlap;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /**
     * The setters here only store their values and the delegate is never called, whereas in the
     * library they configure the swipe-back layout attached to the activity.
     */
    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) { enabled = enable; return this; }
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean only) { leftEdgeOnly = only; return this; }
    public BGASwipeBackHelper setIsWeChatStyle(boolean weChat) { weChatStyle = weChat; return this; }
    public BGASwipeBackHelper setShadowResId(int resId) { shadowResId = resId; return this; }
    public BGASwipeBackHelper setIsNeedShowShadow(boolean show) { showShadow = show; return this; }
    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean gradient) { shadowAlphaGradient = gradient; return this; }
    public BGASwipeBackHelper setSwipeBackThreshold(float value) { threshold = value; return this; }
    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) { navigationBarOverlap = overlap; return this; }

    public void swipeBackward() {
        activity.finish();
    }
}
