/*
 * Reports each scroll offset change to one optional listener, with the old and new x and y, after
 * ScrollView has handled it.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenScrollView extends ScrollView {

    public ListenScrollView(Context context) {
        super(context);
    }

    public ListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops the reports.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listen) {
        this.scrollListener = listen;
    }

    public interface OnScrollChangeListener {
        void onScrolled(ScrollView view, int x, int y, int oldX, int oldY);
    }
}
