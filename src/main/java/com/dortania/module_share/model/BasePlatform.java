/*
 * Base for each share target, holding the host activity, config, listener, a message builder and a
 * platform-specific handler. Callers set the activity, config and listener, then call init, which
 * subclasses extend to create their SDK objects and builder. After that come applyShareData and
 * then share.
 */
package com.dortania.module_share.model;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dortania.module_share.image.ShareConfig;
import com.dortania.module_share.listener.ShareCallback;

public class BasePlatform<T extends ShareDataHolder, L> {

    private FragmentActivity activity;
    private String errorMsg;
    private L handler;
    private ShareConfig config;
    private T builder;
    private ShareCallback listener;

    public Activity getActivity() {
        return activity;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public L getHandler() {
        return handler;
    }

    public T getBuilder() {
        return builder;
    }

    public ShareConfig getConfig() {
        return config;
    }

    public ShareCallback getListener() {
        return listener;
    }

    //初始化
    public void init() {
        // Created at most once. The default createHandler returns null, so the handler stays null
        // unless a subclass overrides it.
        if (handler == null) {
            handler = createHandler();
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    //将分享数据交给构建器
    public void applyShareData(ShareData shareData) {
        // Needs init to have set the builder first; otherwise getBuilder() is null.
        getBuilder().setData(shareData);
    }

    //发起分享
    //一般将子类核心逻辑代码写在这里
    public void share() {
    }

    public void setBuilder(T builder) {
        this.builder = builder;
    }

    public void setConfig(ShareConfig config) {
        this.config = config;
    }

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    //返回一个以平台为单位的回调接口
    public L createHandler() {
        //默认返回null
        return null;
    }
}
