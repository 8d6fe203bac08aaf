/*
 * Subclasses report their own layout and variable id, so rows of different types can sit in one
 * list.
 */
package com.dortania.newcore.binding.bindingadapter.recyclerview.multitype;

import androidx.databinding.ViewDataBinding;

import com.dortania.newcore.binding.base.NewBaseViewModel;

/** A row of a list with several row types: its layout and the variable its model binds to. */
public abstract class ItemVM<T, VM extends ViewDataBinding> extends NewBaseViewModel<T> {
    public abstract int getLayout();

    public abstract int getVariableId();
}
