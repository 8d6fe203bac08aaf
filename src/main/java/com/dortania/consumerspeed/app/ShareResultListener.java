package com.dortania.consumerspeed.app;

import android.text.TextUtils;

import com.dortania.module_share.listener.ShareCallback;
import com.dortania.module_share.model.BasePlatform;

/**
 * Receives the share outcome per platform. onFail tolerates a null platform before reading its
 * error message.
 */
public class ShareResultListener implements ShareCallback {
    @Override
    public void onSuccess(BasePlatform platform) {

    }

    @Override
    public void onFail(BasePlatform platform) {
        if(platform != null && !TextUtils.isEmpty(platform.getErrorMsg())) {

        }
    }

    @Override
    public void onCancel(BasePlatform platform) {

    }
}
