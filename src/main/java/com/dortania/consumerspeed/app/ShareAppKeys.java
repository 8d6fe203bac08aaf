package com.dortania.consumerspeed.app;

import com.dortania.module_share.image.ShareConfig;

/**
 * The QQ, WeChat and Weibo keys the share platforms register with.
 */
public class ShareAppKeys implements ShareConfig {
    @Override
    public String getQqAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getWxAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public String getWbAppKey() {
        return "YOUR_APP_KEY";
    }
}
