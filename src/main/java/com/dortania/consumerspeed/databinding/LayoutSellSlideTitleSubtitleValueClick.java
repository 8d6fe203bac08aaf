/*
 * AspectJ around-closure that carries a LayoutSellSlideTitleBindingImpl, a TextView, a listener
 * and a join point. It hands them to bindSubtitleValueClick when run.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellSlideTitleSubtitleValueClick extends AroundClosure {
    /**
     * Slot order is binding, TextView, listener, join point. Fewer than four slots fails on access
     * in run.
     */
    public LayoutSellSlideTitleSubtitleValueClick(Object[] args){
        // Kept by AroundClosure as state. A slot of the wrong type throws ClassCastException only
        // when run casts it.
        super(args);
    }
    /**
     * Runs when the surrounding advice proceeds. A null slot passes its cast and reaches
     * bindSubtitleValueClick as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Forwards the captured state, never run's args, to bindSubtitleValueClick, and returns null.
        LayoutSellSlideTitleBindingImpl.bindSubtitleValueClick((LayoutSellSlideTitleBindingImpl)state[0],(TextView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
