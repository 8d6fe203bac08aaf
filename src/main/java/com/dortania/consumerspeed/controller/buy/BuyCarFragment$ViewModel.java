/*
 * Inflates the fragment's data-binding layout and wires two view models into it. The constructor
 * sets the fragment as lifecycle owner and obtains BuyCarVM and LayoutSellBuyCarVM from the
 * fragment-scoped ViewModel provider through BaseViewModelFactory. It stores them in the
 * fragment's package-visible fields, registers each as a lifecycle observer, and binds them to the
 * viewModel and sellBuyCarVM layout variables. unbind drops both references, and after that
 * getDataBinding returns null.
 */
package com.dortania.consumerspeed.controller.buy;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class BuyCarFragment$ViewModel implements UnbindViewModel {

    private BuyCarFragment target;

    private ViewDataBinding binding;

    @UiThread
    public BuyCarFragment$ViewModel(BuyCarFragment target, ViewGroup container,
                                    Boolean attachToRoot, Integer layoutId) {
        this.target = target;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(target.getHostContext()),
                layoutId, container, attachToRoot);
        // Set before any variable is bound, so LiveData used by the layout is observed under the
        // fragment's lifecycle.
        this.binding.setLifecycleOwner(this.target);

        // Scoped to the fragment, so a fragment recreated with the same ViewModelStore gets the
        // existing instance back rather than a new one.
        this.target.buyCarVM = ViewModelProviders.of(this.target, new BaseViewModelFactory(this.target, this.target, null)).get(BuyCarVM.class);
        this.target.getLifecycle().addObserver(this.target.buyCarVM);
        this.binding.setVariable(BR.viewModel, this.target.buyCarVM);

        this.target.sellBuyCarVM = ViewModelProviders.of(this.target, new BaseViewModelFactory(this.target, this.target, null)).get(LayoutSellBuyCarVM.class);
        this.target.getLifecycle().addObserver(this.target.sellBuyCarVM);
        this.binding.setVariable(BR.sellBuyCarVM, this.target.sellBuyCarVM);
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return this.binding;
    }

    @Override
    public void unbind() {
        this.target = null;
        this.binding = null;
    }
}
