/*
 * Implements the picker binding over three slots: 0 the root, 1 the toolbar and 2 the brand-family
 * view. setViewModel and invalidateAll mark bits 0x1 and 0x2 of mDirtyFlags under the object's
 * lock and request a rebind. executeBindings only resets the flags, so the view model is held but
 * pushes nothing to the views.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;

public class ActivityCarmodelSelectBindingImpl extends ActivityCarmodelSelectBinding {
    private long mDirtyFlags = -1;

    public ActivityCarmodelSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, and the slot order must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityCarmodelSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortania.widget.toolBar.CustomToolbar) bindings[1]
            , (com.dortania.widget.carBrandFamilyVehicle.BrandFamilyVehilceView) bindings[2]
            );
        this.toolbar.setTag(null);
        // Tags are cleared once each view is found, so they no longer carry binding markers.
        this.brandFamilyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings resets the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.carmodel.BrandSelectVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.carmodel.BrandSelectVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
