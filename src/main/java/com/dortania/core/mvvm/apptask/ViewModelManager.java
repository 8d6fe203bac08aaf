/*
 * Keeps a process-wide registry of ViewModels keyed by strings of the form class name plus "@"
 * plus a counter, creates them by reflection from a class-name map registered through
 * addViewModelPlist, and routes request responses to the ViewModel named in each response's
 * TaskToken. Responses come either through the Handler, judged by msg.what, or through
 * notifyViewModel, judged by the result code; in both 200 means success. Responses flagged as
 * having no ViewModel, and Handler messages without a token, are posted to CoreEventCenter
 * instead. setController must be called before notifyViewModel handles a non-200 response for a
 * live ViewModel.
 */
package com.dortania.core.mvvm.apptask;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dortania.core.cores.event.CoreEventCenter;
import com.dortania.core.cores.excep.ExceptionController;
import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.core.mvvm.appbase.AppRoute;
import com.dortania.core.mvvm.appbase.CoreBaseFragment;
import com.dortania.core.mvvm.appbase.CoreBaseViewModel;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * ViewModel生命周期管理与请求建立管理
 *
 */
public class ViewModelManager {
    /** Instance Variables **/
    private static ViewModelManager vmManager;
    private ExceptionController controller;
    /**
     * Static, so it outlives any single page; ids come from the new* methods, or from
     * addNewViewModel as the class name plus "@" alone.
     */
    private static ConcurrentMap<String, CoreBaseViewModel> viewModelMap;
    /**
     * Maps an activity or fragment class name to the ViewModel class name to instantiate; null
     * until the first addViewModelPlist call.
     */
    private static HashMap<String, String> viewModelPlist;


    /**
     * A Handler built without a Looper binds to the calling thread's Looper, so getInstance must
     * first run on a thread that has one, such as the main thread, or construction throws.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handlerMessage(msg);
        }
    };


    /** Constructor **/
    private ViewModelManager() {
        viewModelMap = new ConcurrentHashMap<String, CoreBaseViewModel>();
    }

    public static ViewModelManager getInstance() {
        // Locks on AppRoute.class rather than this class, so creation is serialized with any other
        // code holding that same lock.
        synchronized (AppRoute.class) {
            if (vmManager == null) {
                vmManager = new ViewModelManager();
            }
            return vmManager;
        }
    }


    /**
     * 接收 request 返回消息，并作出相应的处理。
     *
     * @param msg message
     */
    private void handlerMessage(Message msg) {
        // msg.obj must be a CoreServiceResponse, otherwise the cast throws ClassCastException.
        CoreServiceResponse response = (CoreServiceResponse) msg.obj;
        TaskToken token = response.getTokenObj();

        if (token != null) {
            LogUtil.e("--handlerMessage-----token--", token);
            String viewModelId = token.viewModelId;
            CoreBaseViewModel model = viewModelForKey(viewModelId);
            LogUtil.e("--handlerMessage-----token--", token);
            LogUtil.e("--handlerMessage-------viewModelId--", viewModelId);
            LogUtil.e("--handlerMessage-----model--", model);
            if (model != null) {
                // A response for a ViewModel already removed from the map is dropped without
                // notice.
                if (msg.what != 200) {
                    model.requestFailed(response);
                } else {
                    model.setResponse(response);
                }
            }

        } else {
            CoreEventCenter.postMessage(999998, "网络失败");
        }


    }

    public boolean addNewViewModel(CoreBaseViewModel viewModel) {

        // No counter is appended, so only one ViewModel per class fits here; for
        // com.x.LoginViewModel the id is "com.x.LoginViewModel@", and a second instance still
        // receives that id but is not stored and the call returns false.
        String viewModelId = viewModel.getClass().getName() + "@";
        viewModel.setViewModelId(viewModelId);
        if (viewModelMap.containsKey(viewModelId)) {
            return false;
        } else {
            viewModelMap.put(viewModelId, viewModel);
            return true;
        }


    }

