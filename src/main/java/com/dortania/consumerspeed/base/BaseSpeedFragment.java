/*
 * Base fragment that binds a subclass layout through BindViewModel, either inside the shared
 * fragment_basic wrapper or straight into the container when isChildFragment is true. The binding
 * and root view are kept in fields and built only while rootView is null, so initFragment runs
 * once per instance while initView runs on every onViewCreated. Subclasses register Boolean
 * LiveData inside getShowProcess via addProcessList; a true value shows and a false or null value
 * hides the host activity's progress indicator. Event bus messages reach handleMessage on the main
 * thread, and the status bar icon tint follows isFontIconDark.
 */
package com.dortania.consumerspeed.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.device.statusbar.StatusBarLightMode;
import com.dortania.core.cores.event.CoreEventBusMessage;
import com.dortania.newcore.binding.base.ViewModelBaseFragment;
import com.dortania.newcore.binding.bindviewmodel.BindViewModel;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the generated binding class for getLayoutRes; the cast in onCreateView is unchecked.
 */
public abstract class BaseSpeedFragment<T extends ViewDataBinding> extends ViewModelBaseFragment {
    /**
     * Created once while rootView is null and reused when the view is created again, so its state
     * survives a return from the back stack.
     */
    protected T viewDataBinding;
    /**
     * Inflated only for top-level fragments; it stays null for child fragments, whose binding root
     * is returned directly.
     */
    protected ViewGroup basicView;
    protected View rootView;
    /**
     * Null until the first onCreateView; onDestroy uses it to release the binding.
     */
    private UnbindViewModel unbindViewModel;

    /**
     * Cleared and refilled through getShowProcess on every onCreateView, so each view gets one
     * observer per registered LiveData.
     */
    private List<MutableLiveData<Boolean>> showProcessList=new ArrayList<>();


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper is inflated with attachToRoot false because the fragment framework attaches
        // the returned view itself.
        if (null == basicView && !isChildFragment()) {
            basicView = (ViewGroup) inflater.inflate(R.layout.fragment_basic, container, false);
        }
        if (rootView == null) {
            // Child fragments bind into the given container, others into basicView, with
            // !isChildFragment() passed as the final flag.
            unbindViewModel = BindViewModel.bind(this, isChildFragment() ? container : basicView, getLayoutRes(), !isChildFragment());
            viewDataBinding = (T) unbindViewModel.getDataBinding();
            rootView = viewDataBinding.getRoot();
            initFragment();
        }
        // Reapplied on each view creation so the tint is restored after the fragment comes back.
        StatusBarLightMode.setFragmentStatusBarLightMode(this, isFontIconDark());
        // Observers are bound to getViewLifecycleOwner, which is new for each view, so they must
        // be attached again here rather than once.
        initShowProcess();
        return isChildFragment() ? rootView : basicView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void initShowProcess(){

        // The hook adds the LiveData again for each new view, so the list starts empty.
        showProcessList.clear();
        getShowProcess();
        // Nothing registered means nothing to observe; the size is never negative, so this is an
        // emptiness check.
        if(showProcessList.size()<=0){
            return;
        }
        for (int i = 0; i < showProcessList.size(); i++) {
            showProcessList.get(i)
                    .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean showProcess) {
                            // Null counts as hide: null or false calls dismissProgress, and only
                            // true calls showProgress.
                            if(showProcess==null) {
                                dismissProgress();
                            }else if(showProcess){
                                showProgress();
                            }else{
                                dismissProgress();
                            }
                        }
                    });
        }
    }

    /**
     * Returns the live list. Calls only count if made during getShowProcess, because the list is
     * cleared just before that hook runs; adding the same LiveData twice attaches two observers.
     */
    public List<MutableLiveData<Boolean>> addProcessList(MutableLiveData<Boolean> data) {
        showProcessList.add(data);
        return showProcessList;
    }

    protected void initFragment() {

    }
    protected void initView() {

    }
    protected abstract int getLayoutRes();

    protected boolean isChildFragment() {
        return false;
    }

    protected boolean isFontIconDark() {
        return false;
    }

    /**
     * Hook that subclasses override to call addProcessList; the default registers nothing.
     */
    public void getShowProcess(){

    }

    protected void handleMessage(CoreEventBusMessage result) {

    }

    /**
     * ThreadMode.MAIN delivers every message to handleMessage on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoreEventBusMessage result) {
        handleMessage(result);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView, because the binding is reused across
        // view recreations.
        if (unbindViewModel != null) unbindViewModel.unbind();
    }

    protected T getDataBinding() {
        return viewDataBinding;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tint is only applied when the fragment becomes visible, is added and is not hidden;
        // any exception is printed and ignored.
        if (isVisibleToUser) {
            try {
                if (isAdded() && !isHidden()) {
                    StatusBarLightMode.setFragmentStatusBarLightMode(this, isFontIconDark());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

   public void showProgress(){
       // This only forwards when the host is a BaseSpeedActivity; otherwise nothing happens.
       if(getHostActivity() instanceof BaseSpeedActivity){
           ((BaseSpeedActivity) getHostActivity()).showProgress();
       }
    }

    public void dismissProgress(){
        if(getHostActivity() instanceof BaseSpeedActivity){
            ((BaseSpeedActivity) getHostActivity()).dismissProgress();
        }
    }
}
