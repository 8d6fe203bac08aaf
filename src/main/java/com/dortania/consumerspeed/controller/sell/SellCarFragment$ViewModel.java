/*
 * Inflates the fragment's layout and wires its view models into the binding when constructed,
 * writing each one into SellCarFragment's package-private fields for the fragment to read later.
 * Four view models are scoped to the fragment, registered as lifecycle observers and bound to
 * layout variables. TabHomeVM is scoped to the host activity and only stored. unbind drops the
 * references to the fragment and the binding.
 */
package com.dortania.consumerspeed.controller.sell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.controller.TabHomeVM;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class SellCarFragment$ViewModel implements UnbindViewModel {
  private SellCarFragment target;

  private ViewDataBinding binding;

  @UiThread
  public SellCarFragment$ViewModel(SellCarFragment target, ViewGroup container,
      Boolean attachToRoot, Integer layout) {
    this.target = target;
    this.binding = DataBindingUtil.inflate(LayoutInflater.from(target.getHostActivity()), layout, container, attachToRoot);
    // Setting the fragment as lifecycle owner lets LiveData bound in the layout follow the
    // fragment's lifecycle.
    binding.setLifecycleOwner(this.target);
        // Each fragment-scoped view model goes through the same three steps: it is obtained from
        // the fragment's provider through BaseViewModelFactory, added as an observer of the
        // fragment's lifecycle, and bound to its layout variable.
        this.target.sellCarVM = ViewModelProviders.of(this.target,
                new BaseViewModelFactory(this.target, this.target, null))
                .get(SellCarVM.class);
        this.target.getLifecycle().addObserver(this.target.sellCarVM);
        binding.setVariable(BR.viewModel,
                this.target.sellCarVM);
        this.target.dealCarVM = ViewModelProviders.of(this.target,
                new BaseViewModelFactory(this.target, this.target, null))
                .get(LayoutSellDealCarVM.class);
        this.target.getLifecycle().addObserver(this.target.dealCarVM);
        binding.setVariable(BR.layoutSellDealCar,
                this.target.dealCarVM);
        this.target.qaVM = ViewModelProviders.of(this.target,
                new BaseViewModelFactory(this.target, this.target, null))
                .get(LayoutSellQAVM.class);
        this.target.getLifecycle().addObserver(this.target.qaVM);
        binding.setVariable(BR.layoutSellQa,
                this.target.qaVM);
        this.target.aboutVM = ViewModelProviders.of(this.target,
                new BaseViewModelFactory(this.target, this.target, null))
                .get(LayoutSellAboutVM.class);
        this.target.getLifecycle().addObserver(this.target.aboutVM);
        binding.setVariable(BR.layoutSellAbout,
                this.target.aboutVM);
        // Scoped to the host activity, so anything else asking that activity's provider for
        // TabHomeVM gets the same instance; it is neither observed nor bound here.
        this.target.tabHomeVM = ViewModelProviders.of(this.target.getHostActivity(),
                new BaseViewModelFactory(this.target, this.target, null))
                .get(TabHomeVM.class);
  }

  @Override
  public ViewDataBinding getDataBinding() {
    return binding;
  }

  @Override
  public void unbind() {
    this.target = null;
    this.binding = null;
  }
}
