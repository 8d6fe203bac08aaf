/*
 * Shares to a WeChat session or the timeline. share checks that WeChat is installed and starts
 * loading the thumbnail. When the bitmap arrives, the handler from createHandler calls
 * sendRequest, which builds the request from the stored thumbnail and passes it to the SDK.
 */
package com.dortania.module_share.platform;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortania.module_share.listener.BitmapHandler;
import com.dortania.module_share.message.WeChatMessage;
import com.dortania.module_share.model.BasePlatform;

public class WeChatPlatform extends BasePlatform<WeChatMessage, BitmapHandler> {

    /**
     * Passed to WeChatMessage as its scene: 2 targets the timeline and 1 a session.
     */
    private int shareMode = 1;
    private IWXAPI api;

    private WeChatPlatform(int shareMode) {
        this.shareMode = shareMode;
    }

    public static WeChatPlatform createTimeline() {
        return new WeChatPlatform(2);
    }

    public static WeChatPlatform createSession() {
        return new WeChatPlatform(1);
    }

    @Override
    public void init() {
        super.init();
        api = WXAPIFactory.createWXAPI(getActivity(), getConfig().getWxAppId());
        api.registerApp(getConfig().getWxAppId());
        // super.init must run first so that getHandler() is non-null here; the message keeps this
        // handler for its callback.
        setBuilder(new WeChatMessage(getActivity(),getHandler(), shareMode));
        Log.d("share_log", "WXPlatform init");
    }

    @Override
    public void share() {
        super.share();
        if (!checkWeChatInstalled()) return;
        getBuilder().loadThumbnail();
    }

    public boolean checkWeChatInstalled() {
        if (!api.isWXAppInstalled()) {
            setErrorMsg("微信未安装");
            // Requires a listener to be set before share.
            getListener().onFail(this);
            return false;
        }
        return true;
    }

    @Override
    public BitmapHandler createHandler() {
        return new BitmapHandler(this) {
            @Override
            public void handleBitmap(Bitmap bitmap) {
                sendRequest(bitmap);
            }
        };
    }

    private void sendRequest(Bitmap bitmap) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request passed in is replaced. Null comes back when the thumbnail cannot be scaled,
        // and then nothing is sent.
        req = getBuilder().buildRequest(req);
        if (req != null){
            api.sendReq(req);
        }
    }

}
