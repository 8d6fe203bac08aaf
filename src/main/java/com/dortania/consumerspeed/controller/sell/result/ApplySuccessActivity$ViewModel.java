/*
 * Inflates the layout given by layoutResId and makes the activity its lifecycle owner. It then
 * gets ApplySuccessVM through BaseViewModelFactory, registers it as a lifecycle observer and hands
 * it to the layout as BR.viewModel. unbind drops both references.
 */
package com.dortania.consumerspeed.controller.sell.result;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class ApplySuccessActivity$ViewModel implements UnbindViewModel {
  private ApplySuccessActivity target;

  private ViewDataBinding binding;

  @UiThread
  public ApplySuccessActivity$ViewModel(ApplySuccessActivity activity, ViewGroup container,
      Boolean attachToParent, Integer layoutResId) {
    this.target = activity;
    binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutResId, container, attachToParent);
    binding.setLifecycleOwner(target);
    // Writes into the activity's package-private field, which is why this class lives in the same
    // package.
    target.viewModel = ViewModelProviders.of(target, new BaseViewModelFactory(target, target, null)).get (ApplySuccessVM.class);
    target.getLifecycle().addObserver(target.viewModel);
    binding.setVariable(BR.viewModel, target.viewModel);
  }

  @Override
  public ViewDataBinding getDataBinding() {
    return binding;
  }

  @Override
  public void unbind() {
    target = null;
    binding = null;
  }
}
