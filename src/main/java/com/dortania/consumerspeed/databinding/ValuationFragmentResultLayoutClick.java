/*
 * AspectJ around-closure whose run calls FragmentValuationBindingImpl.bindResultLayoutClick. It
 * passes the captured binding, AutoConstraintLayout, listener and join point.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ValuationFragmentResultLayoutClick extends AroundClosure {
    /**
     * State slots must be binding, AutoConstraintLayout, listener and join point. Fewer than four
     * slots fails on access in run.
     */
    public ValuationFragmentResultLayoutClick(Object[] args) {
        // Kept by AroundClosure as the state that run reads; nothing is checked here.
        super(args);
    }

    /**
     * Called when the surrounding advice proceeds. A wrong type in a slot throws
     * ClassCastException, while a null one passes through as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses captured state only, never run's args. Returns null because bindResultLayoutClick
        // returns nothing.
        FragmentValuationBindingImpl.bindResultLayoutClick(
                (FragmentValuationBindingImpl) state[0], (AutoConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
