/*
 * Turns a ShareData into the parameter Bundle handed to the QQ SDK. buildBundle first patches the
 * image fields in place through fillImageList. It then picks a bundle builder by share type and by
 * shareMode, where QqPlatform passes 1 for QQ and 2 for Qzone. The three bundle builders read the
 * held ShareData and write values only through the guarded put helpers.
 */
package com.dortania.module_share.message;

import android.os.Bundle;
import android.text.TextUtils;

import com.dortania.module_share.model.ShareData;
import com.dortania.module_share.model.ShareDataHolder;

import java.util.ArrayList;

public class QqMessage extends ShareDataHolder<Bundle> {

    /**
     * 1 selects the single-image or webpage bundle, and any other value selects the news bundle
     * with an image list.
     */
    private int shareMode = 0;

    public QqMessage(int shareMode) {
        this.shareMode = shareMode;
    }

    private void putInt(Bundle bundle,String key,int value){
        if (bundle == null || TextUtils.isEmpty(key)) return;
        bundle.putInt(key,value);
    }

    /**
     * Null or empty values are left out of the Bundle instead of being stored, as are calls with a
     * null bundle or empty key.
     */
    private void putString(Bundle bundle,String key,String value){
        if (bundle == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        bundle.putString(key,value);
    }

    private void putStringList(Bundle bundle,String key,ArrayList<String> value){
        if (bundle == null || TextUtils.isEmpty(key) || value == null || value.size() == 0) return;
        bundle.putStringArrayList(key,value);
    }

    /**
     * Mutates the shared ShareData. A missing image or a base64 PNG data-URL image becomes a fixed
     * default logo, stored as imageUrl for type 1 and appended to imageList otherwise. For type 2
     * with an empty list, the real image URL is copied into the list.
     */
    private void fillImageList() {
        if (TextUtils.isEmpty(getData().getImageUrl()) || getData().getImageUrl().contains("data:image/png;base64,")) {
            if (getData().getShareType() == 1) {
                getData().setImageUrl("https://cdn.imagehost.example/appimages/default_logo.png");
            } else {
                getData().getImageList().add("https://cdn.imagehost.example/appimages/default_logo.png");
            }
        } else {
            if (getData().getShareType() == 2 && getData().getImageList().size() == 0) {
                getData().getImageList().add(getData().getImageUrl());
            }
        }
    }

    public Bundle buildImageBundle(){
        ShareData data = getData();
        Bundle qqParams = new Bundle();
        putInt(qqParams, "req_type", 5);
        putString(qqParams, "imageLocalUrl", data.getImageUrl());
        putString(qqParams, "appName", data.getAppName());
        return qqParams;
    }

    public Bundle buildWebpageBundle(){
        ShareData data = getData();
        Bundle qqParams = new Bundle();
        putInt(qqParams, "req_type", 1);
        putString(qqParams, "title", data.getTitle());
        putString(qqParams, "targetUrl", data.getTargetUrl());
        putString(qqParams, "imageUrl", data.getImageUrl());
        putString(qqParams, "summary", data.getSummary());
        putString(qqParams, "appName", data.getAppName());
        return qqParams;
    }

    public Bundle buildNewsBundle(){
        ShareData data = getData();
        Bundle qqParams = new Bundle();
        putInt(qqParams, "req_type", 1);
        putString(qqParams, "title", data.getTitle());
        putString(qqParams, "targetUrl", data.getTargetUrl());
        // The list goes under the same imageUrl key that the webpage bundle uses for a single
        // string.
        putStringList(qqParams, "imageUrl", data.getImageList());
        putString(qqParams, "summary", data.getSummary());
        putString(qqParams, "appName", data.getAppName());
        return qqParams;
    }

    /**
     * For share types other than 0 and 1, the passed Bundle is returned unchanged; otherwise a
     * fresh Bundle replaces it. Example: Qzone with type 0 and no image gets the default logo as a
     * one-item imageList in a news bundle.
     */
    public Bundle buildBundle(Bundle qqParams) {
        fillImageList();
        switch (getData().getShareType()) {
            case 0:
                if (shareMode == 1){
                    qqParams = buildWebpageBundle();
                }else{
                    qqParams = buildNewsBundle();
                }
                break;
            case 1:
                if (shareMode == 1) {
                    qqParams = buildImageBundle();
                } else {
                    qqParams = buildNewsBundle();
                }
                break;
        }
        return qqParams;
    }
}
