/*
 * Full-screen prompt built from dialog_patch_cue: one button finishes the activity and the other
 * kills the current process. Each listener assignment goes through AopAspect.onClickListenerSet as
 * AspectJ around advice. The real setOnClickListener call is wrapped in the AjcClosure1 and
 * AjcClosure3 objects, and the finish call is reported to AopAspect.onActivityEvent before it
 * happens. The static join-point descriptors are built in the static initializer, before any
 * instance exists.
 */
package com.dortania.newcore.patchmanager.base;

import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dortania.core.R;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PatchCueDialogActivity extends FragmentActivity {
    /**
     * Static join-point descriptors: tjp_0 and tjp_1 describe the two setOnClickListener calls,
     * and tjp_2 describes the finish call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        // Must run at class initialisation so the descriptors are non-null when onCreate builds
        // join points from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PatchCueDialogActivity.java", PatchCueDialogActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener",
                        "l", "", "void"), 25);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener",
                        "l", "", "void"), 29);
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dortania.newcore.patchmanager.base.PatchCueDialogActivity", "", "",
                        "", "void"), 26);
    }

    /**
     * Body the closure runs when the aspect proceeds; the activity and join point are carried
     * along but only the view and listener are used.
     */
    static final void setOnClickListener_aroundBody0(PatchCueDialogActivity activity, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(PatchCueDialogActivity activity, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Any throwable, checked or not, is passed to rethrow$ and leaves onCreate unchanged.
        try {
            super.onCreate(savedInstanceState);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.dialog_patch_cue);
            // A touch outside the window does not finish the activity, so only the two buttons
            // close it.
            setFinishOnTouchOutside(false);
            //稍后处理，关闭弹窗
            View btnAfter = findViewById(R.id.dialogPatchAfter);
            // Reports the finish join point first; the activity finishes only if onActivityEvent
            // returns normally.
            View.OnClickListener afterListener = v -> {
                try {
                    JoinPoint finishPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    AopAspect.getInstance().onActivityEvent(finishPoint);
                    this.finish();
                } catch (Throwable throwable) {
                    throw rethrow$(throwable);
                }
            };
            JoinPoint afterPoint = Factory.makeJP(ajc$tjp_0, this, btnAfter, afterListener);
            AopAspect afterAspect = AopAspect.getInstance();
            Object[] afterState = {this, btnAfter, afterListener, afterPoint};
            // The button gets its listener only when onClickListenerSet proceeds with the closure,
            // which reads the state array in the order activity, view, listener, join point.
            afterAspect.onClickListenerSet(
                    new PatchCueDialogActivity$AjcClosure1(afterState).linkClosureAndJoinPoint(4112), afterListener);
            //立即处理，关闭进程
            View btnNow = findViewById(R.id.dialogPatchNow);
            // Ends the whole process at once rather than finishing the activity.
            View.OnClickListener nowListener = v -> Process.killProcess(Process.myPid());
            JoinPoint nowPoint = Factory.makeJP(ajc$tjp_1, this, btnNow, nowListener);
            AopAspect nowAspect = AopAspect.getInstance();
            Object[] nowState = {this, btnNow, nowListener, nowPoint};
            nowAspect.onClickListenerSet(
                    new PatchCueDialogActivity$AjcClosure3(nowState).linkClosureAndJoinPoint(4112), nowListener);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
