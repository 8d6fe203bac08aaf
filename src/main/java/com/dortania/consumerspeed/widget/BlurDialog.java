/*
 * Builds a bottom-anchored, full-width dialog from a layout that holds a message, an optional
 * close icon and a slot for a caller's view, all configured through the nested Builder.
 * Builder.show creates one BlurDialog on first use and reuses it after that, and the constructor
 * builds the Dialog at once. The close-listener assignment and the show call are not made
 * directly. Each is packed with a join point into a closure and handed to the tracking aspect, and
 * the closure's run reaches the static helpers that make the real call. Throwables raised inside
 * are rethrown unchanged through rethrow.
 */
package com.dortania.consumerspeed.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BlurDialog {
    /**
     * Static descriptions of the two intercepted calls, built once in the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart closeClickStaticPart;
    private static JoinPoint.StaticPart showStaticPart;
    /**
     * Supplies the context, message, colour, custom view and cancel flag, and is read only while
     * createDialog runs.
     */
    private Builder builder;
    /**
     * Replaced each time createDialog runs; dismiss and show check it for null before use.
     */
    private Dialog dialog;

    static {
        initStaticParts();
    }

    public BlurDialog(Builder builder) {
        this.builder = builder;
        createDialog();
    }

    // Join point descriptions handed to the tracking aspect
    private static void initStaticParts() {
        Factory factory = new Factory("BlurDialog.java", BlurDialog.class);
        closeClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l",
                "", "void"), 47);
        showStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "android.app.Dialog", "", "", "", "void"), 69);
    }

    /**
     * Target of the click closure: performs the real setOnClickListener, while the dialog and join
     * point arguments are carried for the aspect and not used here.
     */
    static final void setImageClickListener(BlurDialog blurDialog, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of the show closure; only the dialog argument is used.
     */
    static final void showDialog(BlurDialog blurDialog, Dialog dialog, JoinPoint joinPoint) {
        dialog.show();
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so repeated calls have no
     * effect.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates the layout with no parent, fills it from the builder, then wraps it in a styled
     * Dialog; show needs this to have run, which the constructor ensures.
     */
    public void createDialog() {
        try {
            View view = LayoutInflater.from(builder.context).inflate(R.layout.layout_blur_dialog, null);
            TextView messageTextView = (TextView) view.findViewById(R.id.tv_blur_message);
            ImageView closeImageView = (ImageView) view.findViewById(R.id.image_blur_close);
            FrameLayout customLayout = (FrameLayout) view.findViewById(R.id.blur_content);
            // Concatenating with an empty string turns the message into a String; a null message
            // becomes the text "null".
            messageTextView.setText(builder.message + "");
            // Zero means no colour was chosen, so the layout's own background stays; a colour
            // whose int value is 0 therefore cannot be applied here.
            if (builder.backgroundColor != 0) {
                view.setBackgroundColor(builder.backgroundColor);
            }
            // A non-cancelable dialog gets its close icon set to GONE, so the icon takes no space
            // and no close listener is attached.
            if (builder.cancelable) {
                closeImageView.setVisibility(View.VISIBLE);
                // The close listener is set through the tracking aspect
                View.OnClickListener closeListener = v -> dismiss();
                JoinPoint joinPoint = Factory.makeJP(closeClickStaticPart, this, closeImageView, closeListener);
                AopAspect aspect = AopAspect.getInstance();
                // The closure reads this array by position: dialog, image view, listener, join
                // point.
                Object[] closureArgs = {this, closeImageView, closeListener, joinPoint};
                aspect.onClickListenerSet(new BlurDialogClickClosure(closureArgs).linkClosureAndJoinPoint(4112), closeListener);
            } else {
                closeImageView.setVisibility(View.GONE);
            }
            if (builder.customView != null) {
                // Clears whatever the layout placed in the slot so that only the caller's view
                // shows.
                customLayout.removeAllViews();
                customLayout.addView(builder.customView);
            }
            dialog = new Dialog(builder.context, R.style.blur_dialog_style);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height gives a full-width
            // sheet as tall as its content, and the soft keyboard stays hidden when it opens.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Shows only when a dialog exists and is not already visible, so a second call while it is
     * showing does nothing.
     */
    public void show() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                // The dialog is shown through the tracking aspect
                JoinPoint joinPoint = Factory.makeJP(showStaticPart, this, dialog);
                AopAspect aspect = AopAspect.getInstance();
                // Packed as BlurDialog, Dialog, join point, in the order BlurDialogShowClosure.run
                // casts them.
                Object[] closureArgs = {this, dialog, joinPoint};
                aspect.aroundDialogShow(new BlurDialogShowClosure(closureArgs).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged and callers need no throws clause.
        throw (T) thrown;
    }

    public static class Builder {
        private Context context;
        private String message;
        private View customView;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Stays 0 unless set elsewhere, which createDialog treats as no colour.
         */
        private int backgroundColor;
        /**
         * Cached so that repeated show calls reuse one dialog.
         */
        private BlurDialog blurDialog;
        /**
         * The first call builds the dialog from the builder's current values. Later calls only
         * show it again, so values changed after that first call are not applied.
         */
        public void show() {
            if (blurDialog == null) {
                blurDialog = new BlurDialog(this);
            }
            blurDialog.show();
        }
    }
}
