/*
 * Base for message builders, keeping the one ShareData they build from.
 */
package com.dortania.module_share.model;

public class ShareDataHolder<T> {
    private ShareData data;

    public ShareData getData() {
        return data;
    }

    public void setData(ShareData data) {
        this.data = data;
    }
}
