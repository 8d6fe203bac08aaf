package com.dortania.core.mvvm.apptask;

import android.os.Message;

import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.mvvm.appbase.CoreBaseViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Issues task tokens for view-model requests, watches them with TaskMonitor and ends them: a
 * cancelled task drops its subscription, a stopped (timed-out) one is answered with 999995.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final AtomicInteger requestCounter = new AtomicInteger();
    private final AtomicInteger activityCounter = new AtomicInteger();
    private final Map<TaskToken, HashMap<String, Object>> running = new ConcurrentHashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public int getActivityCounter() {
        return activityCounter.incrementAndGet();
    }

    public TaskToken doTask(CoreBaseViewModel model, String method, HashMap<String, Object> params) {
        TaskToken token = new TaskToken();
        token.methodName = method;
        token.viewModelId = model.getViewModelId();
        token.requestCode = requestCounter.incrementAndGet();
        running.put(token, params == null ? new HashMap<String, Object>() : params);
        TaskMonitor.getInstance().addTask(token);
        return token;
    }

    public TaskToken doTask(CoreBaseViewModel model, String method, HashMap<String, Object> params,
                            String progressText, String successText, String failedText) {
        return doTask(model, method, params);
    }

    public void cancelTask(TaskToken token) {
        if (token == null) return;
        running.remove(token);
        TaskMonitor.getInstance().removeTask(token);
        if (token.socketToken != null) token.socketToken.unsubscribe();
    }

    public void stopTask(TaskToken token) {
        if (running.remove(token) == null) return;
        if (token.socketToken != null) token.socketToken.unsubscribe();
        CoreServiceResponse response = new CoreServiceResponse();
        response.setTokenObj(token);
        response.setRequestCode(token.requestCode);
        response.setResultCode(999995);
        response.setMessage("timeout");
        Message msg = ViewModelManager.getInstance().getHandler().obtainMessage(999995, response);
        msg.sendToTarget();
    }
}
