/*
 * Builds a modal dialog from the simple_modal_dialog layout, and the two convenience methods
 * funnel into showDialog with an empty confirm label and no confirm callback. showDialog does not
 * call setOnDismissListener, setOnClickListener or show itself. It wraps each call in a closure
 * with a join point and passes it to AopAspect, and the closures' run methods call back into the
 * package-private helpers below, which make the real call. The static descriptors those join
 * points are built from are created once, when the class loads.
 */
package com.dortania.consumerspeed.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.evmedor.track.AopAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogHelper {

    /**
     * One static descriptor per intercepted call, filled by initJoinPoints and read by every
     * showDialog call through Factory.makeJP.
     */
    private static JoinPoint.StaticPart dismissJoinPoint = null;
    private static JoinPoint.StaticPart cancelClickJoinPoint = null;
    private static JoinPoint.StaticPart showJoinPoint = null;
    private static JoinPoint.StaticPart confirmClickJoinPoint = null;

    static {
        // Runs before any showDialog call can execute, so makeJP never receives a null descriptor.
        initJoinPoints();
    }

    public interface DialogCallback {
        void onDialogAction(Dialog dialog);
    }

    /**
     * Single-button form: the label goes onto the layout's cancel button, whose click runs
     * okCallback and then dismisses, and no dismiss listener is set.
     */
    public static void showSimpleDialog(Context context, String content, String button, DialogCallback okCallback) {
        showDialogWithListener(context, content, button, okCallback, null);
    }

    public static void showDialogWithListener(Context context, String content, String button, DialogCallback okCallback, DialogInterface.OnDismissListener listener) {
        // An empty confirmText keeps the confirm button's layout text, and a null confirmCallback
        // makes a confirm click only dismiss.
        showDialog(context, content, button, "", okCallback, null, listener);
    }


    /**
     * Any Throwable raised while building the dialog is rethrown unchanged through sneakyThrow.
     */
    public static void showDialog(Context context, String content, String button, String confirmText, DialogCallback callback, DialogCallback confirmCallback, DialogInterface.OnDismissListener listener) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.simple_modal_dialog, null, false);
            TextView contentText = (TextView) layout.findViewById(R.id.huosuanzi_dialog_content);
            TextView cancelButton = (TextView) layout.findViewById(R.id.huosuanzi_cancel_btn);
            TextView confirmButton = (TextView) layout.findViewById(R.id.huosuanzi_confirm_btn);
            contentText.setText(content);
            if (!TextUtils.isEmpty(confirmText)) {
                confirmButton.setText(confirmText);
            }
            cancelButton.setText(button);
            dialog.setContentView(layout);
            if (listener != null) {
                // A null listener means no dismiss listener is registered, not even through
                // AopAspect; makeJP gets null as the executing object because this call site is
                // static.
                AopAspect.getInstance().onDialogDismissListenerSet(new DialogDismissCall(new Object[]{dialog, listener, Factory.makeJP(dismissJoinPoint, null, dialog, listener)}).linkClosureAndJoinPoint(16), listener);
            }
            // Callers must pass a non-null callback, since the cancel click calls it
            // unconditionally, before dismissing.
            View.OnClickListener cancelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onDialogAction(dialog);
                    dialog.dismiss();

                }
            };
            AopAspect.getInstance().onClickListenerSet(new CancelClickCall(new Object[]{cancelButton, cancelClickListener, Factory.makeJP(cancelClickJoinPoint, null, cancelButton, cancelClickListener)}).linkClosureAndJoinPoint(16), cancelClickListener);
            // Showing goes only through this DialogShowCall, handed to AopAspect.onDialogDismiss;
            // the dialog is displayed when the closure's run calls showDialogWindow.
            AopAspect.getInstance().onDialogDismiss(new DialogShowCall(new Object[]{dialog, Factory.makeJP(showJoinPoint, null, dialog)}).linkClosureAndJoinPoint(16));
            View.OnClickListener confirmClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmCallback != null) {
                        confirmCallback.onDialogAction(dialog);
                    }
                    dialog.dismiss();
                }
            };
            AopAspect.getInstance().onClickListenerSet(new ConfirmClickCall(new Object[]{confirmButton, confirmClickListener, Factory.makeJP(confirmClickJoinPoint, null, confirmButton, confirmClickListener)}).linkClosureAndJoinPoint(16), confirmClickListener);
            // One-shot pre-draw hook: it pins the window to the decor view's measured size
            // (measured 600x400 gives setLayout(600, 400)), removes itself so it fires once, and
            // returns false to cancel that draw so the next pass uses the new layout.
            dialog.getWindow().getDecorView().getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int draw_height = dialog.getWindow().getDecorView().getMeasuredHeight();
                        int draw_width = dialog.getWindow().getDecorView().getMeasuredWidth();
                        dialog.getWindow().setLayout(draw_width,
                            draw_height);
                        dialog.getWindow().getDecorView().getViewTreeObserver().
                                removeOnPreDrawListener(this);
                        return false;
                    }
                });
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_base_win);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only ends this branch for Java's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    private static void initJoinPoints() {
        // Each descriptor records a method-call signature (modifiers, name, declaring type,
        // parameter type and name, return type); the two setOnClickListener descriptors have
        // identical signatures.
        Factory factory = new Factory("MyDialog.java", DialogHelper.class);
        dismissJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnDismissListener", "android.app.Dialog", "android.content.DialogInterface$OnDismissListener", "listener", "", "void"), 35);
        cancelClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 37);
        showJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "android.app.Dialog", "", "", "", "void"), 44);
        confirmClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 45);
    }

    /**
     * Target of CancelClickCall; ConfirmClickCall uses the identical setConfirmClickListener.
     */
    static final void setCancelClickListener(TextView textView, View.OnClickListener onClickListener, JoinPoint jp) {
        textView.setOnClickListener(onClickListener);
    }

    static final void setConfirmClickListener(TextView textView, View.OnClickListener onClickListener, JoinPoint jp) {
        textView.setOnClickListener(onClickListener);
    }

    static final void setDialogDismissListener(Dialog dialog, DialogInterface.OnDismissListener onDismissListener, JoinPoint jp) {
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Target of DialogShowCall.run, the only place the dialog is shown.
     */
    static final void showDialogWindow(Dialog dialog, JoinPoint jp) {
        dialog.show();
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so nothing must be declared; the
        // erased cast never fails.
        throw (T) thrown;
    }
}
