/*
 * Declares the city screen's binding: only the toolbar is a field, and a CityVM variable is set
 * through setViewModel.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The city picker: its toolbar; the index list is looked up by id.
 */
public abstract class ActivityCityBinding extends ViewDataBinding {
    @NonNull
    public final com.dortania.widget.toolBar.CustomToolbar toolbar;

    @Bindable
    protected com.dortania.consumerspeed.controller.city.CityVM mViewModel;

    protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dortania.widget.toolBar.CustomToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.dortania.consumerspeed.controller.city.CityVM viewModel);
}
