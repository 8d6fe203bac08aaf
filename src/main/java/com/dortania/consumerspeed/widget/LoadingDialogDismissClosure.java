/*
 * Wraps LoadingDialog's setOnDismissListener call for the tracking aspect; run ignores its
 * argument and passes the captured caller, target dialog, listener and join point to
 * LoadingDialog.setDismissListener in that order.
 */
package com.dortania.consumerspeed.widget;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Performs the loading dialog's setOnDismissListener call for the tracking aspect
public class LoadingDialogDismissClosure extends AroundClosure{
    public LoadingDialogDismissClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        LoadingDialog.setDismissListener((LoadingDialog) state[0],(LoadingDialog) state[1],(DialogInterface.OnDismissListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
