/*
 * The state array given to the constructor is the only input run uses, so the closure repeats the
 * same call every time it runs.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure whose run() replays the intercepted click by calling
 * LayoutValuationHistoryDealBindingImpl.bindTitleClick with the captured state.
 */
public class LayoutValuationHistoryDealTitleClick extends AroundClosure {
    public LayoutValuationHistoryDealTitleClick(Object[] objs) {
        // AroundClosure keeps the array as state. Fewer than four slots throw
        // ArrayIndexOutOfBoundsException in run.
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must stay in the order binding, view, listener, join point, or these
        // casts fail.
        LayoutValuationHistoryDealBindingImpl.bindTitleClick((LayoutValuationHistoryDealBindingImpl) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        // Answers null whatever bindTitleClick does. Null slots pass their casts and reach it as
        // null.
        return null;
    }
}
