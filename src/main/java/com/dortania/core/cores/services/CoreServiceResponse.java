/*
 * Carries one finished request back to its screen: TaskManager.answer fills it on success, error
 * or timeout and posts it as the obj of a handler Message whose what is the result code.
 */
package com.dortania.core.cores.services;

import com.dortania.core.mvvm.apptask.TaskToken;

/**
 * The result of one task: its code, message, decoded response and the token of the request.
 */
public class CoreServiceResponse {
    /**
     * 200 on success, the HTTP layer's code on error, or 999995 when stopTask ends the task.
     */
    private int resultCode;
    /**
     * Copied from the request's code when the task started, so a screen can tell which of its
     * requests answered.
     */
    private int requestCode;
    private String message;
    private Object response;
    private TaskToken tokenObj;
    private boolean noViewModel;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public int getRequestCode() { return requestCode; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Object getResponse() { return response; }
    public void setResponse(Object response) { this.response = response; }
    public TaskToken getTokenObj() { return tokenObj; }
    public void setTokenObj(TaskToken tokenObj) { this.tokenObj = tokenObj; }
    public boolean isNoViewModel() { return noViewModel; }
    public void setNoViewModel(boolean noViewModel) { this.noViewModel = noViewModel; }

    @Override
    public String toString() {
        // Request code, response and the noViewModel flag are left out of this text.
        return "CoreServiceResponse{resultCode=" + resultCode + ", message='" + message + "', token=" + tokenObj + '}';
    }
}
