package com.sina.weibo.sdk.api;

/** Stand-in for the old Weibo SDK's message. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public WebpageObject mediaObject;
}
