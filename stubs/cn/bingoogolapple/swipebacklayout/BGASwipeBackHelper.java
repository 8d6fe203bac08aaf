package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

/**
 * Stand-in for BGASwipeBackLayout's helper (no registry serves it), under the shrunk member names
 * its caller uses: q swipe-back on, m left edge only, o WeChat style, p shadow, l show shadow,
 * n shadow alpha, r threshold, k navigation bar overlap, s swipe backward. It keeps the settings;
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

    public BGASwipeBackHelper q(boolean enable) { enabled = enable; return this; }
    public BGASwipeBackHelper m(boolean only) { leftEdgeOnly = only; return this; }
    public BGASwipeBackHelper o(boolean weChat) { weChatStyle = weChat; return this; }
    public BGASwipeBackHelper p(int resId) { shadowResId = resId; return this; }
    public BGASwipeBackHelper l(boolean show) { showShadow = show; return this; }
    public BGASwipeBackHelper n(boolean gradient) { shadowAlphaGradient = gradient; return this; }
    public BGASwipeBackHelper r(float value) { threshold = value; return this; }
    public BGASwipeBackHelper k(boolean overlap) { navigationBarOverlap = overlap; return this; }

    public void s() {
        activity.finish();
    }
}
