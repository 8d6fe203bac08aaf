/*
 * Tinker application delegate that starts up the app. On base-context attach it installs MultiDex,
 * then initialises Tinker through PatchManager. On create it stores the application context,
 * starts activity tracking and runs the subclass init hooks in a fixed order. It then builds the
 * shared EventBus and finally scans the current call stack for hooking frameworks. Subclasses
 * supply the abstract init steps, and the static context and mEventBus fields are filled only when
 * onCreate reaches them.
 */
package com.dortania.newcore.patchmanager.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.dortania.core.CoreEventBusIndex;
import com.dortania.newcore.patchmanager.PatchManager;

import org.greenrobot.eventbus.EventBus;

public abstract class CommonApplicationLike extends DefaultApplicationLike {
    private static final String TAG = "Tinker.CommonApplicationLike";
    /**
     * Assigned in onCreate before any init hook runs; null until then.
     */
    public static Context context;
    /**
     * Built only after every init hook and sendReport have run, so code called from those hooks
     * sees null here.
     */
    public static EventBus mEventBus;

    public CommonApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    private void initEventBus() {
        // The CoreEventBusIndex subscriber index lets EventBus find subscriber methods from the
        // index instead of scanning classes by reflection.
        mEventBus = EventBus.builder().addIndex(new CoreEventBusIndex()).build();
    }

    protected void initLifecycle() {
        // Only create and destroy are overridden, so the ActivityManager list holds activities
        // that were created and not yet destroyed.
        getApplication().registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs before PatchManager.initTinker, so multidex setup is done by the time Tinker is
        // initialised.
        MultiDex.install(base);
        PatchManager.initTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the application, not an activity, so the static field holds a context that lives
        // as long as the process.
        context = getApplication();
        initLifecycle();
        initMVVM();
        initGlobleEnvConfig();
        initHttp();
        initFresco();
        initLogUtil();
        initHttpApis();
        initAppServicesMediators();
        initToast();
        initDB();
        sendReport();
        initEventBus();

        // 检测xposed
        try {
            // Throws and catches at once only to capture the current call stack. If any frame's
            // class name contains either package string, a long toast is shown and onCreate
            // returns; since this is the last step, the return skips nothing.
            throw new RuntimeException("find xposed");
        } catch (RuntimeException e) {
            StackTraceElement[] stackElements = e.getStackTrace();
            for (StackTraceElement stackElement : stackElements) {
                if (stackElement != null && !TextUtils.isEmpty(stackElement.getClassName())) {
                    if (stackElement.getClassName().contains("xposed.XposedBridge")) {
                        Toast.makeText(getApplication(), "检测到xposed", Toast.LENGTH_LONG).show();
                        return;
                    } else if (stackElement.getClassName().contains("com.lody.virtual")) {
                        Toast.makeText(getApplication(), "检测到virtual xposed", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Empty by default; subclasses may override it, and it runs after initDB but before the
     * EventBus exists.
     */
    protected void sendReport() {
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public abstract void initMVVM();

    /**
     * Private no-op, so subclasses cannot change it.
     */
    private void initToast() {
    }

    public abstract void initGlobleEnvConfig();

    public abstract void initHttp();

    public abstract void initFresco();

    public abstract void initLogUtil();

    public abstract void initHttpApis();

    public abstract void initAppServicesMediators();

    protected abstract void initDB();
}
