/*
 * Inflates the brand-selection layout with data binding, makes the activity its lifecycle owner,
 * gets BrandSelectVM from ViewModelProviders through BaseViewModelFactory and stores it in
 * BrandSelectActivity.viewModel. The VM is then added as a lifecycle observer and bound to the
 * layout's viewModel variable. unbind drops both references, so getDataBinding returns null
 * afterwards.
 */
package com.dortania.consumerspeed.controller.carmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.dortania.consumerspeed.BR;
import com.dortania.newcore.binding.base.BaseViewModelFactory;
import com.dortania.newcore.binding.bindviewmodel.UnbindViewModel;

public class BrandSelectActivity$ViewModel implements UnbindViewModel {

    private BrandSelectActivity target;
    private ViewDataBinding mDataBinding;

    @UiThread
    public BrandSelectActivity$ViewModel(BrandSelectActivity target, ViewGroup contentViewParent, Boolean attachToParent, Integer layoutRes) {
        this.target = target;
        this.mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(target), layoutRes, contentViewParent, attachToParent);

        this.mDataBinding.setLifecycleOwner(this.target);
        // ViewModelProviders keeps one BrandSelectVM per activity's ViewModelStore, so an activity
        // recreated after a configuration change receives the same instance. Writing the
        // package-private viewModel field requires this class to stay in BrandSelectActivity's
        // package.
        this.target.viewModel = ViewModelProviders.of(this.target, new BaseViewModelFactory(this.target, this.target, null)).get(BrandSelectVM.class);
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
