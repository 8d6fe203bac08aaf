/*
 * Defers one TextView listener assignment for AspectJ around advice. When run is called, the
 * captured values go to LayoutSellDealcarBindingImpl.bindClickListener.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellDealcarTextClick extends AroundClosure {
    public LayoutSellDealcarTextClick(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores run's args. The state order must be binding, text view, listener, join point, or
        // a cast throws.
        LayoutSellDealcarBindingImpl.bindClickListener((LayoutSellDealcarBindingImpl)state[0],(TextView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
