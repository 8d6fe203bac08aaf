/*
 * Receives WeChat SDK results. onCreate and onNewIntent hand the incoming intent to an IWXAPI
 * built with the WeChat app id from ShareManager's config, and the SDK then calls onResp. onResp
 * maps the result code onto ShareManager's ShareCallback and finishes the activity. Intents
 * carrying the Weibo SDK request action are closed at once, without touching WeChat.
 */
package com.dortania.module_share.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortania.module_share.R;

public class WechatCallbackActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private com.dortania.module_share.ShareManager shareComponent;
    private String action;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        action = getIntent().getAction();
        // 微博分享的请求直接关闭
        if ("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(action)) {
            finish();
            return;
        }

        shareComponent = com.dortania.module_share.ShareManager.getInstance();
        if (!("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY".equals(action))) {
            wxApi = WXAPIFactory.createWXAPI(this,
                    shareComponent.getConfig().getWxAppId(),
                    false);
            wxApi.handleIntent(getIntent(),
                    this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handed to the SDK.
        setIntent(intent);
        wxApi.handleIntent(intent,
                this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every callback gets a null platform, so ShareCallback implementations must not
        // dereference it on this path.
        ShareCallback callback = shareComponent.getCallback();
        //TODO 回调暂无数据
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 成功
                callback.onSuccess(null);
                finish();
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:// 取消
                callback.onCancel(null);
                finish();
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                callback.onFail(null);
                finish();
                break;
            // Denied authorization, unsupported and any other code call no callback and do not
            // finish here.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 用户拒绝授权
            case BaseResp.ErrCode.ERR_UNSUPPORT:// 不支持

            default:
                break;
        }

    }
}
