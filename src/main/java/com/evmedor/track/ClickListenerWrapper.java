/*
 * Wraps a click listener so the app's handler runs first and the clicked view is then reported to
 * EventTracker.
 */
package com.evmedor.track;

import android.view.View;

class ClickListenerWrapper implements View.OnClickListener {

    View.OnClickListener delegate;

    public ClickListenerWrapper(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // delegate is never null here, because onClickListenerSet only wraps non-null listeners.
        delegate.onClick(v);
        //派发View的点击事件
        EventTracker.getInstance().onButtonClick(v);
    }
}
