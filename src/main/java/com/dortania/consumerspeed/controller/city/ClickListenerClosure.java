/*
 * AspectJ around-closure whose run unpacks the captured state array in the order adapter, text
 * view, listener, join point. It passes them to CityAdapter.attachClickListener, so the real
 * setOnClickListener call happens whenever run is invoked; the args parameter is ignored.
 */
package com.dortania.consumerspeed.controller.city;

import android.view.View;

import com.dortania.consumerspeed.widget.FrameTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickListenerClosure extends AroundClosure {
    public ClickListenerClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CityAdapter.attachClickListener((CityAdapter) state[0], (FrameTextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
