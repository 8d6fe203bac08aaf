/*
 * Touches pass through onInterceptTouchEvent, which takes over a vertical drag once the content
 * view cannot scroll further that way, and through onTouchEvent, which measures the drag on
 * release and calls start. start shows the header or footer, informs the UI handlers and calls the
 * PtrHandler. refreshing then stays true until refreshComplete hides both views and informs the
 * handlers again. For load more, the UI handlers hear only of completion.
 */
package com.dortania.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dortania.widget.pulltorefresh.coreimp.PtrDefaultHandler2;
import com.dortania.widget.pulltorefresh.coreimp.PtrHandler;
import com.dortania.widget.pulltorefresh.coreimp.PtrUIHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh: a pull down past the header's height starts onRefreshBegin (in mode REFRESH or
 * BOTH), a pull up starts onLoadMoreBegin (LOAD_MORE or BOTH); refreshComplete ends it.
 */
public class PtrFrameLayout extends FrameLayout {
    public enum Mode { NONE, REFRESH, LOAD_MORE, BOTH }

    /**
     * Defaults to BOTH.
     */
    private Mode mode = Mode.BOTH;
    private PtrHandler ptrHandler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private View headerView;
    private View footerView;
    /**
     * Set by start and cleared only by refreshComplete; while it is true, further pulls and
     * autoRefresh are ignored.
     */
    private boolean refreshing;
    private float downY;
    /**
     * The platform's minimum drag distance in pixels, used both to detect pulls and as a fallback
     * release threshold.
     */
    private final int touchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    public void setPtrHandler(PtrHandler handler) { this.ptrHandler = handler; }
    public View getHeaderView() { return headerView; }
    public View getFooterView() { return footerView; }
    public boolean isRefreshing() { return refreshing; }

    /**
     * The header is placed at child index 0, hidden until a refresh starts, and registered as a UI
     * handler when it implements PtrUIHandler.
     */
    public void setHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        if (header != null) {
            header.setVisibility(GONE);
            addView(header, 0);
        }
        if (header instanceof PtrUIHandler) addPtrUIHandler((PtrUIHandler) header);
    }

    public void setFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        if (footer != null) {
            footer.setVisibility(GONE);
            // The footer is added after all existing children.
            addView(footer);
        }
        if (footer instanceof PtrUIHandler) addPtrUIHandler((PtrUIHandler) footer);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Null and duplicate handlers are ignored.
        if (handler != null && !uiHandlers.contains(handler)) uiHandlers.add(handler);
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        uiHandlers.remove(handler);
    }

    /**
     * Starts a refresh as if pulled down, without a gesture; in LOAD_MORE or NONE mode nothing
     * happens.
     */
    public void autoRefresh() {
        start(true);
    }

    private void start(boolean refresh) {
        // Without a PtrHandler, nothing can start.
        if (refreshing || ptrHandler == null) return;
        // A pull down starts a refresh only in REFRESH or BOTH. A pull up starts load more only in
        // LOAD_MORE or BOTH, and only with a PtrDefaultHandler2; otherwise the call does nothing.
        if (refresh && (mode == Mode.REFRESH || mode == Mode.BOTH)) {
            refreshing = true;
            if (headerView != null) headerView.setVisibility(VISIBLE);
            // Iterates over a copy, so a handler may add or remove handlers from inside its
            // callback.
            for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIRefreshBegin(this);
            ptrHandler.onRefreshBegin(this);
        } else if (!refresh && (mode == Mode.LOAD_MORE || mode == Mode.BOTH)
                && ptrHandler instanceof PtrDefaultHandler2) {
            refreshing = true;
            if (footerView != null) footerView.setVisibility(VISIBLE);
            ((PtrDefaultHandler2) ptrHandler).onLoadMoreBegin(this);
        }
    }

    public void refreshComplete() {
        // A call when nothing is running, including a second call, does nothing.
        if (!refreshing) return;
        refreshing = false;
        if (headerView != null) headerView.setVisibility(GONE);
        if (footerView != null) footerView.setVisibility(GONE);
        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIRefreshComplete(this);
    }

    /**
     * The content is the first child that is neither the header nor the footer, e.g. a list added
     * in XML; with no such child it is null.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position serves both the intercept test here and the release measure in
            // onTouchEvent.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            // Intercepts a downward drag beyond touchSlop only when the content is at its top, and
            // an upward one only when it is at its bottom; otherwise the content keeps scrolling.
            return (dy > touchSlop && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // Once the header has a height, that height is the pull distance needed; before that,
            // four times touchSlop is used, e.g. a slop of 24 gives 96 px.
            int threshold = headerView != null && headerView.getHeight() > 0 ? headerView.getHeight() : touchSlop * 4;
            if (dy > threshold) start(true);
            else if (-dy > threshold) start(false);
        }
        // Returning true keeps the move and up events of the gesture coming here.
        return true;
    }
}
