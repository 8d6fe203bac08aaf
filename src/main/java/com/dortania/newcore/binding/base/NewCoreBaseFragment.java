package com.dortania.newcore.binding.base;

import androidx.databinding.ViewDataBinding;

/** A bound screen fragment; the type of the fragment that hosts a bound view model. */
public class NewCoreBaseFragment<B extends ViewDataBinding> extends ViewModelBaseFragment {
}
