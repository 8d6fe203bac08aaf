/*
 * Implements a centred, styled loading dialog whose content comes from a layout, and keeps the
 * last direct TextView child as its message view. The constructor registers the dialog as its own
 * dismiss listener, routing that call through the tracking aspect in a closure that ends in
 * setDismissListener. It then sizes the window to the host activity's visible frame minus a scaled
 * margin. The context must be an Activity, because the constructor reads that activity's window.
 */
package com.dortania.consumerspeed.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.dortania.widget.source.autolayout.utils.AutoUtils;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoadingDialog extends Dialog implements DialogInterface.OnDismissListener {
    private static JoinPoint.StaticPart dismissListenerStaticPart;
    private TextView messageView;

    static {
        initStaticParts();
    }

    public LoadingDialog(Context context) {
        super(context, R.style.style_common_loading_dialog);
        try {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
            setContentView(viewGroup);
            // Only direct children are scanned, and a later TextView replaces an earlier one; if
            // there is none, messageView stays null.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof TextView) {
                    messageView = (TextView) childView;
                }
            }
            setCanceledOnTouchOutside(false);
            // The dismiss listener is set through the tracking aspect
            JoinPoint joinPoint = Factory.makeJP(dismissListenerStaticPart, this, this, this);
            AopAspect aspect = AopAspect.getInstance();
            // The closure reads this array by position: caller, target and listener are all this
            // dialog, followed by the join point.
            Object[] closureArgs = {this, this, this, joinPoint};
            aspect.onDialogDismissListenerSet(new LoadingDialogDismissClosure(closureArgs).linkClosureAndJoinPoint(4112), this);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The visible display frame is the part of the window not covered by system
            // decorations; the Activity cast throws ClassCastException for any other context, and
            // the catch below rethrows it unchanged.
            Rect rect = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The height is the visible frame's height less AutoUtils' scaled size for 140; for
            // example, a 1800 px frame with a scaled value of 210 px gives 1590 px.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, rect.height() - AutoUtils.getPercentHeightSize(140));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Join point description handed to the tracking aspect
    private static void initStaticParts() {
        Factory factory = new Factory("LoadingDialog.java", LoadingDialog.class);
        dismissListenerStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnDismissListener", "com.dortania.consumerspeed.widget.LoadingDialog",
                "android.content.DialogInterface$OnDismissListener", "listener", "", "void"), 40);
    }

    /**
     * Performs the real setOnDismissListener on target; the other arguments are carried for the
     * aspect.
     */
    static final void setDismissListener(LoadingDialog loadingDialog, LoadingDialog target, DialogInterface.OnDismissListener listener, JoinPoint joinPoint) {
        target.setOnDismissListener(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after each dismiss through the listener registered in the constructor, and leaves
        // the dialog non-cancelable for any later showing.
        setCancelable(false);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
