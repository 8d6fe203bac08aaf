package com.evmedor.track;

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

import j.a.a.a;
import j.a.a.c;

import java.lang.ref.WeakReference;

/**
 * 切面类
 */
public class AopAspect {

    public static AopAspect INSTANCE = null;
    private static a.a_2 setDismissMessagePart = null;
    private static a.a_2 setOnDismissListenerPart = null;
    private  static Throwable initError;

    /**
     * Only the most recent call is remembered, and every advice method shares it, so any call in
     * between breaks repeat detection. Weak references keep this record from holding views,
     * dialogs or arguments alive.
     */
    WeakReference<Object> lastTarget;
    String lastMethodName;
    WeakReference<Object> lastArgs = new WeakReference<Object>(null);

    private AopAspect() {
    }

    static {
        // This runs outside the try, so a failure here fails class initialization outright.
        initJoinPoints();
        try {
            createInstance();
        } catch (Throwable e) {
            // The failure is kept so getInstance can report it as the cause.
            initError = e;
        }

    }
    public static AopAspect getInstance() {
        if (INSTANCE == null) {
            throw new j.a.a.b("com.evmedor.track.AopAspect", initError);
        } else {
            return INSTANCE;
        }
    }

    private static void createInstance() {
        INSTANCE = new AopAspect();
    }

    /** 是否相同的调用 */
    private boolean isSameCall(a joinPoint) throws Throwable {
        Object thisObj = joinPoint.b();
        Object[] arg = joinPoint.c();
        String name = joinPoint.a().getName(); //获取请求的方法名
        //对象、参数和方法名都与上次相同时视为重复调用
        if (lastTarget != null && lastTarget.get() == thisObj
                && lastArgs.get() == arg && TextUtils.equals(lastMethodName, name)) {
            if (joinPoint instanceof c)
                ((c) joinPoint).d();
            return true;
        }
        if (lastTarget != null)
            lastTarget.clear();
        //记录本次调用
        lastMethodName = name;
        lastArgs = new WeakReference<>(arg);
        lastTarget = new WeakReference<>(thisObj);

        return false;
    }

    private boolean isSameCallWithArg(a joinPoint, Object arg) throws Throwable {
        Object thisObj = joinPoint.b();
        String name = joinPoint.a().getName(); //获取请求方法名
        // A repeat needs the same b() object, the same arg and the same method name. If the target
        // or arg differs, any arg whose class simple name starts with "Aop" also counts as a
        // repeat, and the call is not recorded.
        if (lastTarget != null && lastTarget.get() == thisObj &&
                lastArgs.get() == arg) {
            if (TextUtils.equals(lastMethodName, name))
                return true;
        }else if (arg != null && arg.getClass().getSimpleName().startsWith("Aop")) {
            return true;
        }
        if (lastTarget != null)
            lastTarget.clear();
        lastMethodName = name;
        lastArgs = new WeakReference<>(arg);
        lastTarget = new WeakReference<>(thisObj);

        return false;
    }

    public void onReflectiveInvoke(a joinPoint) throws Throwable {
        if (isSameCall(joinPoint))
            return;
        j.a.a.d_2 signature = joinPoint.a();
        // Only signatures of type j.a.a.e.b are dispatched; others are dropped after being
        // recorded.
        if (!(signature instanceof j.a.a.e.b)) {
            return;
        }

        j.a.a.e.b sig = (j.a.a.e.b) signature;
        Class clazz = sig.getReturnType(); //方法返回类型
        String methodName = sig.getName(); //获取方法名
        Object obj = joinPoint.b();
        Class[] paramClasses = ((j.a.a.e.b) signature).a();  //方法声明的参数类型
        Object[] params = joinPoint.c(); //方法的参数
        //派发方法调用的信息
        EventTracker.getInstance().dispatchMethodCall(clazz, obj, methodName, paramClasses, params);
    }

