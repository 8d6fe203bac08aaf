/*
 * Backs a tab screen: it exposes the app version for binding and routes taps on that screen's rows
 * to their actions by view id. onClick sends each tap to one of several actions: the app-market
 * intent, one of two Flutter pages that receive the saved telPhone value, an app-version check, or
 * a privacy-policy jump posted through the shared JumpLiveData. refresh only signals observers of
 * resultLiveData with true. Before the market activity starts, a prebuilt static join point is
 * handed to AopAspect so its tracking sees the call.
 */
package com.dortania.consumerspeed.controller;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.app.AppInfo;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.controller.moreproxy.MoreProxyActivity;
import com.dortania.consumerspeed.manager.AppVersionManager;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.core.cores.utils.CoreToast;
import com.dortania.newcore.binding.base.JumpLiveData;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class TabHomeVM extends BaseSpeedVM {

    /**
     * Declared as MutableLiveData but holds a MediatorLiveData; only refresh writes to it, always
     * posting true, so observers get a signal rather than a changing state.
     */
    private MutableLiveData<Boolean> resultLiveData = new MediatorLiveData<>();

    public ObservableField<String> appVersion = new ObservableField<>();

    @Override
    public void onViewModelInit(SavedStateHandle savedState) {
        super.onViewModelInit(savedState);

        // Set only here, once at view model init, so a bound label shows the version read at that
        // moment.
        appVersion.set(AppInfo.getVersionName());

    }

    /**
     * Filled once by the static initializer below, so every openMarket call reuses the same
     * descriptor of the Context.startActivity(Intent) call instead of building a new one.
     */
    private static JoinPoint.StaticPart startActivityJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TabHomeVM.java", TabHomeVM.class);
        startActivityJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"),
                98);
    }

    /**
     * 跳转到市场界面进行更新数据
     */
    private void openMarket() {
        try {
            try {
                Uri uri = Uri.parse("market://details?id=" + BaseSpeedApplicationLike.getAppContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // The intent is started from the application context rather than an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that case; without it startActivity
                // throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Context context = BaseSpeedApplicationLike.getAppContext();
                // AopAspect is notified only when the context is an Application; startActivity
                // below runs either way.
                if (context instanceof Application) {
                    AopAspect imageClickClosure = AopAspect.getInstance();
                    imageClickClosure.onActivityStart(Factory.makeJP(startActivityJoinPoint, this, context, intent));
                }

                context.startActivity(intent);
            } catch (Exception e) {
                CoreToast.showToast("您的手机没有安装Android应用市场");
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // Only non-Exception throwables such as Errors can reach this outer catch, because the
            // inner catch takes every Exception; they are rethrown unchanged.
            throw sneakyThrow(thrown);
        }


    }

    public MutableLiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    private void openPrivacyPolicy(){
        // The page address and its title travel as extras; MoreProxyActivity is the target and
        // TabHomeActivity is recorded as the source.
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setToClazz(MoreProxyActivity.class);
        request.setFromClazz(TabHomeActivity.class);
        request.putExtra("url","https://cms.example/policy/353.html");
        request.putExtra("title","隐私条款");
        // postValue may be called off the main thread; if several requests are posted before
        // delivery, observers receive only the last one.
        JumpLiveData.getInstance().postValue(request);
    }
    public void onClick(View view) {
        // Ids not matched below are ignored.
        int id = view.getId();
        if (id == R.id.v_download_app) {
            openMarket();
        } else if (id == R.id.v_about_us) {
            Map<String, Object> params = new HashMap<>();
            params.put("open_source", "native");
            // Falls back to an empty string when telPhone was never saved, so the Flutter page
            // always receives the key.
            params.put("telPhone", CorePersistenceUtil.getParam("telPhone", ""));
            FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("about_us").arguments(params).build());
        } else if (id == R.id.v_update_app) {
            // Passing true makes the manager show a toast even when the installed version is
            // already the latest.
            AppVersionManager.getInstance().setToastWhenLatest(true).checkAppVersion();
        } else if (id == R.id.v_call_phone) {
            Map<String, Object> maps = new HashMap<>();
            // Unlike the about_us route, contact_us also receives native=true.
            maps.put("native", true);
            maps.put("open_source", "native");
            maps.put("telPhone", CorePersistenceUtil.getParam("telPhone", ""));
            FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("contact_us").arguments(maps).build());
        }else if (id == R.id.v_privacy_policy) {

            openPrivacyPolicy();
        }
    }


    public void refresh() {
        resultLiveData.postValue(true);
    }

    // Rethrows any throwable without wrapping it in a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable is rethrown as is, without
        // wrapping or a ClassCastException; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
