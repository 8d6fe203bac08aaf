package com.dortania.consumerspeed.base;

import com.dortania.core.cores.utils.CoreToast;

import consumer.ttpc.com.httpmodule.httpcore.HttpListener;

/** The screens' request listener: a failed request shows its message as a toast. */
public class BaseHttpSuccessListener<T> implements HttpListener<T, Object> {
    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onError(int code, Object data, String message) {
        if (message != null) CoreToast.showToast(message);
    }

    @Override
    public void onFinal() {
    }
}
