/*
 * Base for screens whose layout and view models are bound through BindViewModel. onCreate binds,
 * shows the binding's root, then calls initActivity and getShowProcess in that order, so
 * subclasses register progress LiveData after their own setup. Every registered LiveData drives
 * one shared LoadingDialog, created when first needed, and onDestroy closes the dialog before
 * unbinding.
 */
package com.dortania.consumerspeed.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dortania.consumerspeed.widget.LoadingDialog;
import com.dortania.newcore.binding.base.ViewModelBaseActivity;
import com.dortania.newcore.binding.bindviewmodel.BindViewModel;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

/**
 * The app's bound screens: the layout is inflated and its view models set by the screen's
 * $ViewModel glue, then initActivity runs; progress LiveData added in getShowProcess drive the
 * loading dialog.
 */
public abstract class BaseSpeedActivity<T extends ViewDataBinding> extends ViewModelBaseActivity {
    private UnbindViewModel unbindViewModel;
    private T dataBinding;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutRes();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbindViewModel = BindViewModel.bind(this, null, getLayoutRes(), false);
        // T is erased, so this cast checks nothing; a layout whose binding is not T fails only
        // where a subclass uses getDataBinding.
        dataBinding = (T) unbindViewModel.getDataBinding();
        setContentView(dataBinding.getRoot());
        initActivity();
        getShowProcess();
    }

    public void initActivity() {
    }

    /** Hook for calls to addProcessList. */
    public void getShowProcess() {
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    protected T getDataBinding() {
        return dataBinding;
    }

    public void addProcessList(MutableLiveData<Boolean> showProcess) {
        // Observed with this screen as owner, so updates stop at destroy; null and false both
        // dismiss.
        showProcess.observe(this, show -> {
            if (show != null && show) showProgress();
            else dismissProgress();
        });
    }

    public void showProgress() {
        // A finishing screen gets no dialog, so none is shown over a window that is going away.
        if (isFinishing()) return;
        // One dialog is reused, and repeated true values while it shows do nothing.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        dismissProgress();
        super.onDestroy();
        if (unbindViewModel != null) unbindViewModel.unbind();
    }
}
