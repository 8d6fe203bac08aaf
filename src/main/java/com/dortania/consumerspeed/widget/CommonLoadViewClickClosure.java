/*
 * Wraps a CommonLoadView listener assignment so the tracking aspect can proceed into it; run
 * ignores its argument and unpacks two CommonLoadView values, a listener and a join point, in that
 * order.
 */
package com.dortania.consumerspeed.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Performs CommonLoadView's setOnClickListener call for the tracking aspect
public class CommonLoadViewClickClosure extends AroundClosure{
    public CommonLoadViewClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        CommonLoadView.applyClickListener((CommonLoadView) state[0],(CommonLoadView) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
