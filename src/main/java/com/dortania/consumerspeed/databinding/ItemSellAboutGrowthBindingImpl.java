/*
 * Binds one growth item row. When the view model is set or everything is invalidated, it reads the
 * item's GrowthResult and writes its arrive-time text, title and image into the row. Nothing
 * inside the view model is observed, so later changes to the model show only after setViewModel or
 * invalidateAll is called again.
 */
package com.dortania.consumerspeed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.bean.result.GrowthResult;
import com.dortania.consumerspeed.controller.sell.LayoutSellAboutItemVM;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

public class ItemSellAboutGrowthBindingImpl extends ItemSellAboutGrowthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are located by id, so all four slots of the bindings array come from binding
        // tags: 0 the root, 1 the image, 2 and 3 the text views.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 view model set, 0x2 full rebind. The initial -1 marks everything dirty until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemSellAboutGrowthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSellAboutGrowthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aboutViewModel == variableId) {
            setViewModel((LayoutSellAboutItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LayoutSellAboutItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Either bit satisfies the 0x3 mask in executeBindings, so setting the view model
            // rebinds all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aboutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets a setViewModel call made during the
        // pass schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutSellAboutItemVM viewModel = this.viewModel;
        GrowthResult viewModelModel = null;
        java.lang.String titleViewAndroidStringTitle = null;
        java.lang.String viewModelGetArriveTimeStr = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // getModel's result is cast to GrowthResult, so a view model holding any other
                // model type fails with ClassCastException.
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = (GrowthResult) viewModel.getModel();
                }


                // With a null view model or model, both strings stay null and both text views are
                // given null.
                if (viewModelModel != null) {
                    // read viewModel.model.arriveTimeStr
                    viewModelGetArriveTimeStr = viewModelModel.getArriveTimeStr();
                    // read viewModel.model.title
                    titleViewAndroidStringTitle = viewModelModel.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetArriveTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleViewAndroidStringTitle);
            // bindAboutImage is passed the model as read, which is null when the view model or its
            // model is absent.
            LayoutSellAboutItemVM.bindAboutImage(this.imageView, viewModelModel);
        }
    }
}
