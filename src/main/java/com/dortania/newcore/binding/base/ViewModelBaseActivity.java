/*
 * Base activity that turns values posted to the shared JumpLiveData singleton into page
 * navigation, and optionally adds swipe-back and event-bus registration. onCreate sets up
 * swipe-back before super.onCreate, copies saved extras back onto the intent, registers with
 * CoreEventCenter when asked, and starts observing. onDestroy undoes the registration, cancels
 * HTTP tasks tied to this activity and stops observing. Each posted value is either a JumpRequest,
 * which starts another activity, or a FinishRequest, which sets the result and finishes. One
 * lazily created ActivityResultHandle and the launch intent are exposed through
 * ActivityResultRegistryOwner.
 */
package com.dortania.newcore.binding.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dortania.core.R;
import com.dortania.core.cores.event.CoreEventCenter;
import com.dortania.core.cores.utils.LogUtil;
import com.dortania.newcore.binding.viewmodelactivityresult.ActivityResultHandle;
import com.dortania.newcore.binding.viewmodelactivityresult.ActivityResultRegistryOwner;

import consumer.ttpc.com.httpmodule.httpcore.HttpTaskManager;

import java.util.List;

/**
 * 所有activity基类
 */
public class ViewModelBaseActivity extends AppCompatActivity implements Observer<Object>, BGASwipeBackHelper.Delegate, ActivityResultRegistryOwner {
    /**
     * Created only when isSupportSwipeBack returns true and null otherwise, so every use must sit
     * behind that same check.
     */
    protected BGASwipeBackHelper mSwipeBackHelper;

    /**
     * Subclasses return true to be registered in onCreate and unregistered in onDestroy; both read
     * this method, so its value should stay fixed for the activity's lifetime.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 通过该方法配置是否支持滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Runs from onCreate before super.onCreate, and only when swipe-back is supported.
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(false);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
        // 关闭跳转动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Guarded because the helper does not exist when swipe-back is off.
        if (isSupportSwipeBack()) {
            mSwipeBackHelper.swipeBackward();
        }
    }

    /**
     * Decides whether this activity acts on a request. With a source class, it matches by simple
     * name only. Without one, the activity acts only when no ViewModelBaseFragment is added,
     * because such a fragment observes the same LiveData and handles the jump itself. Example: an
     * activity holding one added ViewModelBaseFragment receives a request with no source class, so
     * this returns false.
     */
    private boolean isJump(JumpLiveData.JumpRequest request) {
        if (request.getFromClazz() != null) {
            if (request.getFromClazz().getSimpleName().equals(getClass().getSimpleName())) {
                return true;
            }
            return false;
        } else {
            if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
                return true;
            }
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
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
        // Any non-null value that is not a JumpRequest is cast to FinishRequest, so only these two
        // types may be posted.
        if (object instanceof JumpLiveData.JumpRequest) {
            startActivity((JumpLiveData.JumpRequest) object);
            return;
        }
        JumpLiveData.FinishRequest request = (JumpLiveData.FinishRequest) object;
        // Clears the shared value so observers that become active later are not handed this
        // request again.
        JumpLiveData.getInstance().postValue(null);
        // A result code of -2 clears the request but sets no result and leaves the activity open.
        if (request.getResultCode() == -2) return;
        setResult(request.getResultCode(), request.getIntent());
        finish();
    }

    private void startActivity(JumpLiveData.JumpRequest request) {
        if (request == null) return;
        // postValue is applied later on the main thread, so other observers still receive this
        // request in the current dispatch. The request is cleared even if this activity declines
        // it below.
        JumpLiveData.getInstance().postValue(null);
        if (!isJump(request)) return;
        Intent intent = new Intent();
        intent.setClass(this, request.getToClazz());
        intent.putExtras(request.getExtra());
        // 4112：普通跳转，不需要返回结果
        if (request.getRequestCode() == 4112) {
            startActivity(intent);
            LogUtil.e("JumpLiveData", getClass().getSimpleName() + " startActivity");
        } else {
            // Any other request code is delivered back to this activity's onActivityResult.
            startActivityForResult(intent, request.getRequestCode());
            LogUtil.e("JumpLiveData", getClass().getSimpleName() + " startActivityForResult");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isSupportSwipeBack()) {
            initSwipeBackFinish();
        }
        super.onCreate(savedInstanceState);
        // The bundle filled in onSaveInstanceState holds the intent's extras, so merging it back
        // keeps getIntent and getDefaultIntent readers seeing the same keys after recreation.
        if (savedInstanceState != null) {
            if (getIntent() != null) {
                getIntent().putExtras(savedInstanceState);
            }
        }
        if (isRegisterEventBus()) {
            CoreEventCenter.register(this);
        }
        // Bound to this lifecycle, so requests arrive only while the activity is at least started.
        JumpLiveData.getInstance().observe(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            CoreEventCenter.unregister(this);
        }
        // Drops pending HTTP tasks registered with this activity as their target.
        HttpTaskManager.getInstance().cancelByTarget(this);
        JumpLiveData.getInstance().removeObserver(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            // Stores every intent extra in the saved state so onCreate can restore them.
            if (extras != null) outState.putAll(extras);
        }
    }

    private ActivityResultHandle mActivityHandle;

    @Override
    public ActivityResultHandle getActivityResultHandle() {
        // Created on first request and reused for the activity's lifetime.
        if (null == mActivityHandle) {
            mActivityHandle = ActivityResultHandle.createHandle();
        }
        return mActivityHandle;
    }

    @Override
    public Intent getDefaultIntent() {
        return getIntent();
    }
}
