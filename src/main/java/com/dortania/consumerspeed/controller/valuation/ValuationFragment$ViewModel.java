/*
 * Binds ValuationFragment to its layout. The constructor must run on the UI thread. It inflates
 * the given layout with data binding and makes the fragment the lifecycle owner. It then gets a
 * fragment-scoped ValuationVM through BaseViewModelFactory, registers it as a lifecycle observer
 * and hands it to the layout as viewModel. The fragment's viewModel field is null until this
 * constructor has run.
 */
package com.dortania.consumerspeed.controller.valuation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class ValuationFragment$ViewModel implements UnbindViewModel {
    private ValuationFragment target;
    private ViewDataBinding binding;

    @UiThread
    public ValuationFragment$ViewModel(ValuationFragment target, ViewGroup container, Boolean attachToParent, Integer layoutId) {
        this.target = target;
        binding = DataBindingUtil.inflate(LayoutInflater.from(target.getHostContext()), layoutId, container, attachToParent);
        binding.setLifecycleOwner(this.target);

        this.target.viewModel = ViewModelProviders
                .of(this.target, new BaseViewModelFactory(this.target, this.target, null))
                .get(ValuationVM.class);

        this.target.getLifecycle().addObserver(this.target.viewModel);

        binding.setVariable(BR.viewModel, this.target.viewModel);
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return binding;
    }

    @Override
    public void unbind() {
        // Clearing both references stops the wrapper from holding the fragment or its views, and
        // getDataBinding returns null after this.
        target = null;
        binding = null;
    }
}
