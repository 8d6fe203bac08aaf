/*
 * Defers one listener assignment on an AutoConstraintLayout for AspectJ around advice. The
 * constructor stores the binding, layout, listener and join point, and run hands them to
 * ItemSellBuycarBindingImpl.applyClickListener.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ItemSellBuycarConstraintClick extends AroundClosure {
    public ItemSellBuycarConstraintClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run does not read its own args. The state slots must hold binding, view, listener and
        // join point in that order, or a cast throws ClassCastException.
        ItemSellBuycarBindingImpl.applyClickListener(
                (ItemSellBuycarBindingImpl) state[0], (AutoConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
