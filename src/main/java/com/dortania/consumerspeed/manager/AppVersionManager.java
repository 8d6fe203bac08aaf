/*
 * Sends the app's version request and acts on the reply for updates, hot patches and privacy
 * version changes. checkAppVersion and checkPatch each send the same CheckVersion request for the
 * current activity. The first stores the server version, passes update details to VersionHelper
 * unless the suggestion level is null or "4", and compares the server's privacy version with the
 * stored one. The second starts a PatchManager when the reply carries a mobile patch. The single
 * instance holds the flag that decides whether a no-update result shows a toast.
 */
package com.dortania.consumerspeed.manager;

import android.app.Activity;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.app.AppInfo;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.bean.request.CheckVersion;
import com.dortania.consumerspeed.bean.result.AppInitInfo;
import com.dortania.consumerspeed.bean.result.VersionJson;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.widget.privacy.PrivacyProtocolPop;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.core.cores.utils.CoreToast;
import com.dortania.newcore.network.SimpleHttpListener;
import com.dortania.newcore.patchmanager.PatchManager;
import com.dortania.newcore.patchmanager.base.ActivityManager;
import com.dortania.newcore.version.VersionHelper;
import com.dortania.newcore.version.model.ApkPatch;

import com.google.gson.Gson;

import speed.http.api.ApiClient;

/**
 * 应用检查版本更新管理器
 */
public class AppVersionManager {

    private static AppVersionManager instance;

    private String latestVersionTip = "当前版本为最新";
    /**
     * Read when the reply arrives rather than when the request is sent, so a later
     * setToastWhenLatest call also affects a request still in flight.
     */
    private boolean toastWhenLatest = false;

    /**
     * 单例模式
     */
    public static AppVersionManager getInstance() {

        if (instance == null) {
            instance = new AppVersionManager();
        }

        return instance;
    }

    /**
     * 解析初始化信息，解析失败时返回null
     */
    private AppInitInfo parseAppInitInfo(String appInitInfo) {
        // Gson exceptions are swallowed, so a malformed string yields null, and callers receive
        // null rather than an error.
        AppInitInfo init = null;
        try {
            Gson converter = new Gson();
            init = converter.fromJson(appInitInfo, AppInitInfo.class);
        } catch (Exception e) {
        }
        return init;
    }

    /**
     * 检查是否需要更新
     */
    private void checkVersionUpdate(VersionJson versionJson, AppInitInfo initInfo) {
        // The patch stays null when the init info is missing, so VersionHelper is then built
        // without a patch.
        ApkPatch patch = null;
        if (initInfo != null) {
            patch = new ApkPatch();
            patch.setPatchUrl(initInfo.getPatchUrl());
            patch.setTargetVersion(initInfo.getTargetVersion());
            patch.setTargetChannel(initInfo.getTargetChannel());
        }
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        // Skips the update dialog when there is no current activity or it is not a
        // FragmentActivity, because check needs a support FragmentManager.
        if (!(currentActivity instanceof FragmentActivity)) {
            return;
        }
        VersionHelper versionHelper = new VersionHelper(versionJson.getVersion(),
                versionJson.getDownloadUrl(),
                CommonUtils.parseIntSafe(versionJson.getSuggestionLevel()),
                versionJson.getDescription(),
                R.mipmap.app_icon,
                versionJson.getSha1(),
                AppInfo.getChannel(),
                patch);
        versionHelper.check(((FragmentActivity) currentActivity).getSupportFragmentManager(), null);
    }

    /**
     * 请求版本接口
     */
    private void requestVersionCheck(Activity activity, SimpleHttpListener listener) {
        CheckVersion checkVersion = new CheckVersion(AppInfo.getDeviceId(),
                AppInfo.getAppTag(), AppInfo.getVersionName());
        // Both public checks come through here with different listeners, so each call sends its
        // own request.
        ApiClient.getService()
                .checkVersion(checkVersion)
                .launch(activity, listener);
    }

