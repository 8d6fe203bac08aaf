/*
 * Defers one Button listener assignment for AspectJ around advice. When run is called, the
 * captured values go to FragmentValuationBindingImpl.bindButtonClick.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ValuationFragmentButtonClick extends AroundClosure {
    public ValuationFragmentButtonClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run does not read its args. The state must hold binding, button, listener and join point
        // in that order, or a cast throws.
        FragmentValuationBindingImpl.bindButtonClick(
                (FragmentValuationBindingImpl) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
