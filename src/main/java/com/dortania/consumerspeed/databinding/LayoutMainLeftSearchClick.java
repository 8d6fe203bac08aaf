/*
 * AspectJ around-closure whose run replays applyItemSearchClickListener on
 * LayoutMainLeftBindingImpl. It uses the binding, layout, listener and join point it captured.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.widget.layout.AutoConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that calls the binding's listener setter with its captured state.
 */
public class LayoutMainLeftSearchClick extends AroundClosure {
    /**
     * Slot order is binding, AutoConstraintLayout, listener, join point. run casts by position, so
     * the order is fixed.
     */
    public LayoutMainLeftSearchClick(Object[] args){
        // Stored by AroundClosure as state. Its length and slot types are not checked until run
        // indexes and casts them.
        super(args);
    }
    /**
     * Always returns null. A null slot passes its cast and reaches the setter as null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's args are unused; setSearchClickListener gets only the four captured slots.
        LayoutMainLeftBindingImpl.applyItemSearchClickListener((LayoutMainLeftBindingImpl)state[0],(AutoConstraintLayout) state[1],(View.OnClickListener) state[2],(JoinPoint)state[3]);
        return null;
    }
}
