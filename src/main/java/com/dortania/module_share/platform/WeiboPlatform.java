/*
 * Shares a webpage card to Weibo. init registers the SDK with the app key and builds a
 * WeiboMessage wired to this platform's listener. share checks the install and starts the
 * thumbnail load, and the listener's onBitmap then builds and sends the message.
 */
package com.dortania.module_share.platform;

import android.graphics.Bitmap;
import android.util.Log;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.dortania.module_share.listener.WeiboShareListener;
import com.dortania.module_share.message.WeiboMessage;
import com.dortania.module_share.model.BasePlatform;

public class WeiboPlatform extends BasePlatform<WeiboMessage, WeiboShareListener> {

    private WbShareHandler shareHandler;

    @Override
    public void init() {
        super.init();
        // Requires the config and activity to be set before init.
        WbSdk.install(getActivity(),new AuthInfo(getActivity(), getConfig().getWbAppKey(), "https://api.weibo.com/oauth2/default.html", ""));
        // super.init ran first, so the handler passed here is the one createHandler made.
        setBuilder(new WeiboMessage(getActivity(), getHandler()));
        Log.d("share_log", "WBPlatform init");
    }

    @Override
    public void share() {
        super.share();
        if (!checkWeiboInstalled()) return;
        getBuilder().loadThumbnail();
    }

    public boolean checkWeiboInstalled() {
        if (!WbSdk.isWbInstall(getActivity())) {
            setErrorMsg("微博未安装");
            // Requires a listener to be set before share.
            getListener().onFail(this);
            return false;
        }
        return true;
    }

    @Override
    public WeiboShareListener createHandler() {
        return new WeiboShareListener(WeiboPlatform.this) {
            @Override
            public void onBitmap(Bitmap bitmap) {
                sendMessage(bitmap);
            }
        };
    }

    private void sendMessage(Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage = getBuilder().buildMessage(weiboMessage);
        if (weiboMessage != null) {
            // A new share handler is made and registered on every send, before shareMessage is
            // called.
            shareHandler = new WbShareHandler(getActivity());
            shareHandler.registerApp();
            shareHandler.shareMessage(weiboMessage, false);
        }
    }
}
