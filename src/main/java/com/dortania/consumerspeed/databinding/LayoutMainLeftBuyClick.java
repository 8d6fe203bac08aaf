/*
 * AspectJ around-closure that carries the binding, an AutoConstraintLayout, a listener and a join
 * point. Its run replays applyItemBuyClickListener with those four values.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutMainLeftBuyClick extends AroundClosure {
    /**
     * Expects binding, AutoConstraintLayout, listener and join point. Fewer than four slots fails
     * on access in run.
     */
    public LayoutMainLeftBuyClick(Object[] args){
        // AroundClosure keeps this array as the state field that run later reads.
        super(args);
    }
    /**
     * Called when the surrounding advice proceeds. A null slot casts without error and reaches the
     * setter as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Forwards the captured state, not run's args, to setBuyClickListener, then returns null.
        LayoutMainLeftBindingImpl.applyItemBuyClickListener((LayoutMainLeftBindingImpl)state[0],(AutoConstraintLayout) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
