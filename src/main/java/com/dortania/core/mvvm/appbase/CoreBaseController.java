/*
 * Screens implement this so framework code can deliver a CoreServiceResponse, attach or read a
 * CoreBaseViewModel and show toasts without knowing the screen's class.
 */
package com.dortania.core.mvvm.appbase;

import com.dortania.core.cores.services.CoreServiceResponse;

/**
 * What a screen of the core framework answers to: the results of its requests, its view model
 * and its toasts.
 */
public interface CoreBaseController {
    void requestSuccess(CoreServiceResponse response);

    void requestFailed(CoreServiceResponse response);

    void alreadyBindBaseViewModel();

    CoreBaseViewModel getViewModel();

    void setViewModel(CoreBaseViewModel viewModel);

    void showToast(String text);

    void showToast(String text, int duration);

    void cancelToast();
}
