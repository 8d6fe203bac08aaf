/*
 * Receives intercepted calls on activities, fragments, dialogs, popups, views and listener
 * setters, and reports them to EventTracker. Handlers first check a one-entry record of the last
 * call so that back-to-back repeats are reported once. Setter handlers replace the app's listener
 * or dismiss message with a wrapper that runs the original and then reports. For dialogs and
 * popups, the aspect builds its own join points and runs the setter through an AroundClosure so
 * the replacement goes through the same setter handler. The single instance is built in the static
 * block.
 */
package com.evmedor.track;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.ref.WeakReference;

/**
 * 切面类
 */
public class AopAspect {

    /**
     * Set only by createInstance. Null means the static block's construction threw.
     */
    public static AopAspect INSTANCE = null;
    /**
     * Built in initJoinPoints and used by Factory.makeJP when the aspect issues its own
     * setDismissMessage and setOnDismissListener calls.
     */
    private static JoinPoint.StaticPart setDismissMessagePart = null;
    private static JoinPoint.StaticPart setOnDismissListenerPart = null;
    /**
     * Stored so getInstance can pass it as the cause of NoAspectBoundException.
     */
    private  static Throwable initError;

    /**
     * The last recorded call is shared by every handler through isSameCall and isSameCallWithArg.
     * Weak references keep the record from holding views, dialogs or arguments alive.
     */
    WeakReference<Object> lastTarget;
    String lastMethodName;
    /**
     * Starts as an empty reference so lastArgs.get() can run before any call has been recorded.
     */
    WeakReference<Object> lastArgs = new WeakReference<Object>(null);

    private AopAspect() {
    }

