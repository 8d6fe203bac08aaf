package com.evmedor.track;

import org.aspectj.lang.JoinPoint;

import android.app.Dialog;
import android.os.Message;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds state as [aspect, dialog, message, joinPoint] for interceptDismissMessage.
 */
public class SetDismissMessageInvoker extends AroundClosure {
    public SetDismissMessageInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // run ignores the objects passed by proceed and sets state[2] as the dialog's dismiss
        // message.
        Object[] state = this.state;
        AopAspect aspect = (AopAspect)state[0];
        Dialog dialog = (Dialog)state[1];
        Message message = (Message)state[2];
        JoinPoint thisJoinPoint = (JoinPoint)state[3];
        AopAspect.callSetDismissMessage(aspect, dialog, message, thisJoinPoint);
        return null;
    }
}
