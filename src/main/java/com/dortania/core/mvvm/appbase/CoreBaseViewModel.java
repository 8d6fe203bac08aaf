/*
 * Holds the state a screen shares with its tasks: the bound activity or fragment, an id, and a
 * Vector of CoreBaseVectorToken entries found by method name or request code. Entries are added by
 * setRequestMethod, getTokenByMethod or setBaseRequest, and each of these adds only when the
 * method name is not yet present; setTaskToken later attaches a TaskToken to the entry with a
 * matching request code. setResponse lets the subclass's doPackData unpack the payload and then
 * calls requestSuccess on the fragment or the activity, as isFragment decides; requestFailed
 * routes the same way after preFailedHandle.
 */
package com.dortania.core.mvvm.appbase;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.core.mvvm.apptask.TaskToken;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;
import consumer.ttpc.com.httpmodule.exception.BaseHttpException;

import java.util.Vector;

public abstract class CoreBaseViewModel {
    private Activity activity;        /*currentActivity*/
    private Fragment fragment;        /*currentFragment*/
    // 当前的activity class
    private String activityClassName;
    // 当前的viewmodelId
    private String viewModelId;
    /*任务方法集合*/
    private Vector<CoreBaseVectorToken> requestToken = new Vector<CoreBaseVectorToken>();
    /*是否显示进度框*/
    public Boolean showProgressBar;
    /*请求异常*/
    public BaseHttpException exception;

    /**
     * 方法名尚未登记时，用给定的viewmodelId生成taskToken并登记
     */
    public void setRequestMethod(String method, String taskViewModeId) {
        // Method names are unique here: a second call with the same name keeps the first token and
        // its viewModelId.
        if (!isHasVTokenByMethodName(method)) {
            TaskToken taskToken = new TaskToken();
            // Uses the id passed in, whereas getTokenByMethod uses this view model's own id.
            taskToken.viewModelId = taskViewModeId;
            taskToken.methodName = method;
            CoreBaseVectorToken vectorToken = new CoreBaseVectorToken();
            vectorToken.setRequestMethodName(method);
            vectorToken.setTaskToken(taskToken);
            requestToken.add(vectorToken);
        }
    }

    /**
     * 方法名尚未登记时，记录请求及其requestCode
     *
     * @param baseRequest
     * @param method
     */
    public void setBaseRequest(HttpCoreBaseRequest baseRequest, String method) {
        if (!isHasVTokenByMethodName(method)) {
            CoreBaseVectorToken vectorToken = new CoreBaseVectorToken();
            vectorToken.setRequestMethodName(method);
            vectorToken.setBaseRequest(baseRequest);
            // No TaskToken is set here; setTaskToken attaches one later by this code. Example:
            // setBaseRequest with a request whose code is 7 for "login", then setTaskToken with
            // requestCode 7, fills that entry.
            vectorToken.setRequestCode(baseRequest.getCode());
            requestToken.addElement(vectorToken);
        }
        LogUtil.e("vector-setBaseRequest-", requestToken);
    }

    /**
     * @param taskToken 根据requestCode找到对应的vectorToken，从而改变taskToken的值
     */
    public void setTaskToken(TaskToken taskToken) {
        // When no entry has this request code, the token is dropped and only the null result is
        // logged.
        CoreBaseVectorToken oldTokenVector = getVTokenByRequestCode(taskToken.requestCode);
        if (oldTokenVector != null) {
            oldTokenVector.setTaskToken(taskToken);
        }
        LogUtil.e("vector-setTaskToken-oldToken-change--", oldTokenVector);
        LogUtil.e("vector-setTaskToken-", requestToken);
    }


    /**
     * Returns the first match; entries are deduplicated only by method name, so two entries can
     * share one request code.
     */
    private CoreBaseVectorToken getVTokenByRequestCode(int requestCode) {
        for (CoreBaseVectorToken token : requestToken) {
            if (token.getRequestCode() == requestCode) {
                return token;
            }
        }
        return null;
    }

    private boolean isHasVTokenByRequestCode(int requestCode) {
        for (CoreBaseVectorToken token : requestToken) {
            if (token.getRequestCode() == requestCode) {
                return true;
            }
        }
        return false;
    }

    private boolean isHasVTokenByMethodName(String methodName) {
        for (CoreBaseVectorToken token : requestToken) {
            // Every stored method name must be non-null, because contentEquals is called on it.
            if (token.getRequestMethodName().contentEquals(methodName)) {
                return true;
            }
        }
        return false;
    }

    public void getTokenByMethod(String method) {
        if (!isHasVTokenByMethodName(method)) {
            TaskToken taskToken = new TaskToken();
            taskToken.viewModelId = viewModelId;
            taskToken.methodName = method;
            CoreBaseVectorToken vectorToken = new CoreBaseVectorToken();
            vectorToken.setRequestMethodName(method);
            vectorToken.setTaskToken(taskToken);
            requestToken.add(vectorToken);
        }
    }

