/*
 * Adapts QQ SDK IUiListener events to the listener returned by the given BasePlatform, passing the
 * platform itself: complete becomes onSuccess, cancel becomes onCancel and error becomes onFail.
 * With a null platform every event is ignored.
 */
package com.dortania.module_share.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.dortania.module_share.model.BasePlatform;

public class QqShareListener implements IUiListener {

    private BasePlatform mShare;

    public QqShareListener(BasePlatform share) {
        this.mShare = share;
    }

    @Override
    public void onCancel() {
        if (mShare != null) {
            mShare.getListener()
                    .onCancel(mShare);
        }
    }

    @Override
    public void onComplete(Object o) {
        if (mShare != null) {
            mShare.getListener()
                    .onSuccess(mShare);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (mShare != null) {
            // The error text is stored before onFail is called, so the listener can read it from
            // the platform.
            mShare.setErrorMsg(uiError.errorMessage);
            mShare.getListener()
                    .onFail(mShare);
        }
    }
}
