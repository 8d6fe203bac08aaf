/*
 * A base Fragment that binds itself to a view model held by ViewModelManager, stays on the event
 * bus from onCreate to onDestroy, and sends tasks to TaskManager. onCreate restores the view model
 * id from saved state. onCreateView calls prepareModleId, which looks up the view model by that id
 * or creates a generic one, binds the host activity and this fragment to it, and then calls
 * alreadyBindBaseViewModel. onSaveInstanceState writes the id back so a recreated fragment reaches
 * the same view model. Each bus message goes to handleMessage first, and three message codes also
 * become requestFailed callbacks.
 */
package com.dortania.core.mvvm.appbase;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortania.core.cores.event.CoreEventBusMessage;
import com.dortania.core.cores.event.CoreEventCenter;
import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.core.cores.widget.dialogue.CoreProgressDialog;
import com.dortania.core.mvvm.apptask.TaskManager;
import com.dortania.core.mvvm.apptask.TaskToken;
import com.dortania.core.mvvm.apptask.ViewModelManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public abstract class CoreBaseFragment extends Fragment implements CoreBaseController {
    public String TAG = CoreBaseFragment.class.getSimpleName();
    /*绑定的viewmodel*/
    public CoreBaseViewModel coreBaseViewModel;
    /*请求网络参数资源集合*/
    public HashMap<String, Object> requestParams;
    public View mView;
    /**
     * 共享的进度对话框
     */
    public static CoreProgressDialog coreProgressDialog;
    /**
     * 对应基类的viewmodelId
     */
    private String viewModelId;
    private Toast mToast;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setViewModel(CoreBaseViewModel viewModel) {
        this.coreBaseViewModel = viewModel;
    }

    @Override
    public CoreBaseViewModel getViewModel() {
        return this.coreBaseViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the id stays null until prepareModleId sets it; this uses the same key
        // the activity base reads from its intent extras.
        if (savedInstanceState != null) viewModelId = savedInstanceState.getString(AppRoute.ACTIVITY_TOKEN_KEY);
        /*需要管理ibus事件*/
        CoreEventCenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e(CoreBaseFragment.class.getSimpleName(), ViewModelManager.getInstance().getVMInfo());
        /*准备好viewmodel id*/
        prepareModleId();

        // A subclass that overrides this must call through to it, or prepareModleId never runs and
        // coreBaseViewModel stays unbound.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEventCenter.unregister(this);
    }

    /**
     * 先交给handleMessage处理，再把约定的错误码转为requestFailed回调
     */
    @Subscribe
    public void onEventBusMessage(CoreEventBusMessage message) {
        /*处理本地的消息事件*/
        handleMessage(message);
        // The code must be non-null; only these three exact strings, such as "999999", produce a
        // requestFailed call, and any other code reaches only handleMessage.
        if (message.getMessageCode().contentEquals(String.valueOf(999999))) {
            requestFailed(getRequestFailedResponse(message, 999999));
        } else if (message.getMessageCode().contentEquals(String.valueOf(999998))) {
            requestFailed(getRequestFailedResponse(message, 999998));
        } else if (message.getMessageCode().contentEquals(String.valueOf(999995))) {
            requestFailed(getRequestFailedResponse(message, 999995));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; the id saved here is null if prepareModleId has not
        // run yet.
        outState.putString(AppRoute.ACTIVITY_TOKEN_KEY, viewModelId);
    }

    /**
     * 需要处理的message
     */
    public void handleMessage(CoreEventBusMessage message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model together with the view, except across a configuration change.
        // The event-bus subscription stays until onDestroy.
        if (!requireActivity().isChangingConfigurations()) destoryViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds a failure response from the message alone; its TaskToken gets the method name and
     * request code, and its viewModelId is left unset.
     */
    private CoreServiceResponse getRequestFailedResponse(CoreEventBusMessage message, int errorCode) {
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
    public void requestSuccess(CoreServiceResponse coreServiceResponse) {
        // Only logs; subclasses override this to use the result.
        LogUtil.e("===requestSuccess===", this);
    }

    @Override
    public void requestFailed(CoreServiceResponse coreServiceResponse) {

    }

    /**
     * 在bind之后的动作
     */
    @Override
    public void alreadyBindBaseViewModel() {

    }

    /***
     * 显示进度框
     */
    public void showProgress() {
    }


    /***
     * 隐藏进度框
     */
    public void dismissProgress() {
        // The null check covers the case where no fragment has set the shared dialog.
        if (coreProgressDialog != null) coreProgressDialog.dismiss();
    }

    /**
     * Clears the reference but keeps viewModelId, so a later prepareModleId looks the same id up
     * again and creates a new view model if the manager no longer has it.
     */
    public void destoryViewModel() {
        LogUtil.e(CoreBaseFragment.class.getSimpleName(), "destoryViewModel() is called!!!");
        if (coreBaseViewModel != null) LogUtil.e("--destoryViewModel--", coreBaseViewModel);
        /*当前的viewmodel已经结束*/
        coreBaseViewModel = null;
        ViewModelManager.getInstance().destoryViewModel(viewModelId);
    }

    public String getViewModelId() {
        return viewModelId;
    }

    /*准备好viewmodel id*/
    public void prepareModleId() {
        LogUtil.e("--onStart--coreBaseViewModel == null --", (coreBaseViewModel == null) ? "是空的" : coreBaseViewModel.getClass().getName());
        // A view model passed in through setViewModel before the view is created gives this
        // fragment its id.
        if (coreBaseViewModel != null) {
            viewModelId = coreBaseViewModel.getViewModelId();
            LogUtil.e("--onStart--coreBaseViewModel == viewModelId --", viewModelId != null ? viewModelId : "没有viewModelId");
        }

        /*后台恢复的时候是null，然后通过viewmodelId来还原*/
        if (coreBaseViewModel == null) {
            // After a restore from the background the reference is null, so the id saved in
            // onCreate is used to find the view model again.
            coreBaseViewModel = ViewModelManager.getInstance().viewModelForKey(viewModelId);
            if (coreBaseViewModel != null) {
                LogUtil.e("--onStart--根据viewModelId获得到的coreBaseViewModel--",
                        "[CoreBaseActivity]当前的---coreBaseViewModel---" + String.valueOf(coreBaseViewModel.getClass()));
                LogUtil.e("--onStart--this--", CoreBaseFragment.class.getSimpleName());

                // Runs from onCreateView, while the fragment is attached, so getActivity returns
                // the host here.
                coreBaseViewModel.setActivity(this.getActivity());
                coreBaseViewModel.setFragment(this);
                /*绑定之后的动作*/
                alreadyBindBaseViewModel();
            } else {
                LogUtil.e("activity", CoreBaseFragment.class.getSimpleName() + "[onStart][baseviewmodel]:" + viewModelId + " is null");
                /*找不到时新建一个基类viewmodel来绑定*/
                coreBaseViewModel = ViewModelManager.getInstance().newViewModel(CoreBaseFragment.class.getName());
                coreBaseViewModel.showProgressBar = false;

                coreBaseViewModel.setActivity(this.getActivity());
                coreBaseViewModel.setFragment(this);
                // Taking the new id here lets onSaveInstanceState store it for the next restore.
                viewModelId = coreBaseViewModel.getViewModelId();

                /*绑定之后的动作*/
                alreadyBindBaseViewModel();
                LogUtil.d("fragment--", "create new viewModel:[" + viewModelId + "]");
            }
        } else {
            // When a view model was already set, this branch only logs; it does not bind the
            // activity or fragment and does not call alreadyBindBaseViewModel.
            LogUtil.e("fragment", "[" + CoreBaseFragment.class.getSimpleName() + "][onStart]: coreBaseViewModel is NOT null (should be null)");
            LogUtil.e("fragment--", CoreBaseFragment.class.getSimpleName() + viewModelId);
            LogUtil.e("fragment--",
                    CoreBaseFragment.class.getSimpleName() + "[onStart][coreBaseViewModel]:" + String.valueOf(coreBaseViewModel.getClass()));
        }
    }

    @Override
    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(String text, int duration) {
        // Cancelling the previous toast first makes a quick run of calls replace the message
        // instead of queueing them one after another.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        mToast = Toast.makeText(getActivity(), text, duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    @Override
    public void cancelToast() {
        // The reference is kept; the next showToast cancels it again and then drops it.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public void doTask(String method) {

        // Sends the shared requestParams field, which stays null unless a subclass fills it.
        TaskManager.getInstance().doTask(coreBaseViewModel, method, requestParams);
    }

    public void doTask(String method, HashMap<String, Object> params) {
        TaskManager.getInstance().doTask(coreBaseViewModel, method, params);
    }

    public void cancelTask(TaskToken taskToken) {

        TaskManager.getInstance().cancelTask(taskToken);
    }

    /**
     * 取消viewmodel中记录的所有任务
     */
    public void cancelTask() {
        // Cancels each TaskToken recorded in the view model's vector; with no view model or no
        // vector, nothing happens.
        if (coreBaseViewModel != null && coreBaseViewModel.getRequestToken() != null) {
            for (CoreBaseVectorToken vectorToken : coreBaseViewModel.getRequestToken()) {
                cancelTask(vectorToken.getTaskToken());
            }
        }
    }

}
