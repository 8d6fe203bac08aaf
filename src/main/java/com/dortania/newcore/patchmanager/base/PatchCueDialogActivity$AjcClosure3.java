/*
 * AspectJ around closure for the "now" button. run unpacks the activity, view, listener and join
 * point from its state array, in that order, and calls setOnClickListener_aroundBody2.
 */
package com.dortania.newcore.patchmanager.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PatchCueDialogActivity$AjcClosure3 extends AroundClosure {
    public PatchCueDialogActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        PatchCueDialogActivity.setOnClickListener_aroundBody2((PatchCueDialogActivity) closureState[0], (View) closureState[1], (View.OnClickListener) closureState[2], (JoinPoint) closureState[3]);
        return null;
    }
}
