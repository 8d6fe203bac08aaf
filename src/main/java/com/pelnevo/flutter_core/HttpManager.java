/*
 * Process-wide holder for a pluggable request factory and a shared HTTP listener; it builds no
 * requests itself. getFactory and getListener return null until their setters are called.
 */
package com.pelnevo.flutter_core;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;
import consumer.ttpc.com.httpmodule.httpcore.HttpListener;
import consumer.ttpc.com.httpmodule.httpcore.HttpTask;

import java.util.Map;

import okhttp3.MultipartBody;

public class HttpManager {

    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }


    private static HttpManager instance;

    /**
     * Creates tasks for either a map-bodied request or a single multipart upload part.
     */
    public interface RequestFactory {
        HttpTask<Object, Object> request(HttpCoreBaseRequest<Map<String, Object>> request);

        HttpTask<Object, Object> upload(MultipartBody.Part part);
    }

    private RequestFactory factory;

    private HttpListener listener;

    public RequestFactory getFactory() {
        return factory;
    }

    public HttpListener getListener() {
        return listener;
    }

    public void setFactory(RequestFactory factory) {
        this.factory = factory;
    }

    public void setListener(HttpListener listener) {
        this.listener = listener;
    }
}
