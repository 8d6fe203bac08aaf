/*
 * Base fragment that observes the shared JumpLiveData and starts activities for JumpRequests,
 * leaving finish requests to the host activity. The subscription follows the fragment's state: it
 * is added in onCreate and again when shown or made visible, and removed when hidden or made
 * invisible, so a page that is out of view does not launch. isJump checks the child fragment
 * manager, so a nested ViewModelBaseFragment takes the request ahead of its parent. It also
 * supplies an ActivityResultHandle, its arguments and the host intent.
 */
package com.dortania.newcore.binding.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dortania.core.cores.event.CoreEventCenter;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.newcore.binding.viewmodelactivityresult.ActivityResultHandle;
import com.dortania.newcore.binding.viewmodelactivityresult.ActivityResultRegistryOwner;

import consumer.ttpc.com.httpmodule.httpcore.HttpTaskManager;

import java.util.List;

/**
 * 所有fragment基类
 */

public class ViewModelBaseFragment extends Fragment implements Observer<Object>, ActivityResultRegistryOwner {

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Same rule as the activity, applied to child fragments. A fragment with an added
     * ViewModelBaseFragment child declines requests that have no source class. A fragment with no
     * children accepts them.
     */
    private boolean isJump(JumpLiveData.JumpRequest request) {
        if (request.getFromClazz() != null) {
            if (request.getFromClazz().getSimpleName().equals(getClass().getSimpleName())) {
                return true;
            }
            return false;
        } else {
            if (getChildFragmentManager().getFragments() == null || getChildFragmentManager().getFragments().size() == 0) {
                return true;
            }
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof ViewModelBaseFragment && fragment.isAdded()) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void onChanged(@Nullable Object object) {
        if (object == null) return;
        // 关闭页面的请求由Activity处理
        if (!(object instanceof JumpLiveData.JumpRequest)) return;
        JumpLiveData.JumpRequest request = (JumpLiveData.JumpRequest) object;
        // Cleared before the checks below, so a declined request is still consumed for observers
        // that subscribe later.
        JumpLiveData.getInstance().postValue(null);
        if (!isJump(request)) return;
        // Checked because setClass below needs getActivity. A detached fragment consumes the
        // request but starts nothing.
        if (!isAdded()) return;
        Intent intent = new Intent();
        intent.setClass(getActivity(), request.getToClazz());
        intent.putExtras(request.getExtra());
        // 4112：普通跳转，不需要返回结果
        if (request.getRequestCode() == 4112) {
            startActivity(intent);
            LogUtil.e("JumpLiveData", getClass().getSimpleName() + " startActivity");
        } else {
            startActivityForResult(intent, request.getRequestCode());
            LogUtil.e("JumpLiveData", getClass().getSimpleName() + " startActivity");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            CoreEventCenter.register(this);
        }
        // Re-observing with the same owner and observer is accepted by LiveData, which the show
        // and visibility callbacks rely on.
        JumpLiveData.getInstance().observe(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            CoreEventCenter.unregister(this);
        }
        HttpTaskManager.getInstance().cancelByTarget(this);
        JumpLiveData.getInstance().observe(this, this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments hidden with a transaction stop receiving jumps until they are shown again.
        if (hidden) {
            JumpLiveData.getInstance().removeObserver(this);
        } else {
            JumpLiveData.getInstance().observe(this, this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers that set this hint leave only the current page subscribed.
        if (isVisibleToUser) {
            JumpLiveData.getInstance().observe(this, this);
        } else {
            JumpLiveData.getInstance().removeObserver(this);
        }
    }


    private ActivityResultHandle mActivityHandle;

    @Override
    public ActivityResultHandle getActivityResultHandle() {
        if (null == mActivityHandle) {
            mActivityHandle = ActivityResultHandle.createHandle();
        }
        return mActivityHandle;
    }

    @Override
    public Bundle getDefaultArguments() {
        // Returns the fragment's own arguments, which are null if none were set.
        return getArguments();
    }

    @Override
    public Intent getDefaultIntent() {
        if (getActivity() != null) {
            return getActivity().getIntent();
        }
        // Gives callers a non-null, empty intent when the fragment is not attached.
        return new Intent();
    }
}
