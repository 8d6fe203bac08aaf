/*
 * Binds ValuationSuccessActivity to its layout. The constructor inflates the layout with the
 * activity as inflater context and lifecycle owner. It then gets two activity-scoped view models,
 * ValuationSuccessVM and LayoutHistoryDealVM. Each is registered as a lifecycle observer and
 * handed to the layout as viewModel and historyDealVM. Both activity fields stay null until this
 * constructor has run.
 */
package com.dortania.consumerspeed.controller.valuation.result;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class ValuationSuccessActivity$ViewModel implements UnbindViewModel {
    private ValuationSuccessActivity target;
    private ViewDataBinding binding;

    @UiThread
    public ValuationSuccessActivity$ViewModel(ValuationSuccessActivity target, ViewGroup container, Boolean attachToParent, Integer layoutId) {
        this.target = target;
        binding = DataBindingUtil.inflate(LayoutInflater.from(target), layoutId, container, attachToParent);
        binding.setLifecycleOwner(this.target);

        this.target.viewModel = ViewModelProviders
                .of(this.target, new BaseViewModelFactory(this.target, this.target, null))
                .get(ValuationSuccessVM.class);

        this.target.getLifecycle().addObserver(this.target.viewModel);

        binding.setVariable(BR.viewModel, this.target.viewModel);

        this.target.historyViewModel = ViewModelProviders
                .of(this.target, new BaseViewModelFactory(this.target, this.target, null))
                .get(LayoutHistoryDealVM.class);

        this.target.getLifecycle().addObserver(this.target.historyViewModel);

        binding.setVariable(BR.historyDealVM, this.target.historyViewModel);
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return binding;
    }

    @Override
    public void unbind() {
        // After this the wrapper holds neither the activity nor the binding, and getDataBinding
        // returns null.
        target = null;
        binding = null;
    }
}
