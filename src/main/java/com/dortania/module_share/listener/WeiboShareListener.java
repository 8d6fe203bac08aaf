/*
 * Forwards Weibo share success, cancel and failure to the matching method of the platform's
 * listener, passing the platform itself; a null platform drops the events.
 */
package com.dortania.module_share.listener;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.dortania.module_share.model.BasePlatform;

public class WeiboShareListener implements WbShareCallback {

    private BasePlatform mShare;

    public WeiboShareListener(BasePlatform share) {
        this.mShare = share;
    }

    @Override
    public void onWbShareSuccess() {
        if (mShare != null) {
            mShare.getListener()
                    .onSuccess(mShare);
        }
    }

    @Override
    public void onWbShareCancel() {
        if (mShare != null) {
            mShare.getListener()
                    .onCancel(mShare);
        }
    }

    /**
     * Unlike the QQ listener, no error message is set on the platform before onFail.
     */
    @Override
    public void onWbShareFail() {
        if (mShare != null) {
            mShare.getListener()
                    .onFail(mShare);
        }
    }

    public void onBitmap(Bitmap bitmap) {

    }
}
