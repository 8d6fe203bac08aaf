/*
 * Runs the app's startup steps as the delegate behind SpeedApplication. Its overrides of the base
 * class's init hooks set up app info, Fresco, logging and crash capture, and route Flutter HTTP
 * calls to ApiClient. The static instance is set at the start of onCreate, and registerUmeng
 * relies on it, so Umeng starts only when that method is called after onCreate. getAppContext
 * exposes the base class's context field to code that has no Context at hand.
 */
package com.dortania.consumerspeed.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dortania.consumerspeed.app.AppInfo;
import com.dortania.consumerspeed.tinker.BuildInfo;
import com.dortania.core.cores.net.crash.CrashReportTask;
import com.dortania.core.cores.utils.CoreCrashManager;
import com.dortania.core.cores.utils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.pelnevo.flutter_core.BaseFlutterApplication;
import com.pelnevo.flutter_core.HttpManager;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;
import consumer.ttpc.com.httpmodule.httpcore.HttpTask;

import java.util.Map;

import okhttp3.MultipartBody;
import speed.http.api.ApiClient;

/**
 * The app's application delegate (loaded by SpeedApplication through Tinker): the app's own init
 * steps, and Umeng once the user has agreed to the privacy terms.
 */
public class BaseSpeedApplicationLike extends BaseFlutterApplication {
    private static final String UMENG_APP_KEY = "5d390e3ebf9c97e8d9780bf9";
    private static final String UMENG_PUSH_SECRET = "";
    /** True while the first-run privacy popup is open, so the version check does not show its own. */
    public static boolean firstPrivacy;
    private static BaseSpeedApplicationLike instance;

    public BaseSpeedApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                    long applicationStartElapsedTime, long applicationStartMillisTime,
                                    Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    public static Context getAppContext() {
        return context;
    }

    /** Starts Umeng analytics; called only after the user agreed. */
    public static void registerUmeng() {
        // instance is null until onCreate has run, so this must not be called earlier.
        instance.initUM(UMENG_APP_KEY, UMENG_PUSH_SECRET);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code reached from the base class's onCreate already sees
        // it.
        instance = this;
        super.onCreate();
    }

    @Override
    public void initGlobleEnvConfig() {
        // A failure in AppInfo.init is only logged, and startup goes on without rethrowing.
        try {
            AppInfo.init(context);
        } catch (Exception e) {
            LogUtil.e("AppInfo", e.getMessage());
        }
    }

    @Override
    public void initFresco() {
        // Without native code: Fresco decodes with the platform's BitmapFactory.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).build(), null, false);
    }

    @Override
    public void initLogUtil() {
        // Debug logging only in a debug build; uncaught exceptions go to the crash log.
        LogUtil.enabled = BuildInfo.DEBUG;
        // Called for its effect of creating the crash manager with the context; the returned
        // instance is not kept.
        CoreCrashManager.getInstance(context);
    }

    /** Flutter pages' requests and uploads go through the app's API client, their errors to its toast. */
    @Override
    public void initHttpApis() {
        HttpManager.getInstance().setFactory(new HttpManager.RequestFactory() {
            @Override
            public HttpTask<Object, Object> request(HttpCoreBaseRequest<Map<String, Object>> request) {
                // The service is looked up on every call rather than held, and each call returns
                // ApiClient's task unchanged.
                return ApiClient.getService().request(request);
            }

            @Override
            public HttpTask<Object, Object> upload(MultipartBody.Part part) {
                return ApiClient.getService().upload(part);
            }
        });
        HttpManager.getInstance().setListener(new BaseHttpSuccessListener<>());
    }

    /** Sends the crash and server logs of earlier runs to the log service. */
    @Override
    protected void sendReport() {
        // The task is built with the app tag and two null arguments and started at once.
        new CrashReportTask(context, AppInfo.getAppTag(), null, null).execute();
    }
}
