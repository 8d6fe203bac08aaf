/*
 * Inflates the city screen's layout and makes the activity its lifecycle owner. It creates or
 * reuses CityVM through ViewModelProviders with BaseViewModelFactory, stores it in
 * CityActivity.viewModel, registers it as a lifecycle observer and binds it to the layout's
 * viewModel variable. unbind clears both references, after which getDataBinding returns null.
 */
package com.dortania.consumerspeed.controller.city;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class CityActivity$ViewModel implements UnbindViewModel {

    private CityActivity target;
    private ViewDataBinding mDataBinding;

    @UiThread
    public CityActivity$ViewModel(CityActivity target, ViewGroup contentViewParent, Boolean attachToParent, Integer layoutRes) {
        this.target = target;
        this.mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(target), layoutRes, contentViewParent, attachToParent);

        this.mDataBinding.setLifecycleOwner(this.target);
        // Writing the package-private viewModel field requires this class to stay in
        // CityActivity's package.
        this.target.viewModel = ViewModelProviders.of(this.target, new BaseViewModelFactory(this.target, this.target, null)).get(CityVM.class);
        this.target.getLifecycle().addObserver(this.target.viewModel);
        this.mDataBinding.setVariable(BR.viewModel, this.target.viewModel);
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    @Override
    public void unbind() {
        this.target = null;
        this.mDataBinding = null;
    }
}