    static {
        // This runs outside the try, so an error here fails class initialization instead of
        // landing in initError.
        initJoinPoints();
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }

    }
    public static AopAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.evmedor.track.AopAspect", initError);
        } else {
            return INSTANCE;
        }
    }

    private static void createInstance() {
        INSTANCE = new AopAspect();
    }

    /** 是否相同的调用 */
    private boolean isSameCall(JoinPoint joinPoint) throws Throwable {
        // All comparisons are by identity, so a repeat needs the very same target object and the
        // very same args array, not equal ones.
        Object thisObj = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        String name = joinPoint.getSignature().getName(); //获取请求的方法名
        //对象、参数和方法名都与上次相同时视为重复调用
        if (lastTarget != null && lastTarget.get() == thisObj
                && lastArgs.get() == args && TextUtils.equals(lastMethodName, name)) {
            // A repeat still lets an around join point proceed once. Callers that return on true
            // therefore skip only the tracking, never the original call.
            if (joinPoint instanceof ProceedingJoinPoint)
                ((ProceedingJoinPoint) joinPoint).proceed();
            return true;
        }
        // The old weak reference is cleared before being replaced, and the record is then
        // overwritten with this call.
        if (lastTarget != null)
            lastTarget.clear();
        //记录本次调用
        lastMethodName = name;
        lastArgs = new WeakReference<>(args);
        lastTarget = new WeakReference<>(thisObj);

        return false;
    }

    private boolean isSameCallWithArg(JoinPoint joinPoint, Object arg) throws Throwable {
        Object thisObj = joinPoint.getTarget();
        String name = joinPoint.getSignature().getName(); //获取请求方法名
        // A repeat needs the same target, the same arg and the same method name. If the target
        // or arg differs, any arg whose class simple name starts with "Aop" also counts as a
        // repeat, and the call is not recorded.
        if (lastTarget != null && lastTarget.get() == thisObj &&
                lastArgs.get() == arg) {
            // The same target and arg with a different method name falls through to recording,
            // which does not happen for the Aop branch below.
            if (TextUtils.equals(lastMethodName, name))
                return true;
        }else if (arg != null && arg.getClass().getSimpleName().startsWith("Aop")) {
            return true;
        }
        // Not a repeat, so the record is replaced. For example, two consecutive
        // setOnClickListener(l) calls on view v: the first records v, l and the name and returns
        // false, and the second matches all three and returns true.
        if (lastTarget != null)
            lastTarget.clear();
        lastMethodName = name;
        lastArgs = new WeakReference<>(arg);
        lastTarget = new WeakReference<>(thisObj);

        return false;
    }

    public void onReflectiveInvoke(JoinPoint joinPoint) throws Throwable {
        // The call is recorded before the signature check, so dropped non-method signatures still
        // count for the next repeat test.
        if (isSameCall(joinPoint))
            return;
        Signature signature = joinPoint.getSignature();
        // Only signatures of type MethodSignature are dispatched; others are dropped after being
        // recorded.
        if (!(signature instanceof MethodSignature)) {
            return;
        }

        MethodSignature sig = (MethodSignature) signature;
        Class clazz = sig.getReturnType(); //方法返回类型
        String methodName = sig.getName(); //获取方法名
        Object obj = joinPoint.getTarget();
        Class[] paramClasses = sig.getParameterTypes();  //方法声明的参数类型
        Object[] params = joinPoint.getArgs(); //方法的参数
        //派发方法调用的信息
        EventTracker.getInstance().dispatchMethodCall(clazz, obj, methodName, paramClasses, params);
    }

    public void onNestedScrollInvoke(JoinPoint joinPoint) throws Throwable {
        // The first argument serves as the repeat key, so the intercepted method must take at
        // least one argument. The target must be a NestedScrollView.
        if (isSameCallWithArg(joinPoint, joinPoint.getArgs()[0]))
            return;
        EventTracker.getInstance().onScrollChanged((NestedScrollView) joinPoint.getTarget());
    }

    public void onPopupDismissListenerSet(ProceedingJoinPoint thisJoinPoint, PopupWindow.OnDismissListener listener) throws Throwable {
        // A repeat passes the listener as given. Otherwise it is wrapped together with the
        // PopupWindow taken from the join point target.
        if (checkSameCallWithArg(this, thisJoinPoint, listener)) {
            thisJoinPoint.proceed(new Object[]{listener});
        } else {
            PopupWindow popupWindow = (PopupWindow) thisJoinPoint.getTarget();
            thisJoinPoint.proceed(new Object[]{new PopupDismissListenerWrapper(listener, popupWindow)});
        }
    }

    public void onPopupShow(JoinPoint joinPoint) throws Throwable {
        if (isSameCall(joinPoint))
            return;

        PopupWindow popupWin = (PopupWindow) joinPoint.getTarget();
        try {
            Reflector popup = Reflector.wrap(popupWin);
            // This reads PopupWindow's private field by reflection. A null listener is wrapped
            // too, since the wrapper skips a null delegate.
            PopupWindow.OnDismissListener listener = popup.getFieldValue("mOnDismissListener");
            if (!PopupDismissListenerWrapper.isWrapped(listener)) {
                PopupDismissListenerWrapper wrapper = new PopupDismissListenerWrapper(listener, popupWin);
                // The fabricated join point has popupWin as target and wrapper as argument, so
                // onPopupDismissListenerSet sees the popup. The closure's run installs state[2]
                // whatever arguments proceed passes.
                JoinPoint thisJoinPoint = Factory.makeJP(setOnDismissListenerPart, this, popupWin, wrapper);
                AopAspect aspect = AopAspect.getInstance();
                Object[] state = new Object[]{this, popupWin, wrapper, thisJoinPoint};
                aspect.onPopupDismissListenerSet(new SetDismissListenerInvoker(state).linkClosureAndJoinPoint(4112), wrapper);
            }
        } catch (Exception e) {
            // Reflection failures are only printed, and onPopupShown below is still reported.
            e.printStackTrace();
        }

        EventTracker.getInstance().onPopupShown(popupWin);
    }

    public void onClickListenerSet(ProceedingJoinPoint thisJoinPoint, View.OnClickListener listener) throws Throwable {
        //包装点击监听器，添加数据统计记录
        if (listener != null && !checkSameCallWithArg(this, thisJoinPoint, listener))
            thisJoinPoint.proceed(new Object[]{
                    new ClickListenerWrapper(listener)
            });
        else
            //原样传入参数
            thisJoinPoint.proceed(new Object[]{listener});
    }

    public void onLongClickListenerSet(ProceedingJoinPoint thisJoinPoint, View.OnLongClickListener listener) throws Throwable {
        if (listener != null && !checkSameCallWithArg(this, thisJoinPoint, listener))
            thisJoinPoint.proceed(new Object[]{
                    new LongClickListenerWrapper(listener)
            });
        else
            thisJoinPoint.proceed(new Object[]{listener});
    }

    public void onRefreshListenerSet(ProceedingJoinPoint thisJoinPoint, SwipeRefreshLayout.OnRefreshListener listener) throws Throwable {
        // A null refresh listener is never wrapped, because RefreshListenerWrapper calls its
        // delegate without a null check.
        if (listener == null || checkSameCallWithArg(this, thisJoinPoint, listener)) {
            thisJoinPoint.proceed(new Object[]{listener});
        } else {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) thisJoinPoint.getTarget();
            thisJoinPoint.proceed(new Object[]{new RefreshListenerWrapper(listener, refreshLayout)});
        }

    }

    public void aroundDialogShow(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // The original show completes before any tracking runs.
        thisJoinPoint.proceed();
        onDialogShow(thisJoinPoint, (Dialog) thisJoinPoint.getTarget());
    }

    public void onDialogShow(JoinPoint thisJoinPoint, Dialog dialog) throws Throwable {
        if (isSameCallWithArg(thisJoinPoint, dialog))
            return;
        //拦截Dialog的关闭消息
        interceptDismissMessage(dialog);

        EventTracker.getInstance().onDialogDismiss(dialog);
    }


    private void interceptDismissMessage(Dialog dialog) {
        try {
            try {
                // This reads Dialog's private dismiss message by reflection. It may be null, and
                // then DialogDismissListener simply sends nothing of its own.
                Message msg = Reflector.wrap(dialog).getFieldValue("mDismissMessage");
                if (!DialogDismissListener.isTrackedMessage(msg)) {
                    //从跟踪线程获取消息
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(msg, dialog);
                    // The obtained message targets the track thread and carries the listener as
                    // its callback. A null result leaves the dialog unchanged.
                    Message trackedMsg = EventTracker.getInstance().getTaskQueue().obtainMessage(dialogDismissListener);
                    if (trackedMsg != null) {
                        JoinPoint thisJoinPoint = Factory.makeJP(setDismissMessagePart, this, dialog, trackedMsg);
                        AopAspect aspect = AopAspect.getInstance();
                        Object[] state = new Object[]{this, dialog, trackedMsg, thisJoinPoint};
                        // trackedMsg already counts as tracked, so onDismissMessageSet proceeds
                        // with it unchanged and the closure calls
                        // dialog.setDismissMessage(trackedMsg).
                        aspect.onDismissMessageSet(new SetDismissMessageInvoker(state).linkClosureAndJoinPoint(4112), trackedMsg);
                    }
                }
            } catch (Exception e) {
                // Reflection or setter exceptions are only printed, and the dialog keeps its old
                // message.
                e.printStackTrace();
            }
        } catch (Throwable undeclared) {
            //原样抛出未声明的异常
            throw rethrow(undeclared);
        }
    }

    public void onDismissMessageSet(ProceedingJoinPoint thisJoinPoint, Message msg) throws Throwable {
        if (checkSameCallWithArg(this, thisJoinPoint, msg)) {
            thisJoinPoint.proceed(new Object[]{msg});
        } else {
            Dialog dialog = (Dialog) thisJoinPoint.getTarget();
            // Only an untracked message is wrapped. One the aspect installed earlier is passed
            // through, which keeps it from being wrapped twice.
            if (!DialogDismissListener.isTrackedMessage(msg)) {
                DialogDismissListener dialogDismissListener = new DialogDismissListener(msg, dialog);
                Message trackedMsg = EventTracker.getInstance().getTaskQueue().obtainMessage(dialogDismissListener);
                // obtainMessage returns null when the handler is absent; the app's message is kept.
                thisJoinPoint.proceed(new Object[]{trackedMsg != null ? trackedMsg : msg});
            } else {
                thisJoinPoint.proceed(new Object[]{msg});
            }

        }
    }


    public void onDialogDismissListenerSet(ProceedingJoinPoint thisJoinPoint, DialogInterface.OnDismissListener listener) throws Throwable {
        if (checkSameCallWithArg(this, thisJoinPoint, listener)){
            thisJoinPoint.proceed(new Object[]{listener});
        }else {
            //将要设置的参数包装一下在设置进去
            Dialog dialog = (Dialog) thisJoinPoint.getTarget();
            // The two-argument constructor sets up the listener role, with no message to resend.
            thisJoinPoint.proceed(new Object[]{
                    new DialogDismissListener(dialog, listener)
            });
        }

    }

    public void onDialogDismiss(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        //dialog关闭事件
        if (checkSameCall(this, thisJoinPoint))
            return;
        Dialog dialog = (Dialog) thisJoinPoint.getTarget();
        // Interception runs before proceed, so the tracked message is in place when the dismiss
        // itself runs.
        callInterceptDismissMessage(this, dialog);
        thisJoinPoint.proceed();
        notifyDialogDismissed(EventTracker.getInstance(), dialog);
    }

    /**
     * These static bridges let the closures and other handlers reach private instance methods
     * through an explicit aspect.
     */
    public static boolean checkSameCall(AopAspect aspect, JoinPoint joinPoint) throws Throwable {
        return aspect.isSameCall(joinPoint);
    }

    public static boolean checkSameCallWithArg(AopAspect aspect, JoinPoint joinPoint, Object arg) throws Throwable {
        return aspect.isSameCallWithArg(joinPoint, arg);
    }

    public static void callInterceptDismissMessage(AopAspect aspect, Dialog dialog) {
        aspect.interceptDismissMessage(dialog);
    }

    public static void notifyDialogDismissed(EventTracker tracker, Dialog dialog) {
        tracker.onDialogDismiss(dialog);
    }

    static final void callSetDismissMessage(AopAspect aspect, Dialog dialog, Message msg, JoinPoint thisJoinPoint) {
        // This is the only place the closure path actually changes the dialog; aspect and
        // thisJoinPoint are carried but not read.
        dialog.setDismissMessage(msg);
    }

    static final void callSetOnDismissListener(AopAspect aspect, PopupWindow popupWindow, PopupWindow.OnDismissListener listener, JoinPoint thisJoinPoint) {
        popupWindow.setOnDismissListener(listener);
    }

    public void onActivityEvent(JoinPoint joinPoint) throws Throwable {
        // The target is cast to Activity, so this handler only suits join points on Activity
        // methods.
        if (isSameCall(joinPoint))
            return;
        Activity activity = (Activity) joinPoint.getTarget();
        EventTracker.getInstance().onActivityFinish(activity);
    }

    public void onFragmentState2(JoinPoint joinPoint) {
        // Each fragment handler passes a fixed int code with the target Fragment. Of these, only
        // onFragmentState12 filters repeats.
        EventTracker.getInstance().dispatchFragmentEvent(2, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState12(JoinPoint joinPoint) throws Throwable {
        if (isSameCall(joinPoint))
            return;
        EventTracker.getInstance().dispatchFragmentEvent(12, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState7(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(7, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState10(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(10, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState4(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(4, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState3(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(3, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState6(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(6, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState5(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(5, (Fragment) joinPoint.getTarget());
    }

    public void onFragmentState11(JoinPoint joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(11, (Fragment) joinPoint.getTarget());

    }

    public void onActivityStart(JoinPoint joinPoint) throws Throwable {
        // The Intent is both the repeat key and the source of the component.
        if (isSameCallWithArg(joinPoint, joinPoint.getArgs()[0]))
            return;
        //第一个参数是Intent
        Intent intent = (Intent) joinPoint.getArgs()[0];
        // The target is cast to Application, so a call on any other target throws
        // ClassCastException.
        Application app = (Application) joinPoint.getTarget();
        ComponentName componentName = intent.getComponent();
        // Implicit intents have no component. They are recorded for the repeat check but never
        // dispatched.
        if (componentName != null) {
            //派发事件
            EventTracker.getInstance().dispatchIntent(app, componentName.getClassName(), intent);
        }
    }

    public void onServiceStart(JoinPoint joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.getArgs()[0]))
            return;
        Intent intent = (Intent) joinPoint.getArgs()[0];
        // getThis gives the calling object, not the target, so this reports who made the call.
        Object context = joinPoint.getThis();
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            EventTracker.getInstance().dispatchStartActivity(context, componentName.getClassName(), intent);
        }
    }

    public void onViewClick(JoinPoint joinPoint, View view) throws Throwable {
        // The clicked view is the repeat key, so two consecutive clicks on the same view through
        // the same method report once.
        if (!isSameCallWithArg(joinPoint, view))
            EventTracker.getInstance().onButtonClick(view);
    }

    public void onDialogIntegerSet(JoinPoint joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.getArgs()[0]))
            return;
        Object[] params = joinPoint.getArgs();
        // The second argument is cast to Integer, and non-Dialog first arguments are ignored.
        if (params[0] instanceof Dialog) {
            EventTracker.getInstance().dispatchDialogState((Dialog) params[0], (Integer) params[1]);
        }
    }

    public void onViewEventInvoke(JoinPoint joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.getArgs()[0]))
            return;
        View view = (View) joinPoint.getArgs()[0];
        // The first argument is cast to View, so a non-View argument throws ClassCastException.
        EventTracker.getInstance().onViewTouch(view);
    }

    public void onViewActionInvoke(JoinPoint joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.getArgs()[0]))
            return;
        View view = (View) joinPoint.getArgs()[0];
        EventTracker.getInstance().onViewFocus(view);
    }

    private static void initJoinPoints() {
        // Builds static parts that describe the two setter calls the aspect issues itself. The
        // file name and class identify their source.
        Factory factory = new Factory("AopAspect.java", AopAspect.class);

        setDismissMessagePart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setDismissMessage", "android.app.Dialog",
                        "android.os.Message", "msg", "", "void"), 184);

        setOnDismissListenerPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnDismissListener", "android.widget.PopupWindow",
                        "android.widget.PopupWindow$OnDismissListener", "onDismissListener", "", "void"), 264);
    }

    /**
     * The cast to T is erased and unchecked, so any Throwable, checked or not, is thrown as is.
     * The return type lets callers write throw rethrow(e) so flow analysis sees an exit.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
