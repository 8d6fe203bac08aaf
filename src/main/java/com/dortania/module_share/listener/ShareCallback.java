/*
 * Callback for share outcomes; each method gets the platform involved, which the WeChat path
 * passes as null.
 */
package com.dortania.module_share.listener;

import com.dortania.module_share.model.BasePlatform;

public interface ShareCallback {

    void onSuccess(BasePlatform platform);

    void onCancel(BasePlatform platform);

    void onFail(BasePlatform platform);
}
