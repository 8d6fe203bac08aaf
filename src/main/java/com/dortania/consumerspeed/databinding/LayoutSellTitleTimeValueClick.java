/*
 * AspectJ around-closure whose run calls LayoutSellTitleBindingImpl.bindTimeValueClick. It passes
 * the captured binding, TextView, listener and join point.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellTitleTimeValueClick extends AroundClosure {
    /**
     * Slot order is binding, TextView, listener, join point. Fewer than four slots fails in run.
     */
    public LayoutSellTitleTimeValueClick(Object[] args){
        // Kept by AroundClosure as state. A wrong type in any slot throws ClassCastException in
        // run, while null slots pass through.
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the captured state goes to bindTimeValueClick; run's args are unused, and null is
        // returned.
        LayoutSellTitleBindingImpl.bindTimeValueClick((LayoutSellTitleBindingImpl)state[0],(TextView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
