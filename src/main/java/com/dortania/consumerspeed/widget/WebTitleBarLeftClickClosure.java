/*
 * Around-advice closure that, when run, calls WebTitleBar.setLeftClickListener with its four
 * captured values and returns null.
 */
package com.dortania.consumerspeed.widget;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its state must be {WebTitleBar, TextView, OnClickListener, JoinPoint}, matching the parameter
 * order of setLeftClickListener. run ignores args.
 */
public class WebTitleBarLeftClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The second slot must be a TextView here, not just any View, or the cast throws
        // ClassCastException; a null slot passes through.
        WebTitleBar.setLeftClickListener((WebTitleBar) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }

    public WebTitleBarLeftClickClosure(Object[] args) {
        super(args);
    }
}
