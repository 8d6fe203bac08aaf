/*
 * Closure handed to the click-tracking aspect: run ignores its argument array and calls
 * HotBrandVM.setOnClickListenerBody with the four objects stored at construction, in the order
 * view model, layout, listener, join point.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.view.View;

import com.dortania.widget.source.autolayout.AutoLinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotBrandVMClosure extends AroundClosure {
    public HotBrandVMClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HotBrandVM.setOnClickListenerBody((HotBrandVM)state[0], (AutoLinearLayout)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
