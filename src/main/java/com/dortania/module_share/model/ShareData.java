/*
 * Mutable bean carrying what one share shows: title, summary, link, images and routing details.
 * shareType picks the message form in the builders. The QQ builder handles 0 and 1 and patches
 * images for 2, while the WeChat builder sends 2 as a mini program and 1 as an image.
 */
package com.dortania.module_share.model;

import java.util.ArrayList;

public class ShareData {
    private String title;
    private String summary;
    private String targetUrl;
    private String imageUrl;
    /**
     * Starts as an empty list so builders can append without a null check; QqMessage.fillImageList
     * adds to it in place.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private int shareType;
    /**
     * path and userName are read only by the WeChat mini program request.
     */
    private String path;
    private String userName;
    private String appName;

    public String getAppName() {
        return appName;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public String getTitle() {
        return title;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The value is dropped and nothing is stored.
     */
    public void setExtra(String extra) {
        //空实现
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Keeps the caller's own list, so later appends by the builders show up in it.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