    /**
     * The first call keeps the caller's map object itself, so later changes the caller makes to it
     * show through; later calls copy entries in, overwriting equal keys.
     */
    public void addViewModelPlist(HashMap<String, String> plist) {
        if (viewModelPlist == null) {
            viewModelPlist = plist;
        } else {
            viewModelPlist.putAll(plist);
        }

    }

    /**
     * 销毁该页面对应的viewModel
     */
    public void destoryViewModel(String viewModelId) {
        // Null or empty ids are ignored.
        if (TextUtils.isEmpty(viewModelId)) {
            return;
        }
        LogUtil.e("---destoryViewModel---viewModelId--", viewModelId);
        LogUtil.e("---destoryViewModel---viewModelMap left --", viewModelMap.size());
        viewModelMap.remove(viewModelId);

        Set<String> set = viewModelMap.keySet();
        if (viewModelId.contains("@")) {
            // The prefix runs up to and including the first "@", e.g. "com.x.MainActivity@3" gives
            // "com.x.MainActivity@".
            String prefix = viewModelId.substring(0, viewModelId.indexOf("@") + 1);
            for (String key : set) {
                if (key.startsWith(prefix)) {
                    viewModelMap.remove(viewModelId);
                }
            }

            LogUtil.e("---destoryViewModel---销毁后剩余--", viewModelMap.size());
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Debug summary such as "viewModelMap size:2 | viewModelPlist size:null" before any plist is
     * registered.
     */
    public String getVMInfo(){
        StringBuilder m = new StringBuilder("viewModelMap size:");

        m.append((viewModelMap == null ? "null" : viewModelMap.size()));
        m.append(" | viewModelPlist size:");
        m.append((viewModelPlist == null ? "null" : viewModelPlist.size()));

        return m.toString();
    }

    /**
     * 查找或创建一个ViewModel
     *
     * @param activityClazz activity的类名
     */
    public synchronized CoreBaseViewModel newViewModel(String activityClazz) {
        CoreBaseViewModel viewModel = null;
        // While TaskManager's activity counter is unchanged, repeated calls for the same class
        // build the same id, e.g. "com.x.MainActivity@4", and get back the cached instance.
        String viewModelId = activityClazz + "@" + TaskManager.getInstance().getActivityCounter();//生成viewModelId
        LogUtil.e("--newViewModel--", viewModelId);
        LogUtil.e("--newViewModel--viewModelMap缓存中有几个view？ ", viewModelMap.isEmpty() ? "0" : viewModelMap.size());
        viewModel = viewModelMap.get(viewModelId);
        LogUtil.e("--newViewModel--缓存中是否有这个id对应的view？   ", viewModel == null ? "没有" : "有");

        if (viewModel == null) { //new一个ViewModel对象
            // The ViewModel class must be listed in the plist and have an accessible no-argument
            // constructor, since newInstance calls it; reflection errors are only printed.
            String viewModelClazz = viewModelPlist.get(activityClazz);
            try {
                viewModel = (CoreBaseViewModel) Class.forName(viewModelClazz).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            viewModel.setViewModelId(viewModelId);
            viewModel.setActivityClass(activityClazz);

            viewModelMap.put(viewModelId, viewModel);
            LogUtil.e("--newViewModel--新生成一个viewmodel对象   ", viewModel);
        }
        return viewModel;
    }

    /**
     * Same lookup as newViewModel, but a new instance also gets the activity; a cached instance is
     * returned without its activity being replaced.
     */
    public synchronized CoreBaseViewModel newViewModelWithActivity(Activity activity) {
        String activityClazz = activity.getClass().getName();
        CoreBaseViewModel viewModel = null;
        String viewModelId = activityClazz + "@" + TaskManager.getInstance().getActivityCounter();
        viewModel = viewModelMap.get(viewModelId);

        if (viewModel == null) { //new一个ViewModel对象
            String viewModelClazz = viewModelPlist.get(activityClazz);
            try {
                viewModel = (CoreBaseViewModel) Class.forName(viewModelClazz).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            viewModel.setViewModelId(viewModelId);
            viewModel.setActivityClass(activityClazz);
            viewModel.setActivity(activity);

            viewModelMap.put(viewModelId, viewModel);
        }
        return viewModel;
    }

    /**
     * Keyed by the fragment's class name; the ViewModel's activity comes from
     * fragment.getActivity() at creation time.
     */
    public synchronized CoreBaseViewModel newViewModelWithFragment(Fragment fragment) {
        String fragmentClazz = fragment.getClass().getName();
        CoreBaseViewModel viewModel = null;
        String viewModelId = fragmentClazz + "@" + TaskManager.getInstance().getActivityCounter();
        viewModel = viewModelMap.get(viewModelId);

        if (viewModel == null) { //new一个ViewModel对象
            String viewModelClazz = viewModelPlist.get(fragmentClazz);
            try {
                viewModel = (CoreBaseViewModel) Class.forName(viewModelClazz).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            viewModel.setViewModelId(viewModelId);
            viewModel.setActivityClass(fragmentClazz);
            viewModel.setActivity(fragment.getActivity());
            viewModel.setFragment(fragment);

            viewModelMap.put(viewModelId, viewModel);
        }
        ((CoreBaseFragment)viewModel.getFragment()).setViewModel(viewModel);
        return viewModel;
    }

    public void notifyViewModel(CoreServiceResponse response) {
        TaskToken token = response.getTokenObj();
        if (token != null) {
            String viewModelId = token.viewModelId;
            CoreBaseViewModel model = viewModelForKey(viewModelId);
            LogUtil.e("--ViewModelManager---notifyViewModel--token--", token);
            LogUtil.e("--ViewModelManager---notifyViewModel----viewModelId--", viewModelId);
            LogUtil.e("--ViewModelManager---notifyViewModel--model--", model == null ? "这个model对象被销毁了" : model);
            LogUtil.e("--ViewModelManager---notifyViewModel--response--", response);

            if (!response.isNoViewModel()) {  //使用了viewModel
                if (model != null) {
                    if (response.getResultCode() != 200) {
                        // The exception is stored on the model before requestFailed so the
                        // callback can read its code and message; success clears it at the other
                        // branch.
                        model.exception = controller.throwException(String.valueOf(response.getResultCode()), response.getMessage());
                        LogUtil.e("--exception-----errorCode--", model.exception.getCode());
                        LogUtil.e("--exception-----errorMessage--", model.exception.getErrorMessage());
                        model.requestFailed(response);
                    } else {
                        model.exception = null;
                        model.setResponse(response);
                    }
                }
            } else {  //不使用viewModel
                if (response.getResultCode() != 200) {
                    LogUtil.e("--NO_VIEW_MODEL_REQUEST_FAILED--", response);
                    // Without a ViewModel, the whole response is broadcast: 999996 for failure,
                    // 999997 for success.
                    CoreEventCenter.postMessage(999996, response);
                } else {
                    LogUtil.e("--NO_VIEW_MODEL_REQUEST_SUCCESS--", response);
                    CoreEventCenter.postMessage(999997, response);
                }
            }


        }
    }

    public void setController(ExceptionController controller) {
        this.controller = controller;
    }

    public CoreBaseViewModel viewModelForKey(String viewModelId) {
        LogUtil.e("---viewModelForKey---", viewModelMap.size());
        LogUtil.e("---viewModelForKey---", viewModelMap);
        // Returns null for a null id or one already destroyed, which is how callers detect a page
        // that has gone away.
        if (viewModelId != null && viewModelMap.containsKey(viewModelId)) {
            return viewModelMap.get(viewModelId);
        } else {
            return null;
        }
    }


}
