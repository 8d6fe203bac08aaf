/*
 * Serves two roles. As a SafeRunnable carried in a dialog's dismiss Message on the track thread,
 * it resends the app's original message and then reports the dialog. As an OnDismissListener, it
 * runs the wrapped listener and then reports. isTrackedMessage lets callers avoid wrapping twice.
 */
package com.evmedor.track;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;

import com.evmedor.track.callback.SafeRunnable;

class DialogDismissListener extends SafeRunnable implements DialogInterface.OnDismissListener {
    private DialogInterface.OnDismissListener delegateDismissListener; //需要代理的监听器
    Dialog dialog;
    Message message;

    public DialogDismissListener(Message message, Dialog dialog) {
        super();
        this.message = message;
        this.dialog = dialog;
    }

    public static boolean isTrackedMessage(Message msg) {
        if (msg == null)
            return false;
        // Checks both callback and obj, so a message counts as tracked however the listener was
        // attached.
        return msg.getCallback() instanceof DialogDismissListener || msg.obj instanceof DialogDismissListener;
    }

    @Override
    public void execute() {
        if (message != null)
            Message.obtain(message).sendToTarget();
        EventTracker.getInstance().onDialogShow(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (delegateDismissListener != null) {
            delegateDismissListener.onDismiss(dialog);
        }
        EventTracker.getInstance().onDialogShow(this.dialog);
    }

    public DialogDismissListener(Dialog dialog, DialogInterface.OnDismissListener delegateDismissListener) {
        this.delegateDismissListener = delegateDismissListener;
        this.dialog = dialog;
    }
}
