/*
 * Wraps the dialog's show call for the tracking aspect; run ignores its argument and passes the
 * captured BlurDialog, Dialog and join point to BlurDialog.showDialog.
 */
package com.dortania.consumerspeed.widget;

import android.app.Dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Performs the dialog's show call for the tracking aspect
public class BlurDialogShowClosure extends AroundClosure{
    public BlurDialogShowClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        BlurDialog.showDialog((BlurDialog) state[0],(Dialog) state[1],(JoinPoint) state[2]);
        return null;
    }
}
