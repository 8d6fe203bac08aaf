package com.evmedor.track;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Wraps a SwipeRefreshLayout refresh listener so each refresh also reports the layout to
 * EventTracker through onItemSelected.
 */
class RefreshListenerWrapper implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout.OnRefreshListener delegate;
    SwipeRefreshLayout layout;

    public RefreshListenerWrapper(SwipeRefreshLayout.OnRefreshListener delegate, SwipeRefreshLayout layout) {
        this.delegate = delegate;
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        // Runs without a null check, which is why onRefreshListenerSet never wraps a null
        // listener.
        delegate.onRefresh();
        EventTracker.getInstance().onItemSelected(layout);
    }
}
