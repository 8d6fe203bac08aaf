/*
 * Holds one share request, read only through getters: a title, body text, an image and a list of
 * target platforms, each a JsBridgeSharePlatformBean with its own settings.
 */
package com.dortania.consumerspeed.bean;

import java.util.List;

/** What a web page asks to share: title, text, image and the platforms with their links. */
public class JsBridgeShareBean {
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private List<JsBridgeSharePlatformBean> platform;

    public String getShareTitle() { return shareTitle; }
    public String getShareContent() { return shareContent; }
    public String getShareImg() { return shareImg; }
    public List<JsBridgeSharePlatformBean> getPlatform() { return platform; }
}
