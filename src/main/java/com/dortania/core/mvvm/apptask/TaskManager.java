/*
 * Sends a view model's request and turns its outcome into a CoreServiceResponse. doTask records a
 * TaskToken in the running map and with TaskMonitor before launching the HTTP task. The listener,
 * cancelTask and stopTask can each end a task, and removal from the running map decides that at
 * most one of them delivers a response.
 */
package com.dortania.core.mvvm.apptask;

import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.mvvm.appbase.CoreBaseVectorToken;
import com.dortania.core.mvvm.appbase.CoreBaseViewModel;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;
import consumer.ttpc.com.httpmodule.httpcore.HttpListener;
import consumer.ttpc.com.httpmodule.httpcore.HttpTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.subscriptions.Subscriptions;
import speed.http.api.ApiClient;

/**
 * Runs view-model requests: the request a model registered for a method (setBaseRequest) is sent
 * with the task's params as its body, watched by TaskMonitor, and answered to the model through
 * ViewModelManager's handler (200 for success, else the error code). A cancelled task drops its
 * subscription, a stopped (timed-out) one is answered with 999995.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    /**
     * Atomic, so two threads calling getActivityCounter never get the same number; the first call
     * gives 1.
     */
    private final AtomicInteger activityCounter = new AtomicInteger();
    /**
     * Tokens still waiting for an answer, each with its params; only the caller whose remove finds
     * the entry goes on to answer.
     */
    private final Map<TaskToken, HashMap<String, Object>> running = new ConcurrentHashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public int getActivityCounter() {
        return activityCounter.incrementAndGet();
    }

    @SuppressWarnings("unchecked")
    public TaskToken doTask(CoreBaseViewModel model, String method, HashMap<String, Object> params) {
        HttpCoreBaseRequest request = new HttpCoreBaseRequest();
        // The loop does not stop at a match, so the last matching entry wins; with no match a new
        // empty request is sent.
        for (CoreBaseVectorToken vectorToken : model.getRequestToken()) {
            if (vectorToken.getBaseRequest() != null && vectorToken.getRequestMethodName().contentEquals(method)) {
                request = vectorToken.getBaseRequest();
            }
        }
        if (params != null) request.setRequestBody(params);
        final TaskToken token = new TaskToken();
        token.methodName = method;
        token.viewModelId = model.getViewModelId();
        token.requestCode = request.getCode();
        model.setTaskToken(token);
        // ConcurrentHashMap rejects null values, hence an empty map for null params.
        running.put(token, params == null ? new HashMap<String, Object>() : params);
        TaskMonitor.getInstance().addTask(token);
        final HttpTask<Object, Object> task = ApiClient.getService().request(request);
        // Set before launch so a cancel or stop arriving as soon as the task starts can still
        // cancel the HTTP task.
        token.socketToken = Subscriptions.create(task::cancel);
        task.launch(token, new HttpListener<Object, Object>() {
            @Override
            public void onSuccess(Object data) {
                answer(token, 200, null, data);
            }

            @Override
            public void onError(int code, Object data, String message) {
                answer(token, code, message, data);
            }

            @Override
            public void onFinal() {
            }
        });
        return token;
    }

    private void answer(TaskToken token, int resultCode, String message, Object data) {
        // A late network answer after cancelTask or stopTask, or a second answer, finds no entry
        // and is dropped here.
        if (running.remove(token) == null) return;
        TaskMonitor.getInstance().removeTask(token);
        CoreServiceResponse response = new CoreServiceResponse();
        response.setTokenObj(token);
        response.setRequestCode(token.requestCode);
        response.setResultCode(resultCode);
        response.setMessage(message);
        response.setResponse(data);
        // The result code becomes the Message's what and the response its obj, read on the
        // handler's thread.
        ViewModelManager.getInstance().getHandler().obtainMessage(resultCode, response).sendToTarget();
    }

    public TaskToken doTask(CoreBaseViewModel model, String method, HashMap<String, Object> params,
                            String progressText, String successText, String failedText) {
        return doTask(model, method, params);
    }

    public void cancelTask(TaskToken token) {
        if (token == null) return;
        // Removing first means a network answer that arrives during unsubscribe is dropped and the
        // model hears nothing.
        running.remove(token);
        TaskMonitor.getInstance().removeTask(token);
        if (token.socketToken != null) token.socketToken.unsubscribe();
    }

    public void stopTask(TaskToken token) {
        // Unsubscribing first stops the HTTP task; answer then posts 999995 only if the task had
        // not already finished.
        if (token.socketToken != null) token.socketToken.unsubscribe();
        answer(token, 999995, "timeout", null);
    }
}
