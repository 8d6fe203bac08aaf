/*
 * Shares by copying the target URL to the system clipboard and then reporting success to the
 * listener.
 */
package com.dortania.module_share.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.dortania.module_share.listener.ShareCallback;
import com.dortania.module_share.message.LinkMessage;
import com.dortania.module_share.model.BasePlatform;

public class LinkPlatform extends BasePlatform<LinkMessage, ShareCallback> {

    @Override
    public void init() {
        super.init();
        // Must exist before applyShareData, which hands the data to it.
        setBuilder(new LinkMessage());
        Log.d("share_log", "LinkPlatform init");
    }

    @Override
    public void share() {
        super.share();
        // Needs applyShareData to have run, since the link is read from the held ShareData.
        ClipData clip = ClipData.newPlainText("text", getBuilder().buildLink(""));
        ClipboardManager clipboard = (ClipboardManager)
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        // The listener is optional; without one the copy still happens.
        if(getListener() != null){
            getListener().onSuccess(this);
        }
    }
}
