/*
 * AspectJ around-closure whose run calls LayoutSellTitleBindingImpl.bindSecondIconClick and
 * returns null. It passes the captured binding, ImageView, listener and join point.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutSellTitleSecondIconClick extends AroundClosure {
    /**
     * Slot order is binding, ImageView, listener, join point. Another order throws
     * ClassCastException in run.
     */
    public LayoutSellTitleSecondIconClick(Object[] args){
        // Stored by AroundClosure as state. Fewer than four slots throw
        // ArrayIndexOutOfBoundsException in run, while null slots pass their casts.
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's args are ignored; bindSecondIconClick receives only the four captured slots.
        LayoutSellTitleBindingImpl.bindSecondIconClick((LayoutSellTitleBindingImpl)state[0],(ImageView) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
