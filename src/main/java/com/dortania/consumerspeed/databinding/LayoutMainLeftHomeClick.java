/*
 * AspectJ around-closure holding a binding, an AutoConstraintLayout, a listener and a join point.
 * Its run passes them to applyItemHomeClickListener and returns null.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutMainLeftHomeClick extends AroundClosure {
    /**
     * Expects binding, AutoConstraintLayout, listener and join point. A different order throws
     * ClassCastException in run.
     */
    public LayoutMainLeftHomeClick(Object[] args){
        // The array goes to AroundClosure as the state field that run reads; nothing checks it
        // here.
        super(args);
    }
    /**
     * Called when the surrounding advice proceeds. A null slot passes its cast and reaches the
     * setter as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only captured state is used; run's args never reach setHomeClickListener.
        LayoutMainLeftBindingImpl.applyItemHomeClickListener((LayoutMainLeftBindingImpl)state[0],(AutoConstraintLayout)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
        return null;
    }
}
