/*
 * AspectJ around-closure whose run calls FragmentValuationBindingImpl.bindPriceLayoutClick, then
 * returns null. It passes the binding, layout, listener and join point captured at construction.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ValuationFragmentPriceLayoutClick extends AroundClosure {

    /**
     * Expects binding, AutoConstraintLayout, listener and join point in that order. run casts by
     * position, so another order throws ClassCastException.
     */
    public ValuationFragmentPriceLayoutClick(Object[] args) {
        // Kept by AroundClosure as state. A short array fails with ArrayIndexOutOfBoundsException
        // only when run indexes it.
        super(args);
    }

    /**
     * Called when the surrounding advice proceeds. Null slots pass their casts and reach
     * bindPriceLayoutClick as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's own args are ignored; only the state captured here reaches bindPriceLayoutClick.
        FragmentValuationBindingImpl.bindPriceLayoutClick(
                (FragmentValuationBindingImpl) state[0], (AutoConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
