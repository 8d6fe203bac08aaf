/*
 * A base AppCompatActivity that follows the same pattern as the fragment base: it reads its view
 * model id from the launching intent, registers on the event bus in onCreate, and resolves or
 * creates its view model in onStart before calling alreadyBindBaseViewModel. Three message codes
 * are mapped to requestFailed callbacks, the same way the fragment base does it. When marked as
 * the home page, a back key press must be repeated within 2000 ms to finish the activity and kill
 * the process. The view model is released on back press and in onDestroy, except across a
 * configuration change.
 */
package com.dortania.core.mvvm.appbase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dortania.core.cores.event.CoreEventBusMessage;
import com.dortania.core.cores.event.CoreEventCenter;
import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.core.mvvm.apptask.TaskManager;
import com.dortania.core.mvvm.apptask.TaskToken;
import com.dortania.core.mvvm.apptask.ViewModelManager;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public abstract class CoreBaseFragmentActivity extends AppCompatActivity implements CoreBaseController {
    public String TAG = CoreBaseFragmentActivity.class.getSimpleName();
    /**
     * Set through setHomePageAndExitApp; the double-press exit in onKeyDown is active only while
     * this is true.
     */
    private boolean isHome;
    /**
     * 请求网络参数资源集合
     */
    public HashMap<String, Object> requestParams;

    /*绑定的viewmodel*/
    public CoreBaseViewModel coreBaseViewModel;

    /**
     * 对应基类的viewmodelId
     */
    private String viewModelId;

    public void setHomePageAndExitApp(boolean isHome) {
        this.isHome = isHome;
    }

    /**
     * Static, so the pending-exit state is shared by all activities; the timer thread writes it
     * and the UI thread reads it.
     */
    private static Boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This AppCompat setting is process-wide, so each activity created turns it on again.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Intent intent = getIntent();
        // With no extras the id stays null, and onStart then creates a new generic view model.
        if (intent.getExtras() != null) {
            viewModelId = intent.getExtras().getString(AppRoute.ACTIVITY_TOKEN_KEY);
        }
        /*需要管理ibus事件*/
        CoreEventCenter.register(this);
    }

    /**
     * 先交给handleMessage处理，再把约定的错误码转为requestFailed回调
     */
    @Subscribe
    public void onEventBusMessage(CoreEventBusMessage message) {
        handleMessage(message);
        if (message.getMessageCode().contentEquals(String.valueOf(999999))) {
            requestFailed(getRequestFailedResponse(message, 999999));
        } else if (message.getMessageCode().contentEquals(String.valueOf(999998))) {
            requestFailed(getRequestFailedResponse(message, 999998));
        } else if (message.getMessageCode().contentEquals(String.valueOf(999995))) {
            requestFailed(getRequestFailedResponse(message, 999995));
        }


    }

    /**
     * 需要处理的message
     */
    public void handleMessage(CoreEventBusMessage message) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("--onStart--coreBaseViewModel == null --", (coreBaseViewModel == null) ? "是空的" : coreBaseViewModel.getClass().getName());
        LogUtil.e("--onStart--coreBaseViewModel == viewModelId --", (viewModelId == null) ? "没有viewModelId" : viewModelId);
        // onStart runs every time the activity becomes visible; after the first run the reference
        // is set, so later starts take the logging branch.
        if (coreBaseViewModel == null) {
            coreBaseViewModel = ViewModelManager.getInstance().viewModelForKey(viewModelId);
            if (coreBaseViewModel != null) {

                LogUtil.e("--onStart--根据viewModelId获得到的coreBaseViewModel--",
                        "[CoreBaseActivity]当前的---coreBaseViewModel---" + String.valueOf(coreBaseViewModel.getClass()));
                LogUtil.e("--onStart--this--", CoreBaseFragmentActivity.class.getSimpleName());

                coreBaseViewModel.setActivity(this);
                /*绑定之后的动作*/
                alreadyBindBaseViewModel();
            } else {
                LogUtil.e("activity", CoreBaseFragmentActivity.class.getSimpleName() + "[onStart][baseviewmodel]:" + viewModelId + " is null");
                /*找不到时新建一个基类viewmodel来绑定*/
                coreBaseViewModel = ViewModelManager.getInstance().newViewModel(CoreBaseFragmentActivity.class.getName());
                /*永远不显示进度条*/
                coreBaseViewModel.showProgressBar = false;
                coreBaseViewModel.setActivity(this);
                // Stores the new id in the field only; the intent extras are left unchanged.
                viewModelId = coreBaseViewModel.getViewModelId();
                /*绑定之后的动作*/
                alreadyBindBaseViewModel();
                LogUtil.d("---corebaseactivity---", "create new viewModel:[" + viewModelId + "]");
            }
        } else {
            LogUtil.e("---corebaseactivity---", "[" + CoreBaseFragmentActivity.class.getSimpleName() + "][onStart]: coreBaseViewModel is NOT null (should be null)");
            LogUtil.e("---corebaseactivity---", CoreBaseFragmentActivity.class.getSimpleName() + "[onStart][coreBaseViewModel]: is Not Null!");
            LogUtil.e("---corebaseactivity---", CoreBaseFragmentActivity.class.getSimpleName() + "[onStart][coreBaseViewModel]:" + String.valueOf(coreBaseViewModel.getClass()));
        }
    }

    /*网络错误*/
    private CoreServiceResponse getRequestFailedResponse(CoreEventBusMessage message, int errorCode) {
        // Same construction as in the fragment base: the token holds the method name and request
        // code, and the result code is the matched message code.
        TaskToken taskToken = new TaskToken();
        taskToken.methodName = message.getMethodName();
        taskToken.requestCode = message.getRequestCode();
        CoreServiceResponse coreServiceResponse = new CoreServiceResponse();
        coreServiceResponse.setRequestCode(message.getRequestCode());
        coreServiceResponse.setMessage(message.getMessage());
        coreServiceResponse.setTokenObj(taskToken);
        coreServiceResponse.setResultCode(errorCode);
        return coreServiceResponse;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is destroyed before unregistering, except across a configuration change,
        // where the recreated activity finds it again by the id in its intent.
        if (!isChangingConfigurations()) destoryViewModel();
        /*与onCreate中的注册对应*/
        CoreEventCenter.unregister(this);
    }

    /**
     * 销毁对应的viewmodel，不清空coreBaseViewModel
     */
    public void destoryViewModel() {
        LogUtil.e(CoreBaseFragmentActivity.class.getSimpleName(), " destoryViewModel() is called!!!");
        if (coreBaseViewModel != null) LogUtil.e("--destoryViewModel--", coreBaseViewModel);
        // Removes the manager entry by id; the coreBaseViewModel field still points at the old
        // instance.
        ViewModelManager.getInstance().destoryViewModel(viewModelId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key on the home page, super is skipped and false is returned, so the
        // default back handling does not run from here.
        if (isHome && keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击返回键
     */
    private void exitBy2Click() {
        // The first press arms the flag and shows the hint; a press while the flag is set exits.
        // Example: presses at 0 ms and 1500 ms exit, but presses at 0 ms and 2500 ms only show the
        // hint twice.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Each first press starts a new Timer. Its task resets the flag 2000 ms later on the
            // timer thread and then ends that thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            exit();
        }
    }


    /**
     * 退出应用程序
     */
    private void exit() {
        finish();
        // Killing the process right after finish ends it at once, so the onDestroy cleanup may not
        // get to run.
        Process.killProcess(Process.myPid());
    }

    // 回退
    @Override
    public void onBackPressed() {
        // Cancels any pending toast so it does not stay on screen after this activity closes.
        cancelToast();
        super.onBackPressed();
        // Runs after super has handled the back press; if the activity finishes, onDestroy later
        // calls destoryViewModel again with the same id.
        destoryViewModel();
    }

    public void doTask(String method) {
        TaskManager.getInstance().doTask(coreBaseViewModel, method, requestParams);
    }


    public void doTask(String method, HashMap<String, Object> params) {
        TaskManager.getInstance().doTask(coreBaseViewModel, method, params);
    }

    /**
     * Also passes the dialog, success and failure messages through to TaskManager for this task.
     */
    public void doTask(String method, HashMap<String, Object> params, String dialogMessage, String successMassage, String failMessage) {
        TaskManager.getInstance().doTask(coreBaseViewModel, method, params, dialogMessage, successMassage, failMessage);
    }

    /**
     * task 取消任务队列
     */
    public void cancelTask(TaskToken taskToken) {

        TaskManager.getInstance().cancelTask(taskToken);
    }

    /**
     * task 取消任务队列
     */
    public void cancelTask() {
        if (coreBaseViewModel != null && coreBaseViewModel.getRequestToken() != null) {
            for (CoreBaseVectorToken vectorToken : coreBaseViewModel.getRequestToken()) {
                cancelTask(vectorToken.getTaskToken());
            }
        }
    }

}
