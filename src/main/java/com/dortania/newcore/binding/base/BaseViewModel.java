/*
 * A plain holder, not an androidx ViewModel: it keeps one model object, and onViewBind is an empty
 * hook that subclasses override.
 */
package com.dortania.newcore.binding.base;

import androidx.databinding.ViewDataBinding;

/**
 * The view model of a bound view: its model, and onViewBind, run when a list binds it to its view.
 */
public class BaseViewModel<M, B extends ViewDataBinding, A, F> {
    protected M model;

    public M getModel() {
        return model;
    }

    public void setModel(M model) {
        this.model = model;
    }

    public void onViewBind() {
    }
}
