package com.dortania.consumerspeed.app;

import com.dortania.module_share.image.ShareTextProvider;

/**
 * Returns fixed key strings through the title, description and url getters of ShareTextProvider.
 */
public class ShareAppKeys implements ShareTextProvider {
    @Override
    public String getTitle() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getDescription() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public String getUrl() {
        return "YOUR_APP_KEY";
    }
}
