/*
 * Wraps the close icon's listener assignment so the tracking aspect can proceed into it; run
 * ignores its argument and unpacks the dialog, image view, listener and join point captured by
 * BlurDialog.createDialog.
 */
package com.dortania.consumerspeed.widget;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Performs the close button's setOnClickListener call for the tracking aspect
public class BlurDialogClickClosure extends AroundClosure{
    public BlurDialogClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        BlurDialog.setImageClickListener((BlurDialog) state[0],(ImageView) state[1],(View.OnClickListener) state[2],(JoinPoint) state[3]);
        return null;
    }
}
