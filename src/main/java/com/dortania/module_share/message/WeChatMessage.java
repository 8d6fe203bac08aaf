/*
 * Builds the WeChat SDK send request for a ShareData after loading the thumbnail it needs.
 * loadThumbnail obtains a Bitmap, either decoded from a base64 PNG data URL or fetched through
 * CoreImageLoader, stores it and then hands it to the BitmapHandler. The handler from
 * WeChatPlatform answers by calling buildRequest, which reads that stored thumbnail, so
 * buildRequest depends on a prior successful load.
 */
package com.dortania.module_share.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.dortania.core.cores.fres.CoreImageLoader;
import com.dortania.core.cores.fres.listener.IResult;
import com.dortania.module_share.image.ImageUtils;
import com.dortania.module_share.listener.BitmapHandler;
import com.dortania.module_share.model.ShareDataHolder;

public class WeChatMessage extends ShareDataHolder<SendMessageToWX.Req> {

    private Context context;
    private BitmapHandler callback;
    /**
     * Chooses the target: 2 sends to the timeline and any other value to a single session; mini
     * program shares ignore it.
     */
    private int scene;
    /**
     * Set only by loadThumbnail, and stays null until an image has loaded.
     */
    private Bitmap thumbnail;

    public WeChatMessage(Context context, BitmapHandler callback, int scene) {
        this.context = context;
        this.callback = callback;
        this.scene = scene;
    }

    public void loadThumbnail() {
        String imageUrl = getData().getImageUrl();
        // With no image URL nothing is loaded and the callback never fires.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        } else {
            if (imageUrl.contains("data:image/png;base64,")){
                Bitmap bitmap = ImageUtils.decodeDataUrl(imageUrl);
                if (bitmap != null) {
                    // Stored before the callback, because the callback leads to buildRequest,
                    // which reads this field.
                    thumbnail = bitmap;
                    callback.handleBitmap(bitmap);
                }
            }else{
                // The image arrives through a callback, so the share continues only when the
                // loader reports a result; a null bitmap ends it there.
                CoreImageLoader.loadImage(context, imageUrl, new IResult<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        if (bitmap != null) {
                            thumbnail = bitmap;
                            callback.handleBitmap(bitmap);
                        }
                    }
                });
            }
        }
    }

    public SendMessageToWX.Req buildRequest(SendMessageToWX.Req sendMessageToWXReq) {
        int shareType = getData().getShareType();
        // Type 2 is sent to a session as a mini program card, using the data's userName and path;
        // other types go out as a webpage or image message.
        if (shareType == 2){
            //微信小程序类型
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = "https://m.shop.example";
            miniProgramObject.miniprogramType = 0;
            miniProgramObject.userName = getData().getUserName();
            miniProgramObject.path = getData().getPath();
            WXMediaMessage msg = new WXMediaMessage(miniProgramObject);

            msg.title = getData().getTitle();
            msg.description = getData().getSummary();

            // This branch uses the unscaled thumbnail, unlike the other branch.
            msg.setThumbImage(thumbnail);

            sendMessageToWXReq = new SendMessageToWX.Req();
            sendMessageToWXReq.transaction = ImageUtils.appendTimestamp("webpage");
            sendMessageToWXReq.message = msg;
            sendMessageToWXReq.scene = SendMessageToWX.Req.WXSceneSession;
            return sendMessageToWXReq;
        }else{
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = getData().getTargetUrl();
            webPage.extInfo = "shareapp";

            // Built for every non-mini-program share, but attached only when the share type is 1.
            WXImageObject imageObject = new WXImageObject(thumbnail);

            WXMediaMessage msg = new WXMediaMessage(webPage);
            if(getData().getShareType() == 1){
                msg.mediaObject = imageObject;
            }else {
                msg.title = getData().getTitle();
                msg.description = getData().getSummary();
                msg.mediaObject = webPage;
            }

            // If scaling yields null, the method returns null and WeChatPlatform sends nothing.
            Bitmap bitmap = ImageUtils.scaleBitmap(thumbnail);
            if (bitmap != null) {
                msg.setThumbImage(bitmap);

                sendMessageToWXReq = new SendMessageToWX.Req();
                sendMessageToWXReq.transaction = ImageUtils.appendTimestamp("webpage");
                sendMessageToWXReq.message = msg;
                sendMessageToWXReq.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                return sendMessageToWXReq;
            }
            return null;
        }
    }

}
