/*
 * Answers calls made by page JavaScript over the bridge, replying through evaluateCallback with
 * one callback name per request. Work that touches the WebView or its Activity is posted to the
 * WebView so it runs on the UI thread. Sharing builds a ShareData from the page's first platform
 * entry and shows the share panel. Closing, or going back past the first page, finishes the
 * hosting Activity, and the finish call is reported to AopAspect first through static join points.
 */
package com.dortania.consumerspeed.controller.buy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dortania.consumerspeed.app.AppInfo;
import com.dortania.consumerspeed.web.bridge.JsBridgeHandler;
import com.dortania.consumerspeed.bean.JsBridgeShareBean;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.consumerspeed.bean.JsBridgeSharePlatformBean;
import com.dortania.consumerspeed.device.UserTokenHelper;
import com.dortania.module_share.ShareManager;
import com.dortania.module_share.model.ShareData;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BuyCarJsInterface extends JsBridgeHandler {

    @Override
    public void goAppLogin() {

    }

    @Override
    public void provideAppVersion() {
        String appVersionName = AppInfo.getVersionName();
        // Replies under the callback name getAppVersion, not under the method name
        // provideAppVersion.
        evaluateCallback("getAppVersion", appVersionName);
    }

    /**
     * The outside flag is never consulted; every URL opens in MoreWebActivity, started from the
     * WebView's context.
     */
    @Override
    public void openUrl(boolean outside, String url) {
        // Opened as the app opens web pages.
        webView.post(() -> webView.getContext().startActivity(
                new Intent(webView.getContext(), MoreWebActivity.class).putExtra("url", url)));
    }

    @Override
    public void provideAppToken() {
        String userToken = UserTokenHelper.getUserToken(webView.getContext());
        evaluateCallback("getAppToken", userToken);
    }

    @Override
    public void updateShareButton(JsBridgeShareBean jsBridgeShareBean) {
        // A missing bean, a null or empty platform list, or a null first entry skips sharing, but
        // the updateShareButton callback is still sent below.
        if (jsBridgeShareBean != null && jsBridgeShareBean.getPlatform() != null && jsBridgeShareBean.getPlatform().size() > 0) {
            JsBridgeSharePlatformBean platformBean = jsBridgeShareBean.getPlatform().get(0);
            if (platformBean != null) {
                ShareData shareData = new ShareData();
                // Empty strings are skipped, so these setters are only called with non-empty
                // values.
                if (!TextUtils.isEmpty(jsBridgeShareBean.getShareTitle())) {
                    shareData.setTitle(jsBridgeShareBean.getShareTitle());
                }
                if (!TextUtils.isEmpty(jsBridgeShareBean.getShareContent())) {
                    shareData.setSummary(jsBridgeShareBean.getShareContent());
                }
                if (!TextUtils.isEmpty(platformBean.getShareUrl())) {
                    shareData.setTargetUrl(platformBean.getShareUrl());
                }
                if (!TextUtils.isEmpty(jsBridgeShareBean.getShareImg())) {
                    shareData.setImageUrl(jsBridgeShareBean.getShareImg());
                }
                shareData.setShareType(platformBean.getShareType());
                // Share type 2 also carries the media image, original id and media path from the
                // platform entry.
                if (platformBean.getShareType() == 2) {
                    shareData.setExtra(platformBean.getMediaImage());
                    shareData.setUserName(platformBean.getOriginalId());
                    shareData.setPath(platformBean.getMediaPath());
                }
                ShareManager.getInstance().setShareType(99).shareContent(shareData).show();
            }
        }
        evaluateCallback("updateShareButton", null);
    }

    @Override
    public void refreshPage() {
        // With no WebView, neither the reload nor the refreshPage callback happens.
        if(null!= webView) {
            webView.post(() -> webView.reload());
            evaluateCallback("refreshPage", null);
        }
    }

    /**
     * Both describe a call to Activity.finish and are built once in the static initializer;
     * closePage and goBack pass them to AopAspect before finishing.
     */
    private static JoinPoint.StaticPart closePageJoinPoint = null;
    private static JoinPoint.StaticPart goBackJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommonBaseRegisterJsInterface.java", BuyCarJsInterface.class);
        closePageJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish",
                "android.app.Activity", "", "", "", "void"), 72);
        goBackJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish",
                "android.app.Activity", "", "", "", "void"), 84);
    }
    @Override
    public void closePage() {
        // The callback is issued before the finish is posted, so the reply goes out while the page
        // still exists.
        evaluateCallback("closePage", null);
        webView.post(() -> {
            try {
                // A context that is not an Activity throws ClassCastException here, and it is
                // rethrown unchanged on the UI thread.
                Activity activity = (Activity) webView.getContext();
                JoinPoint aspectJoinPoint = Factory.makeJP(closePageJoinPoint,this,activity);
                AopAspect.getInstance().onActivityEvent(aspectJoinPoint);
                activity.finish();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    @Override
    public void goBack() {
        evaluateCallback("goBack", null);
        // This try only guards posting the runnable; exceptions thrown later, when the runnable
        // runs on the UI thread, are not caught here.
        try {
        webView.post(() -> {
            try {
                // Steps back in WebView history when possible; on the first page the Activity is
                // finished, as closePage does.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    Activity activity = (Activity) webView.getContext();
                    JoinPoint aspectJoinPoint = Factory.makeJP(goBackJoinPoint,this,activity);
                    AopAspect.getInstance().onActivityEvent(aspectJoinPoint);
                    activity.finish();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        } catch (Exception e) {
            Log.d("goBack", "goBack error");
        }
    }

    @Override
    public void updateTitle(String title) {
        webView.post(() -> ((Activity) webView.getContext()).setTitle(title));
    }

    // Rethrows any throwable without wrapping it in a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
