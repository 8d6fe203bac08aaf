package com.dortania.newcore.binding.base;

import androidx.databinding.ViewDataBinding;

/** The view model of one row of a bound list. */
public class BaseItemViewModel<T, R extends ViewDataBinding, A, F> extends BaseViewModel<T, R, A, F> {
}
