/*
 * Holds one share target, read only through getters: an int type code, a link, and media image,
 * media path and original id strings. Nothing here checks which fields a type needs.
 */
package com.dortania.consumerspeed.bean;

/** One platform of a page's share request; type 2 is a mini-program card. */
public class JsBridgeSharePlatformBean {
    private int shareType;
    private String shareUrl;
    private String mediaImage;
    private String mediaPath;
    private String originalId;

    public int getShareType() { return shareType; }
    public String getShareUrl() { return shareUrl; }
    public String getMediaImage() { return mediaImage; }
    public String getMediaPath() { return mediaPath; }
    public String getOriginalId() { return originalId; }
}
