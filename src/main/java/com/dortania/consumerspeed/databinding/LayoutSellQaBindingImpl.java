/*
 * Binds a LayoutSellQAVM's qaList to the inner AutoLinearLayout of a two-view layout.
 * setViewModel, or a change to qaList, sets a dirty bit and requests a rebind. executeBindings
 * then reads the current list, moves its single listener to the qaList observable, and hands the
 * layout and list to LayoutSellQAVM.addQaItems. There are no included layouts or id-found views,
 * so both bound views are located by mapBindings through their tags.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.consumerspeed.BR;

public class LayoutSellQaBindingImpl extends LayoutSellQaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final com.dortania.widget.source.autolayout.AutoLinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.dortania.widget.source.autolayout.AutoLinearLayout mboundView1;

    public LayoutSellQaBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSellQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, 0, is needed: the qaList field registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and lies inside mask 0x7, so the first pass calls
                // addQaItems even before a view model is set, passing a null list.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.layoutSellQa; any other id returns false.
        if (BR.layoutSellQa == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellQAVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.dortania.consumerspeed.controller.sell.LayoutSellQAVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 alone is enough, since mask 0x7 makes the next pass re-read qaList from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutSellQa);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableField<java.util.List<com.dortania.consumerspeed.bean.result.QAResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableField<java.util.List<com.dortania.consumerspeed.bean.result.QAResult>> ViewModelList, int fieldId) {
        // set() on the ObservableField reports BR._all, giving bit 0x1 and a fresh addQaItems call
        // with the new list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass starts
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<com.dortania.consumerspeed.bean.result.QAResult>> viewModelList = null;
        com.dortania.consumerspeed.controller.sell.LayoutSellQAVM viewModel = mViewModel;
            java.util.List<com.dortania.consumerspeed.bean.result.QAResult> viewModelListGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.qaList;
                }
                // Slot 0 follows the current qaList observable and is cleared when it is null, so
                // only the new model's list is watched.
                updateRegistration(0, viewModelList);


                if (viewModelList != null) {
                    // read viewModel.list.get()
                    viewModelListGet = viewModelList.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits. The list is null when there is no model, no qaList,
            // or the field holds null, and mboundView1, the inner layout, is always the target.
            com.dortania.consumerspeed.controller.sell.LayoutSellQAVM.addQaItems(this.mboundView1, viewModelListGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
