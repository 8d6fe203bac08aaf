/*
 * Sets up data binding for MoreWebActivity. The constructor inflates the given layout resource and
 * makes the activity the lifecycle owner. It then gets a MoreWebVM through ViewModelProviders and
 * a BaseViewModelFactory, stores it in the activity's package-private viewModel field, registers
 * it as a lifecycle observer and binds it to the layout's viewModel variable. unbind only drops
 * this holder's references.
 */
package com.dortania.consumerspeed.controller.more;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class MoreWebActivity$ViewModel implements UnbindViewModel {
    private MoreWebActivity target;
    private ViewDataBinding binding;

    /**
     * @param target         目标Activity对象
     * @param parent         ViewDataBinding绑定根视图的父布局
     * @param attachToParent 是否将绑定的根视图添加到容器布局中，true可以将根视图显示调出，false仅持有视图根对象
     */
    @UiThread
    public MoreWebActivity$ViewModel(MoreWebActivity target,
                                     ViewGroup parent, Boolean attachToParent, Integer res) {
        // The order matters: the binding must exist before it gets a lifecycle owner, and
        // target.viewModel must be assigned before it is observed and bound. If the steps were
        // reordered, a null observer or a null variable would be passed.
        this.target = target;
        //1.设置绑定布局
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(target), res, parent, attachToParent);
        //2.设置生命周期
        binding.setLifecycleOwner(this.target);
        //3.设置ViewModel
        this.target.viewModel = ViewModelProviders.of(this.target, new BaseViewModelFactory(target, this.target, null))
                .get(MoreWebVM.class);
        //ViewModel观察绑定目标的生命周期事件
        this.target.getLifecycle().addObserver(this.target.viewModel);
        //4.设置绑定视图
        binding.setVariable(BR.viewModel, this.target.viewModel);
    }

    /**
     * 返回绑定的ViewDataBinding对象
     */
    @Override
    public ViewDataBinding getDataBinding() {
        return binding;
    }

    /**
     * 释放绑定目标和绑定视图
     */
    @Override
    public void unbind() {
        // Only the two fields are cleared, so getDataBinding returns null afterwards. The observer
        // registration and the activity's viewModel stay in place.
        target = null;
        binding = null;
    }

}
