/*
 * AspectJ around-closure whose run calls LayoutSellTitleBindingImpl.bindManagerClick, then returns
 * null. It passes the binding, TextView, listener and join point it captured.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellTitleManagerClick extends AroundClosure {
    /**
     * Expects binding, TextView, listener and join point. run casts by position.
     */
    public LayoutSellTitleManagerClick(Object[] args){
        // Stored by AroundClosure as state. A short array or a non-TextView second slot fails in
        // run, while null slots pass through.
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores run's args and forwards the captured state to bindManagerClick.
        LayoutSellTitleBindingImpl.bindManagerClick((LayoutSellTitleBindingImpl)state[0],(TextView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
