/*
 * Declares the picker screen's binding: the toolbar and the brand-family picker view, fixed at
 * construction, plus a BrandSelectVM variable set through setViewModel.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The brand and series picker: its toolbar and the picker view.
 */
public abstract class ActivityCarmodelSelectBinding extends ViewDataBinding {
    /**
     * Both views are non-null final fields, assigned once from the slots the subclass passes in.
     */
    @NonNull
    public final com.dortania.widget.toolBar.CustomToolbar toolbar;
    @NonNull
    public final com.dortania.widget.carBrandFamilyVehicle.BrandFamilyVehilceView brandFamilyView;

    @Bindable
    protected com.dortania.consumerspeed.controller.carmodel.BrandSelectVM mViewModel;

    protected ActivityCarmodelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dortania.widget.toolBar.CustomToolbar toolbar
        , com.dortania.widget.carBrandFamilyVehicle.BrandFamilyVehilceView brandFamilyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.brandFamilyView = brandFamilyView;
    }

    public abstract void setViewModel(@Nullable com.dortania.consumerspeed.controller.carmodel.BrandSelectVM viewModel);
}
