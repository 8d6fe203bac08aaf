/*
 * Around-advice closure whose run calls DialogHelper.setCancelClickListener with the three values
 * captured at construction, then returns null.
 */
package com.dortania.consumerspeed.widget;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its state must be {TextView, OnClickListener, JoinPoint} in that order. run ignores args.
 */
public class CancelClickCall extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogHelper.setCancelClickListener((TextView) state[0], (View.OnClickListener) state[1], (JoinPoint) state[2]);
        return null;
    }

    public CancelClickCall(Object[] args) {
        // Passed to AroundClosure as the state that run reads; a null slot reaches the setter as
        // null.
        super(args);
    }
}