    public void onNestedScrollInvoke(a joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.c()[0]))
            return;
        EventTracker.getInstance().onScrollChanged((NestedScrollView) joinPoint.b());
    }

    public void onPopupDismissListenerSet(c thisJoinPoint, PopupWindow.OnDismissListener listener) throws Throwable {
        if (checkSameCallWithArg(this, thisJoinPoint, listener)) {
            thisJoinPoint.e(new Object[]{listener});
        } else {
            PopupWindow popupWindow = (PopupWindow) thisJoinPoint.b();
            // The popup is captured so the wrapper can report which popup was dismissed.
            thisJoinPoint.e(new Object[]{new PopupDismissListenerWrapper(listener, popupWindow)});
        }
    }

    public void onPopupShow(a joinPoint) throws Throwable {
        if (isSameCall(joinPoint))
            return;

        PopupWindow popupWin = (PopupWindow) joinPoint.b();
        try {
            Reflector mPopup = Reflector.wrap(popupWin);
            // Reads the current listener by reflection. The isWrapped check keeps repeated shows
            // from nesting wrappers; a null listener is still wrapped.
            PopupWindow.OnDismissListener listener = mPopup.getFieldValue("mOnDismissListener");
            if (!PopupDismissListenerWrapper.isWrapped(listener)) {
                PopupDismissListenerWrapper wrapper = new PopupDismissListenerWrapper(listener, popupWin);
                a thisJoinPoint = j.a.b.b.b.c(setOnDismissListenerPart, this, popupWin, wrapper);
                AopAspect aspect = AopAspect.getInstance();
                Object[] state = new Object[]{this, popupWin, wrapper, thisJoinPoint};
                aspect.onPopupDismissListenerSet(new SetDismissListenerInvoker(state).linkClosureAndJoinPoint(4112), wrapper);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        EventTracker.getInstance().onPopupDismissed(popupWin);
    }

    public void onClickListenerSet(c thisJoinPoint, View.OnClickListener listener) throws Throwable {
        //包装点击监听器，添加数据统计记录
        if (listener != null && !checkSameCallWithArg(this, thisJoinPoint, listener))
            thisJoinPoint.e(new Object[]{
                    new ClickListenerWrapper(listener)
            });
        else
            //原样传入参数
            thisJoinPoint.e(new Object[]{listener});
    }

    public void onLongClickListenerSet(c thisJoinPoint, View.OnLongClickListener listener) throws Throwable {
        if (listener != null && !checkSameCallWithArg(this, thisJoinPoint, listener))
            thisJoinPoint.e(new Object[]{
                    new LongClickListenerWrapper(listener)
            });
        else
            thisJoinPoint.e(new Object[]{listener});
    }

    public void onRefreshListenerSet(c thisJoinPoint, SwipeRefreshLayout.OnRefreshListener listener) throws Throwable {
        // As with clicks, null passes through, so RefreshListenerWrapper can call its delegate
        // without a check.
        if (listener == null || checkSameCallWithArg(this, thisJoinPoint, listener)) {
            thisJoinPoint.e(new Object[]{listener});
        } else {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) thisJoinPoint.b();
            thisJoinPoint.e(new Object[]{new RefreshListenerWrapper(listener, refreshLayout)});
        }

    }

    public void onDialogShow(a thisJoinPoint, Dialog dialog) throws Throwable {
        if (isSameCallWithArg(thisJoinPoint, dialog))
            return;
        //拦截Dialog的关闭消息
        interceptDismissMessage(dialog);

        EventTracker.getInstance().onDialogDismiss(dialog);
    }


    /**
     * Replaces the dialog's dismiss message with one whose callback runs on the tracking thread. A
     * message already tracked is left alone, so it is not wrapped twice.
     */
    private void interceptDismissMessage(Dialog dialog) {
        try {
            try {
                Message msg = Reflector.wrap(dialog).getFieldValue("mDismissMessage");
                if (!DialogDismissListener.isTrackedMessage(msg)) {
                    //从跟踪线程获取消息
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(msg, dialog);
                    Message msg2 = EventTracker.getInstance().getTaskQueue().obtainMessage(dialogDismissListener);
                    // obtainMessage returns null when the handler is absent; the dialog is then
                    // left unchanged.
                    if (msg2 != null) {
                        a thisJoinPoint = j.a.b.b.b.c(setDismissMessagePart, this, dialog, msg2);
                        AopAspect aspect = AopAspect.getInstance();
                        Object[] state = new Object[]{this, dialog, msg2, thisJoinPoint};
                        aspect.onDismissMessageSet(new SetDismissMessageInvoker(state).linkClosureAndJoinPoint(4112), msg2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable undeclared) {
            //原样抛出未声明的异常
            throw rethrow(undeclared);
        }
    }

    public void onDismissMessageSet(c thisJoinPoint, Message msg) throws Throwable {
        if (checkSameCallWithArg(this, thisJoinPoint, msg)) {
            thisJoinPoint.e(new Object[]{msg});
        } else {
            Dialog dialog = (Dialog) thisJoinPoint.b();
            // An already tracked message is passed through, so repeated calls never chain
            // wrappers.
            if (!DialogDismissListener.isTrackedMessage(msg)) {
                DialogDismissListener dialogDismissListener = new DialogDismissListener(msg, dialog);
                Message msg2 = EventTracker.getInstance().getTaskQueue().obtainMessage(dialogDismissListener);
                thisJoinPoint.e(new Object[]{msg2});
            } else {
                thisJoinPoint.e(new Object[]{msg});
            }

        }
    }


    public void onDialogDismissListenerSet(c thisJoinPoint, DialogInterface.OnDismissListener listener) throws Throwable {
        if (checkSameCallWithArg(this, thisJoinPoint, listener)){
            thisJoinPoint.e(new Object[]{listener});
        }else {
            //将要设置的参数包装一下在设置进去
            Dialog dialog = (Dialog) thisJoinPoint.b();
            thisJoinPoint.e(new Object[]{
                    new DialogDismissListener(dialog, listener)
            });
        }

    }

    public void onDialogDismiss(c thisJoinPoint) throws Throwable {
        //dialog关闭事件
        if (checkSameCall(this, thisJoinPoint))
            return;
        Dialog dialog = (Dialog) thisJoinPoint.b();
        // The dismiss message is replaced before d() is called, so the replacement is already in
        // place at that point.
        callInterceptDismissMessage(this, dialog);
        thisJoinPoint.d();
        notifyDialogDismissed(EventTracker.getInstance(), dialog);
    }

    public static boolean checkSameCall(AopAspect aspect, a joinPoint) throws Throwable {
        return aspect.isSameCall(joinPoint);
    }

    public static boolean checkSameCallWithArg(AopAspect aspect, a joinPoint, Object arg) throws Throwable {
        return aspect.isSameCallWithArg(joinPoint, arg);
    }

    public static void callInterceptDismissMessage(AopAspect aspect, Dialog dialog) {
        aspect.interceptDismissMessage(dialog);
    }

    public static void notifyDialogDismissed(EventTracker tracker, Dialog dialog) {
        tracker.onDialogDismiss(dialog);
    }

    static final void callSetDismissMessage(AopAspect aspect, Dialog dialog, Message msg, a thisJoinPoint) {
        dialog.setDismissMessage(msg);
    }

    static final void callSetOnDismissListener(AopAspect aspect, PopupWindow popupWindow, PopupWindow.OnDismissListener listener, a thisJoinPoint) {
        popupWindow.setOnDismissListener(listener);
    }

    public void onActivityEvent(a joinPoint) throws Throwable {
        if (isSameCall(joinPoint))
            return;
        Activity activity = (Activity) joinPoint.b();
        EventTracker.getInstance().onActivityFinish(activity);
    }

    public void onFragmentState2(a joinPoint) {
        // Only states 12 and 11's neighbours differ: just state 12 is deduplicated; the other
        // states dispatch on every call.
        EventTracker.getInstance().dispatchFragmentEvent(2, (Fragment) joinPoint.b());
    }

    public void onFragmentState12(a joinPoint) throws Throwable {
        if (isSameCall(joinPoint))
            return;
        EventTracker.getInstance().dispatchFragmentEvent(12, (Fragment) joinPoint.b());
    }

    public void onFragmentState7(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(7, (Fragment) joinPoint.b());
    }

    public void onFragmentState10(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(10, (Fragment) joinPoint.b());
    }

    public void onFragmentState4(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(4, (Fragment) joinPoint.b());
    }

    public void onFragmentState3(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(3, (Fragment) joinPoint.b());
    }

    public void onFragmentState6(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(6, (Fragment) joinPoint.b());
    }

    public void onFragmentState5(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(5, (Fragment) joinPoint.b());
    }

    public void onFragmentState11(a joinPoint) {
        EventTracker.getInstance().dispatchFragmentEvent(11, (Fragment) joinPoint.b());

    }

    public void onActivityStart(a joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.c()[0]))
            return;
        //第一个参数是Intent
        Intent intent = (Intent) joinPoint.c()[0];
        Application app = (Application) joinPoint.b();
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            //派发事件
            EventTracker.getInstance().dispatchIntent(app, componentName.getClassName(), intent);
        }
    }

    public void onServiceStart(a joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.c()[0]))
            return;
        Intent intent = (Intent) joinPoint.c()[0];
        Object context = joinPoint.g();
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            EventTracker.getInstance().dispatchStartActivity(context, componentName.getClassName(), intent);
        }
    }

    public void onViewClick(a joinPoint, View view) throws Throwable {
        if (!isSameCallWithArg(joinPoint, view))
            EventTracker.getInstance().onButtonClick(view);
    }

    public void onDialogIntegerSet(a joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.c()[0]))
            return;
        Object[] params = joinPoint.c();
        // Dispatches only when the first argument is a Dialog; the second argument is cast to
        // Integer.
        if (params[0] instanceof Dialog) {
            EventTracker.getInstance().dispatchDialogState((Dialog) params[0], (Integer) params[1]);
        }
    }

    public void onViewEventInvoke(a joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.c()[0]))
            return;
        View view = (View) joinPoint.c()[0];
        EventTracker.getInstance().onViewEvent(view);
    }

    public void onViewActionInvoke(a joinPoint) throws Throwable {
        if (isSameCallWithArg(joinPoint, joinPoint.c()[0]))
            return;
        View view = (View) joinPoint.c()[0];
        EventTracker.getInstance().onViewAction(view);
    }

    private static void initJoinPoints() {
        // The strings describe the intercepted calls replayed by the two invokers. The numbers are
        // passed through as given.
        j.a.b.b.b factory = new j.a.b.b.b("AopAspect.java", AopAspect.class);

        setDismissMessagePart = factory.h("method-call",
                factory.g("1", "setDismissMessage", "android.app.Dialog",
                        "android.os.Message", "msg", "", "void"), 184);

        setOnDismissListenerPart = factory.h("method-call",
                factory.g("1", "setOnDismissListener", "android.widget.PopupWindow",
                        "android.widget.PopupWindow$OnDismissListener", "onDismissListener", "", "void"), 264);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The RuntimeException return type
     * only lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
