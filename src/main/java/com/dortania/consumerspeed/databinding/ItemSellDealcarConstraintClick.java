/*
 * Defers one listener assignment on an AutoConstraintLayout for AspectJ around advice. The four
 * values captured at construction reach ItemSellDealcarBindingImpl.applyClickListener only when
 * run is invoked.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ItemSellDealcarConstraintClick extends AroundClosure {
    public ItemSellDealcarConstraintClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args given to run go unused. The captured state must be ordered binding, view,
        // listener, join point, or a cast throws ClassCastException.
        ItemSellDealcarBindingImpl.applyClickListener(
                (ItemSellDealcarBindingImpl) state[0], (AutoConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
