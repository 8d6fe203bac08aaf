/*
 * Around-advice closure that, when run, calls WebTitleBar.setBackClickListener with the four
 * values it captured and returns null.
 */
package com.dortania.consumerspeed.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its state must be {WebTitleBar, View, OnClickListener, JoinPoint}, matching the parameter order
 * of setBackClickListener. run ignores args.
 */
public class WebTitleBarBackClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null slot casts without error and reaches setBackClickListener as null. A slot of the
        // wrong type throws ClassCastException.
        WebTitleBar.setBackClickListener((WebTitleBar) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }

    public WebTitleBarBackClickClosure(Object[] args) {
        super(args);
    }
}
