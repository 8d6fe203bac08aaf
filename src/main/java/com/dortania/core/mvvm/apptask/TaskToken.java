/*
 * Plain data holder tying a request code and calling method name to the ID of the ViewModel that
 * sent it and its Rx subscription; ViewModelManager reads viewModelId to route responses back.
 */
package com.dortania.core.mvvm.apptask;

import rx.Subscription;

/**
 * 用于标记发出的请求，以及请求对应的上一个viewModel对象
 *
 */
public class TaskToken {
    /** 请求码 */
    public int requestCode;
    /** 发出请求的方法名 */
    public String methodName;
    /** 发出请求的ViewModel的ID */
    public String viewModelId;
    public Subscription socketToken;

    @Override
    public String toString() {
        return "TaskToken{" +
                "requestCode='" + requestCode + '\'' +
                ", methodName='" + methodName + '\'' +
                ", viewModelId='" + viewModelId + '\'' +
                ", socketToken=" + socketToken +
                '}';
    }
}
