/*
 * Wraps a long-click listener, keeping the delegate's boolean result and reporting the view to
 * EventTracker through onItemClick.
 */
package com.evmedor.track;

import android.view.View;

class LongClickListenerWrapper implements View.OnLongClickListener {

    View.OnLongClickListener delegate;

    public LongClickListenerWrapper(View.OnLongClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean result = delegate.onLongClick(v);
        // The report runs after the delegate whether or not it consumed the event.
        EventTracker.getInstance().onItemClick(v);
        return result;
    }
}
