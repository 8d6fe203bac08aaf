package com.dortania.module_share.listener;

import com.dortania.module_share.model.BasePlatform;

public interface ShareCallback {

    void onSuccess(BasePlatform share1);

    void onCancel(BasePlatform share1);

    void onFail(BasePlatform share1);
}
