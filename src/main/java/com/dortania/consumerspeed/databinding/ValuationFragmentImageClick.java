/*
 * Defers one ImageView listener assignment for AspectJ around advice. When run is called, the
 * captured values go to FragmentValuationBindingImpl.bindImageClick.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class ValuationFragmentImageClick extends AroundClosure {
    public ValuationFragmentImageClick(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run does not read its args. The state must hold binding, image view, listener and join
        // point in that order, or a cast throws.
        FragmentValuationBindingImpl.bindImageClick(
                (FragmentValuationBindingImpl) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