    /**
     * 版本接口数据回调处理
     *
     * @param versionJson
     */
    private void handleVersionResponse(VersionJson versionJson) {
        if (versionJson == null) {
            return;
        }

        //解析返回数据
        AppInitInfo initInfo = parseAppInitInfo(versionJson.getAppInitInfo());
        // Saved before the level check, so the server's version is stored even when no dialog or
        // toast follows.
        CorePersistenceUtil.setParam("VERSION", versionJson.getVersion());

        //版本是否更新
        if (versionJson.getSuggestionLevel() != null) {
            if (!versionJson.getSuggestionLevel().equals("4")) {
                checkVersionUpdate(versionJson, initInfo);
            } else if (toastWhenLatest) {
                CoreToast.showToast(latestVersionTip);
            }
        } else if (toastWhenLatest) {
            CoreToast.showToast(latestVersionTip);
        }

        // When initInfo is null the first call throws, and the catch then skips both the privacy
        // check and storing telPhone, which TabHomeActivity reads to show or hide the phone row.
        try {
            showPrivacyPopup(initInfo.getPrivacyVersion());
            CorePersistenceUtil.setParam("telPhone", initInfo.getTelPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐私协议版本变化时显示隐私协议
     */
    private void showPrivacyPopup(String privacyVersion) {
        // Only stores the server's value when this launch already showed SplashActivity's popup or
        // the versions already match. Example: stored "v0", server "v1", firstPrivacy false, so
        // the popup is shown.
        if (BaseSpeedApplicationLike.firstPrivacy ||
                CorePersistenceUtil.getParam("privacyVersion", "v0").equals(privacyVersion)) {
            CorePersistenceUtil.setParam("privacyVersion", privacyVersion);
            return;
        }
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        // Anchored to the current activity's root view. Agreeing stores the new version; refusing
        // finishes that activity and leaves the stored version unchanged, so the popup returns on
        // the next version check.
        PrivacyProtocolPop privacyProtocolPop = new PrivacyProtocolPop(currentActivity, true);
        if (!privacyProtocolPop.isShowing()) {
            privacyProtocolPop.showAtLocation(currentActivity.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
            //同意则记录协议版本，否则关闭当前页面
            privacyProtocolPop.getResultLiveData().observeForever(new Observer<Integer>() {
                @Override
                public void onChanged(Integer result) {
                    if (result == 1) {
                        CorePersistenceUtil.setParam("privacyVersion", privacyVersion);
                    } else {
                        currentActivity.finish();
                    }
                }
            });
        }
    }

    /**
     * 检查版本更新
     */
    public void checkAppVersion() {
        // The activity is captured when the check starts and passed to the request.
        Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        //版本接口回调
        SimpleHttpListener<VersionJson> listener = new SimpleHttpListener<VersionJson>() {
            @Override
            public void onSuccess(VersionJson versionJson) {
                super.onSuccess(versionJson);
                handleVersionResponse(versionJson);
            }
        };

        requestVersionCheck(currentActivity, listener);
    }

    /**
     * 检查热修复补丁
     */
    public void checkPatch() {

        // Captured once, when the check starts, and later given to PatchManager when the reply
        // arrives.
        final Activity activity = ActivityManager.getInstance().getCurrentActivity();

        //版本接口回调
        SimpleHttpListener<VersionJson> listener = new SimpleHttpListener<VersionJson>() {

            @Override
            public void onSuccess(VersionJson versionJson) {
                super.onSuccess(versionJson);
                if (versionJson != null && versionJson.getMobilePatch() != null) {
                    PatchManager patchManager = new PatchManager(activity, "dealer");
                    try {
                        // A failure from setUUID is ignored, and startCheck still runs.
                        patchManager.setUUID(AppInfo.getVersionName());
                    } catch (Exception e) {
                    }
                    patchManager.startCheck(versionJson.getMobilePatch());
                }
            }

        };
        requestVersionCheck(activity, listener);
    }

    /**
     * 版本已经最新时，是否显示Toast
     *
     * @param toastWhenLatest
     */
    public AppVersionManager setToastWhenLatest(boolean toastWhenLatest) {
        this.toastWhenLatest = toastWhenLatest;
        // Returns the shared instance rather than this; the two are the same object when this is
        // reached through getInstance.
        return instance;
    }

}
