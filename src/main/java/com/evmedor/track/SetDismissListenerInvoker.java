package com.evmedor.track;

import org.aspectj.lang.JoinPoint;

import android.widget.PopupWindow;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds state as [aspect, popupWindow, listener, joinPoint] for onPopupShow's fabricated join
 * point.
 */
public class SetDismissListenerInvoker extends AroundClosure {
    public SetDismissListenerInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // run ignores the objects passed by proceed and installs state[2], so proceeding with any
        // argument sets the stored listener.
        Object[] state = this.state;
        AopAspect aspect = (AopAspect)state[0];
        PopupWindow popupWindow = (PopupWindow) state[1];
        PopupWindow.OnDismissListener listener = (PopupWindow.OnDismissListener)state[2];
        JoinPoint thisJoinPoint = (JoinPoint)state[3];
        AopAspect.callSetOnDismissListener(aspect, popupWindow, listener, thisJoinPoint);
        return null;
    }
}
