/*
 * Application delegate that starts the Flutter engine in onCreate, exposes the app context and a
 * cached Umeng channel name statically, and leaves the parent's init hooks empty. The constructor
 * forwards every launch parameter unchanged to the parent. Subclasses call initUM to set up Umeng
 * analytics, which relies on getUmengSource to read the packaged channel once and fall back to a
 * fixed default.
 */
package com.pelnevo.flutter_core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.leon.channel.helper.ChannelReaderUtil;
import com.dortania.newcore.patchmanager.base.CommonApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.view.FlutterMain;

public class BaseFlutterApplication extends CommonApplicationLike {


    public BaseFlutterApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }


    /**
     * Cached channel, filled lazily by getUmengSource; being static, it is shared by every
     * instance.
     */
    private static String umengSource;

    /**
     * 获取友盟渠道号
     *
     * @return 自定义的不会覆盖，最终兜底的是“tiantianpaiche”
     */
    public static String getUmengSource() {
        // An empty cache triggers a read; because the fallback is non-empty, the lookup runs at
        // most on the first call.
        if (TextUtils.isEmpty(umengSource)) {
            umengSource = ChannelReaderUtil.getChannel(context);
            if (TextUtils.isEmpty(umengSource)) {
                umengSource = "tiantianpaiche";
            }
        }
        return umengSource;
    }

    /**
     * 获取Application的Context
     */
    public static Context getAppContext() {
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        FlutterMain.startInitialization(context);
    }

    @Override
    protected void initDB() {

    }

    @Override
    public void initFresco() {

    }

    @Override
    public void initLogUtil() {

    }

    @Override
    public void initAppServicesMediators() {

    }

    @Override
    public void initHttp() {

    }

    @Override
    public void initMVVM() {

    }

    @Override
    public void initGlobleEnvConfig() {

    }

    @Override
    public void initHttpApis() {

    }

    /**
     * 初始化Umeng统计分享
     */
    protected void initUM(String appKey, String pushSecret) {
        // Takes its channel from getUmengSource, so the channel lookup happens here if it has not
        // yet been cached.
        UMConfigure.init(context, appKey, getUmengSource(), UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


}
