/*
 * Binds one deal-car history list item. It reads the HistoryCarDetail inside a
 * LayoutSellDealCarItemVM and fills the title, image, price and detail views, and a click on the
 * root layout reaches the view model's onDetailClick through onItemClick. Pending work lives in
 * dirtyFlags: 0x1 means a new view model, 0x2 a full invalidation. executeBindings takes and
 * clears those bits, then rewrites every view whenever either bit was set. The separator and
 * container views are located by id and receive no data.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;

public class ItemSellDealcarBindingImpl extends ItemSellDealcarBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 5);
        // Both container_layout and separator_view are found by id and land in slots 5 and 6.
        sViewsWithIds.put(R.id.separator_view, 6);
    }
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemSellDealcarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the bound views, and 5 and 6 are the views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSellDealcarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortania.widget.source.autolayout.AutoRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.carImage.setTag(null);
        this.priceView.setTag(null);
        // Only views located through binding tags are cleared here; containerLayout and
        // separatorView, found by id, are left as they are.
        this.detailView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This binding is its own ItemClickCallback, so clicks end in onItemClick below.
        mRootClickListener = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Bit 0x2 makes the first pass attach the click listener and fill every view, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment also drops any pending 0x1, which does no harm because 0x2
                // alone passes the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.dealViewModel is this layout's viewModel id, while the buy-car item uses
        // BR.buyViewModel, so ids do not carry across bindings. Other ids return false.
        if (BR.dealViewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so the listener is still attached on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dealViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a rebind requested
            // mid-pass survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM viewModel = mViewModel;
        java.lang.String viewModelModelBrandName = null;
        java.lang.String viewModelTitleAndroidStringString = null;
        java.lang.String viewModelModelImage = null;
        java.lang.String viewModelModelFamilyName = null;
        java.lang.String viewModelModelDealPrice = null;
        java.lang.String viewModelModelDistance = null;
        java.lang.String viewModelModelCarAge = null;
        java.lang.String viewModelDetailAndroidStringString = null;
        java.lang.String viewModelModelDealTime = null;
        java.lang.String viewModelModelModelName = null;
        java.lang.String viewModelModelZoneName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.model
                java.lang.Object viewModelModel = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelModel = (java.lang.Object) ((java.lang.Object) (com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModel.getModel());
            }

            boolean viewModelModelJavaLangObjectNull = false;

            // If the view model or its model is null, every local stays null. The title and detail
            // are then formatted from null arguments, and the price and image url stay null.
            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {
                viewModelModelDealTime = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getDealTime();
                viewModelModelCarAge = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getCarAge();
                viewModelModelModelName = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getModelName();
                viewModelModelImage = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getFirstPic();
                viewModelModelDealPrice = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getDealPrice();
                viewModelModelZoneName = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getZoneName();
                viewModelModelFamilyName = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getFamilyName();
                viewModelModelDistance = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getDistance();
                viewModelModelBrandName = ((com.dortania.consumerspeed.bean.result.HistoryCarResult.HistoryCarDetail) viewModelModel).getBrandName();
            }
            // title text from zone, brand, family and model names
            viewModelTitleAndroidStringString = titleView.getResources().getString(R.string.sell_dealcar_title, viewModelModelZoneName, viewModelModelBrandName, viewModelModelFamilyName, viewModelModelModelName);
            // detail text from deal time, distance and car age
            viewModelDetailAndroidStringString = detailView.getResources().getString(R.string.sell_dealcar_detail, viewModelModelDealTime, viewModelModelDistance, viewModelModelCarAge);
        }
        // the click listener is only bound after invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full invalidation, not on a bare setViewModel.
            this.rootLayout.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleAndroidStringString);
            com.dortania.newcore.binding.bindingadapter.image.ViewBindingAdapter.loadImage(this.carImage, viewModelModelImage, 0, 0, 0, null);
            // The deal price string is shown as given, with no format resource, unlike the buy-car
            // item's price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelModelDealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelDetailAndroidStringString);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once, so the check and the call see the same view model.
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // position is ignored; only the clicked view is forwarded.
            viewModel.onDetailClick(view);
        }
    }

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void applyClickListener(ItemSellDealcarBindingImpl binding, com.dortania.widget.layout.AutoConstraintLayout view, android.view.View.OnClickListener listener,
            org.aspectj.lang.JoinPoint joinPoint) {
        // binding and joinPoint are not read; only view and listener are used.
        view.setOnClickListener(listener);
    }
}
