/*
 * Links a method name to a prepared HttpCoreBaseRequest: a view model keeps a list of these, and
 * TaskManager.doTask sends the request of the entry whose name matches its method and whose
 * request is set.
 */
package com.dortania.core.mvvm.appbase;

import com.dortania.core.mvvm.apptask.TaskToken;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;

/**
 * One registered request of a view model: its method name, request code, request and token.
 */
public class CoreBaseVectorToken {
    /**
     * Compared with contentEquals in doTask, so the match is exact and case-sensitive; it must not
     * be null once baseRequest is set.
     */
    private String requestMethodName;
    private int requestCode;
    private HttpCoreBaseRequest baseRequest;
    private TaskToken taskToken;

    public String getRequestMethodName() { return requestMethodName; }
    public void setRequestMethodName(String requestMethodName) { this.requestMethodName = requestMethodName; }
    public int getRequestCode() { return requestCode; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
    public HttpCoreBaseRequest getBaseRequest() { return baseRequest; }
    public void setBaseRequest(HttpCoreBaseRequest baseRequest) { this.baseRequest = baseRequest; }
    public TaskToken getTaskToken() { return taskToken; }
    public void setTaskToken(TaskToken taskToken) { this.taskToken = taskToken; }

    @Override
    public String toString() {
        return "CoreBaseVectorToken{" + requestMethodName + ", " + requestCode + ", " + taskToken + '}';
    }
}
