/*
 * Wraps a popup dismiss listener so that dismissal is reported with its PopupWindow. The delegate
 * may be null.
 */
package com.evmedor.track;

import android.widget.PopupWindow;

class PopupDismissListenerWrapper implements PopupWindow.OnDismissListener {

    private PopupWindow.OnDismissListener delegate;

    private PopupWindow popup;

    public PopupDismissListenerWrapper(PopupWindow.OnDismissListener delegate, PopupWindow popup) {
        this.delegate = delegate;
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (delegate != null)
            delegate.onDismiss();
        EventTracker.getInstance().onPopupDismissed(popup);
    }

    public static boolean isWrapped(PopupWindow.OnDismissListener listener) {
        // Lets onPopupShow skip popups whose current listener is already wrapped.
        return listener instanceof PopupDismissListenerWrapper;
    }

}
