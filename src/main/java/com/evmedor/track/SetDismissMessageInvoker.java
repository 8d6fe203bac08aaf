package com.evmedor.track;

import android.app.Dialog;
import android.os.Message;

import j.a.b.a.a;

/**
 * Replays a deferred setDismissMessage call from a state array in a fixed order.
 */
public class SetDismissMessageInvoker extends a {
    public SetDismissMessageInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        // The layout must match the array built in interceptDismissMessage: aspect, dialog,
        // message, join point.
        Object[] state = this.state;
        AopAspect aspect = (AopAspect)state[0];
        Dialog dialog = (Dialog)state[1];
        Message message = (Message)state[2];
        j.a.a.a thisJoinPoint = (j.a.a.a)state[3];
        AopAspect.callSetDismissMessage(aspect, dialog, message, thisJoinPoint);
        return null;
    }
}
