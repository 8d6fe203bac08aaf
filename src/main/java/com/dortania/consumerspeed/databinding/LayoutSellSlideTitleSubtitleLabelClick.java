package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellSlideTitleTextClick extends AroundClosure {
    /**
     * Expects binding, TextView, listener and join point. run casts by position, so the order must
     * not change.
     */
    public LayoutSellSlideTitleTextClick(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's args are ignored; bindFirstClick gets only the state captured at construction.
        LayoutSellSlideTitleBindingImpl.bindFirstClick((LayoutSellSlideTitleBindingImpl)state[0],(TextView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
