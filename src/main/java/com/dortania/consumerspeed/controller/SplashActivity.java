/*
 * Shows the launch screen and lets the user into the home tabs only after privacy consent is
 * stored. onCreate seeds the stored privacy version with "v0" on first launch. Each time the
 * window gains focus, showPrivacyIfNeeded either opens TabHomeActivity directly or shows the
 * privacy popup and observes its result LiveData. That observer opens the home screen only for
 * result 1 and finishes this activity for any result. onDestroy removes the observer, because it
 * was added with observeForever.
 */
package com.dortania.consumerspeed.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.widget.privacy.PrivacyProtocolPop;
import com.dortania.core.cores.utils.CorePersistenceUtil;

/**
 * 启动页面/闪屏页面
 */
public class SplashActivity extends Activity {

    /**
     * Created on the first focus gain that needs it and reused afterwards, so later focus changes
     * do not create another popup.
     */
    private PrivacyProtocolPop privacyPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //首次启动时记录初始隐私协议版本
        if (CorePersistenceUtil.getParam("privacyVersion", "no").equals("no")) {
            CorePersistenceUtil.setParam("privacyVersion", "v0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (privacyPopup != null) {
            privacyPopup.getResultLiveData().removeObserver(privacyObserver);
        }
    }

    /**
     * Result 1 calls the application's registration hook and opens the home screen; any other
     * value only closes the launch screen.
     */
    Observer privacyObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer == 1) {
                BaseSpeedApplicationLike.registerUmeng();
                startActivity(new Intent(SplashActivity.this, TabHomeActivity.class));
            }
            finish();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes after the window is attached, so the decor view can serve as the popup
        // anchor; focus also returns when the popup closes, which runs the check again.
        if (hasFocus) {
            showPrivacyIfNeeded();
        }
    }

    /**
     * 未同意隐私协议时显示协议弹窗，否则进入首页
     */
    private void showPrivacyIfNeeded() {
        if (!((boolean) CorePersistenceUtil.getParam("privacy_agreement_key", false))) {
            if (privacyPopup == null) {
                privacyPopup = new PrivacyProtocolPop(this, false);
            }
            if (!privacyPopup.isShowing()) {
                // Marks that this launch showed the privacy popup, so
                // AppVersionManager.showPrivacyPopup only stores the server's version instead of
                // showing a second popup.
                BaseSpeedApplicationLike.firstPrivacy = true;
                privacyPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
            }
            privacyPopup.getResultLiveData().observeForever(privacyObserver);
        } else {
            //跳转到首页
            startActivity(new Intent(this, TabHomeActivity.class));
            finish();
        }
    }
}
