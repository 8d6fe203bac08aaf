/*
 * Inflates the given layout through data binding and ties the binding to the activity's lifecycle.
 * It creates TabHomeVM through BaseViewModelFactory, stores it in the activity's viewModel field,
 * registers it as a lifecycle observer and exposes it to the layout as the viewModel variable.
 */
package com.dortania.consumerspeed.controller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class TabHomeActivity$ViewModel implements UnbindViewModel {
    private TabHomeActivity target;
    private ViewDataBinding binding;

    @UiThread
    public TabHomeActivity$ViewModel(TabHomeActivity target, ViewGroup container, Boolean attachToParent, Integer layoutResId) {
        this.target = target;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(target), layoutResId, container, attachToParent);
        this.binding.setLifecycleOwner(this.target);
        this.target.viewModel = ViewModelProviders.of(this.target, new BaseViewModelFactory(this.target, this.target, null)).get(TabHomeVM.class);
        this.target.getLifecycle().addObserver(this.target.viewModel);
        this.binding.setVariable(BR.viewModel, this.target.viewModel);
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return binding;
    }

    @Override
    public void unbind() {
        // Drops both references so neither the activity nor the binding is held any longer;
        // getDataBinding returns null after this.
        this.target = null;
        this.binding = null;
    }
}
