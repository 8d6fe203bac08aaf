package com.dortania.newcore.binding.base;

import androidx.databinding.ViewDataBinding;

/** A bound screen activity; the type of the activity that hosts a bound view model. */
public class NewCoreBaseActivity<B extends ViewDataBinding> extends ViewModelBaseActivity {
}
