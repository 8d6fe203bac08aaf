/*
 * Shares to QQ or Qzone through the Tencent instance, with shareMode chosen by the factory
 * methods: 1 for QQ and 2 for Qzone. init builds the SDK instance and a QqMessage with the same
 * mode. share builds the bundle, checks the install and sends it with the QqShareListener handler.
 * Results must be fed back through onActivityResult.
 */
package com.dortania.module_share.platform;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.Tencent;
import com.dortania.module_share.listener.QqShareListener;
import com.dortania.module_share.message.QqMessage;
import com.dortania.module_share.model.BasePlatform;

public class QqPlatform extends BasePlatform<QqMessage, QqShareListener> {

    private int shareMode = 1;

    private QqPlatform(int shareMode) {
        this.shareMode = shareMode;
    }

    public static QqPlatform createQq() {
        return new QqPlatform(1);
    }

    public static QqPlatform createQzone() {
        return new QqPlatform(2);
    }

    private Tencent tencent;

    @Override
    public void init() {
        super.init();
        // Needs the config and activity to be set before init.
        tencent = Tencent.createInstance(getConfig().getQqAppId(), getActivity());
        setBuilder(new QqMessage(shareMode));
        Log.d("share_log", "QQPlatform init");
    }

    @Override
    public void share() {
        super.share();
        Bundle bundle = getBuilder().buildBundle(new Bundle());
        if (bundle != null && checkQqInstalled()) {
            if (shareMode == 1){
                tencent.shareToQQ(getActivity(), bundle, getHandler());
            }else{
                tencent.shareToQzone(getActivity(), bundle, getHandler());
            }
        }
    }

    public boolean checkQqInstalled() {
        // The error message is set and onFail called only when a listener exists; false is
        // returned either way.
        if (!tencent.isQQInstalled(getActivity())) {
            if(getListener() != null){
                setErrorMsg("QQ未安装");
                getListener().onFail(this);
            }
            return false;
        }
        return true;
    }

    @Override
    public QqShareListener createHandler() {
        return new QqShareListener(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getHandler() != null) {
            // The host activity must forward its results here so the SDK can report the outcome to
            // the handler.
            Tencent.onActivityResultData(requestCode, resultCode, data, getHandler());
        }
    }
}
