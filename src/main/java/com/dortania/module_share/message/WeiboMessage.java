/*
 * Builds the Weibo SDK multi-message for a ShareData after loading its thumbnail. loadThumbnail
 * decodes a base64 PNG data URL or fetches the image through CoreImageLoader, stores the Bitmap
 * and reports it through onBitmap. WeiboPlatform answers that by calling buildMessage. The message
 * pairs a webpage card with text built from the title and summary.
 */
package com.dortania.module_share.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.dortania.core.cores.fres.CoreImageLoader;
import com.dortania.core.cores.fres.listener.IResult;
import com.dortania.module_share.image.ImageUtils;
import com.dortania.module_share.listener.WeiboShareListener;
import com.dortania.module_share.model.ShareDataHolder;

public class WeiboMessage extends ShareDataHolder<WeiboMultiMessage> {

    private Context context;
    private WeiboShareListener callback;
    private Bitmap thumbnail;

    public WeiboMessage(Context context, WeiboShareListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadThumbnail() {
        String imageUrl = getData().getImageUrl();
        // With no image URL no callback fires and nothing is shared.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        } else {
            if (imageUrl.contains("data:image/png;base64,")){
                Bitmap bitmap = ImageUtils.decodeDataUrl(imageUrl);
                if (bitmap != null) {
                    // Stored before notifying, because the listener leads to buildMessage, which
                    // reads this field.
                    thumbnail = bitmap;
                    callback.onBitmap(bitmap);
                }
            }else{
                CoreImageLoader.loadImage(context, imageUrl, new IResult<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        if (bitmap != null) {
                            thumbnail = bitmap;
                            callback.onBitmap(bitmap);
                        }
                    }
                });
            }
        }
    }

    public WeiboMultiMessage buildMessage(WeiboMultiMessage weiboMessage) {
        // The passed message is discarded, and a fresh one is always returned, never null.
        weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = getData().getTitle();
        mediaObject.description = getData().getSummary();

        TextObject textObject = new TextObject();
        // For title "A" and summary "B" the text is "A。B。"; a null part appears as "null".
        textObject.text = getData().getTitle()+"。"+getData().getSummary()+"。";
        // Without a thumbnail, the card is sent with no thumb image.
        if (thumbnail != null) {
            mediaObject.setThumbImage(ImageUtils.scaleBitmap(thumbnail));
        }

        mediaObject.actionUrl = getData().getTargetUrl();
        mediaObject.defaultText = "Webpage 默认文案";

        weiboMessage.mediaObject = mediaObject;
        weiboMessage.textObject = textObject;
        return weiboMessage;
    }
}
