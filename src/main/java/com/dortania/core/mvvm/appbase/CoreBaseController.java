package com.dortania.core.mvvm.appbase;

import com.dortania.core.cores.services.CoreServiceResponse;

/**
 * What a screen of the core framework answers to: the results of its requests.
 */
public interface CoreBaseController {
    void requestSuccess(CoreServiceResponse response);

    void requestFailed(CoreServiceResponse response);
}
