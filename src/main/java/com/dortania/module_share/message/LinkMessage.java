/*
 * Supplies the share data's target URL as the plain link text to copy.
 */
package com.dortania.module_share.message;

import com.dortania.module_share.model.ShareDataHolder;

public class LinkMessage extends ShareDataHolder<String> {

    public String buildLink(String url) {
        return getData().getTargetUrl();
    }
}
