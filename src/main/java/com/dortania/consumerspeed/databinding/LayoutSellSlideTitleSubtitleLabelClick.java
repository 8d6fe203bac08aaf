/*
 * AspectJ around-closure that carries a LayoutSellSlideTitleBindingImpl, a TextView, a listener
 * and a join point. Its run passes them to bindSubtitleLabelClick.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellSlideTitleSubtitleLabelClick extends AroundClosure {
    /**
     * Expects binding, TextView, listener and join point. run casts by position, so the order must
     * not change.
     */
    public LayoutSellSlideTitleSubtitleLabelClick(Object[] args){
        // Kept by AroundClosure as the state that run reads. Fewer than four slots throw
        // ArrayIndexOutOfBoundsException there.
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's args are ignored; bindSubtitleLabelClick gets only the state captured at construction.
        LayoutSellSlideTitleBindingImpl.bindSubtitleLabelClick((LayoutSellSlideTitleBindingImpl)state[0],(TextView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        // Null is returned whatever bindSubtitleLabelClick does; null slots reach it unchanged.
        return null;
    }
}
