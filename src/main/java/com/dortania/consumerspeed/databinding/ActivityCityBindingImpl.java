/*
 * Implements the city screen binding over two slots, the root and the toolbar. Setting the view
 * model marks bit 0x1, invalidateAll resets the flags to 0x2, and either one requests a rebind.
 * executeBindings only clears the flags, so a new CityVM changes no view.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;

public class ActivityCityBindingImpl extends ActivityCityBinding {
    private long mDirtyFlags = -1;

    public ActivityCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortania.widget.toolBar.CustomToolbar) bindings[1]
            );
        this.toolbar.setTag(null);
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false, so callers can tell that it was not
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.city.CityVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.city.CityVM viewModel) {
        this.mViewModel = viewModel;
        // Flags change only under the object's lock, the same lock that hasPendingBindings and
        // executeBindings use.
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
        // Only resets the flags; no view is updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
