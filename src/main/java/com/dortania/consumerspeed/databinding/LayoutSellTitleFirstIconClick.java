/*
 * AspectJ around-closure whose run calls LayoutSellTitleBindingImpl.bindFirstIconClick, then
 * returns null. It passes the binding, ImageView, listener and join point captured at
 * construction.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellTitleFirstIconClick extends AroundClosure {
    /**
     * Expects binding, ImageView, listener and join point. run casts each slot by index.
     */
    public LayoutSellTitleFirstIconClick(Object[] args){
        // Stored by AroundClosure as state. Fewer than four slots, or a wrong type in one, fail
        // only when run executes; null slots pass through.
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only captured state reaches bindFirstIconClick; run's args are unused.
        LayoutSellTitleBindingImpl.bindFirstIconClick((LayoutSellTitleBindingImpl)state[0],(ImageView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
