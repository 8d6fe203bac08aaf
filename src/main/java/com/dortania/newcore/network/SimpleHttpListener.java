/*
 * A base listener whose success and final hooks are empty, so subclasses override only what they
 * need; errors show their message as a toast.
 */
package com.dortania.newcore.network;

import com.dortania.core.cores.utils.CoreToast;

import consumer.ttpc.com.httpmodule.httpcore.HttpListener;

/** A listener that needs only the success; errors are shown as a toast. */
public class SimpleHttpListener<T> implements HttpListener<T, Object> {
    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onError(int code, Object data, String message) {
        // A null message shows nothing.
        if (message != null) CoreToast.showToast(message);
    }

    @Override
    public void onFinal() {
    }
}