    /**
     * Returns null when the name is absent, and also for an entry from setBaseRequest until
     * setTaskToken has filled it.
     */
    public TaskToken getTaskTokenByMethodName(String name) {
        for (CoreBaseVectorToken vectorToken : requestToken) {
            if (vectorToken.getRequestMethodName().contentEquals(name)) {
                return vectorToken.getTaskToken();
            }
        }
        return null;
    }

    public Vector<CoreBaseVectorToken> getRequestToken() {
        return requestToken;
    }

    /**
     * Replaces the whole vector; a caller still holding the one from getRequestToken will not see
     * later changes.
     */
    public void setRequestToken(Vector<CoreBaseVectorToken> requestToken) {
        this.requestToken = requestToken;
    }

    /**
     * 重新赋值，不要改变指向
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getViewModelId() {
        return viewModelId;
    }

    public void setViewModelId(String viewModelId) {
        this.viewModelId = viewModelId;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getActivityClass() {
        return this.activityClassName;
    }

    public void setActivityClass(String activityClass) {
        this.activityClassName = activityClass;
    }

    /**
     * 重新赋值，不要改变指向
     *
     * @param fragment
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * @param response  回调中，requestcode与viewmodel的requestmethod绑定
     */

    public synchronized void setResponse(CoreServiceResponse response) {


        LogUtil.e("--setResponse--", "[" + this.getClass().getSimpleName() + "]" + response);
        // doPackData runs before the callback, so subclass data is already updated when
        // requestSuccess is called.
        Object obj = response.getResponse();
        doPackData(obj);
        LogUtil.e("--setResponse--this--", this);
        LogUtil.e("--isFragment--this--", isFragment());
        // Only a CoreBaseFragment receives the result; a null fragment or any other Fragment type
        // gets nothing, and that case is not logged.
        if (isFragment()) {
            if (fragment != null) {
                if (fragment instanceof CoreBaseFragment) {
                    ((CoreBaseFragment) fragment).requestSuccess(response);
                }
            }
        } else {
            if (activity != null) {
                if (activity instanceof CoreBaseController) {
                    ((CoreBaseController) activity).requestSuccess(response);
                }
            } else {
                LogUtil.e("--setResponse--",
                        "[" + this.getClass().getSimpleName() + "][setResponse]:Activity not bind for viewmodel "
                                + viewModelId + " or the binded activity is not started!");

            }
        }
    }


    /**
     * 请求失败
     *
     * @param response 根据isFragment分发给fragment或activity
     */
    public void requestFailed(CoreServiceResponse response) {
        // preFailedHandle always runs first, even when no fragment or activity receives the
        // failure.
        preFailedHandle(response);
        if (isFragment()) {
            if (fragment != null) {
                if (fragment instanceof CoreBaseFragment) {
                    ((CoreBaseFragment) fragment).requestFailed(response);
                }
            } else {
                LogUtil.e("activity",
                        "[" + CoreBaseViewModel.class.getSimpleName()
                                + "][requestFailed]:requestFailed,but fragment is null");

            }
        } else {
            // The activity is cast without a type check, so a bound activity must implement
            // CoreBaseController.
            if (activity != null) {
                ((CoreBaseController) activity).requestFailed(response);
            } else {
                LogUtil.e("activity",
                        "[" + CoreBaseViewModel.class.getSimpleName()
                                + "][requestFailed]:requestFailed,but activity is null");

            }
        }
    }

    /**
     * 需要根据不同的模块来处理activity返回的responseobj
     *
     * @param obj obj
     */
    public abstract void doPackData(Object obj);

    /**
     * An empty hook that subclasses can override to handle failures before they are sent on.
     */
    public void preFailedHandle(CoreServiceResponse response) {

    }

    /**
     * @return 结果回调给fragment时为true，回调给activity时为false
     */
    public abstract boolean isFragment();

    /**
     * 移除第一个属于该viewmodelId的token
     *
     * @param viewModelId
     * @return 是否移除
     */
    public boolean removeRequestToken(String viewModelId) {
        // Every entry reached must have a TaskToken with a non-null viewModelId, since both are
        // dereferenced here.
        for (CoreBaseVectorToken vectorToken : requestToken) {
            if (vectorToken.getTaskToken().viewModelId.contentEquals(viewModelId)) {
                LogUtil.e("--removeRequestToken--before removed size--", requestToken.size());
                // Returning right after the remove keeps the loop from going on with an iterator
                // over the changed vector.
                requestToken.remove(vectorToken);
                LogUtil.e("--removeRequestToken--removed--", vectorToken);
                LogUtil.e("--removeRequestToken--left--size--", requestToken.size());
                LogUtil.e("--removeRequestToken--left--", requestToken);
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "CoreBaseViewModel{" +
                "viewModelId='" + viewModelId + '\'' +
                ", activityClassName='" + activityClassName + '\'' +
                ", requestToken=" + requestToken +
                ", showProgressBar=" + showProgressBar +
                ", activity=" + activity +
                ", fragment=" + fragment +
                '}';
    }
}
