/*
 * Supplies a separate ShareData for each share target, one getter per target.
 */
package com.dortania.module_share.model;

public interface ShareDataSource {
    ShareData getQqData();
    ShareData getQzoneData();
    ShareData getLinkData();
    ShareData getWechatData();
    ShareData getWechatMomentsData();
    ShareData getWeiboData();
}
