/*
 * AspectJ around-closure whose run replays applyItemSellClickListener with the four values
 * captured at construction, then answers null.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutMainLeftSellClick extends AroundClosure {
    /**
     * Slot order is binding, AutoConstraintLayout, listener, join point. run casts by index, so
     * the order must stay.
     */
    public LayoutMainLeftSellClick(Object[] args){
        // AroundClosure keeps this array as state. A short array fails only when run indexes it.
        super(args);
    }
    /**
     * Runs when the surrounding advice proceeds. A null slot is cast without error and handed on
     * as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's args are ignored; setSellClickListener receives only the state captured at
        // construction.
        LayoutMainLeftBindingImpl.applyItemSellClickListener((LayoutMainLeftBindingImpl)state[0],(AutoConstraintLayout) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
