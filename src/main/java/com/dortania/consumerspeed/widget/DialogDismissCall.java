/*
 * Closure handed to AopAspect by DialogHelper.showDialog; its run sets the dialog's dismiss
 * listener through setDialogDismissListener, reading the dialog, listener and join point from
 * state slots 0, 1 and 2.
 */
package com.dortania.consumerspeed.widget;

import android.app.Dialog;
import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogDismissCall extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogHelper.setDialogDismissListener((Dialog) state[0], (DialogInterface.OnDismissListener) state[1], (JoinPoint) state[2]);
        return null;
    }

    public DialogDismissCall(Object[] args) {
        super(args);
    }
}
