/*
 * Closure that DialogHelper.showDialog passes to AopAspect.onDialogDismiss; its run shows the
 * dialog through showDialogWindow, reading the dialog and then its join point from state.
 */
package com.dortania.consumerspeed.widget;

import android.app.Dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogShowCall extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogHelper.showDialogWindow((Dialog) state[0], (JoinPoint) state[1]);
        return null;
    }

    public DialogShowCall(Object[] args) {
        super(args);
    }
}
