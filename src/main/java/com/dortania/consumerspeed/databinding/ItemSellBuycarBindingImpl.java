/*
 * Binds one buy-car list item. It reads the BuyCarItemResult inside a LayoutSellBuyCarItemVM,
 * fills the title, image, price and detail views from it, and sends clicks on the root layout to
 * the view model's onDetailClick. All pending work is kept in the dirtyFlags bit set: bit 0x1
 * marks a new view model and bit 0x2 marks a full invalidation. setViewModel and invalidateAll set
 * bits and ask for a rebind, and executeBindings later consumes them. The public constructor must
 * run mapBindings first, because every view passed to the base class comes from the array it
 * fills.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;

public class ItemSellBuycarBindingImpl extends ItemSellBuycarBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container_layout is located by its id and lands in slot 5 of the array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.container_layout, 5);
    }
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout rootLayout2;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public ItemSellBuycarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. Index 0 is the root layout, 1 to 4 are the views cast in the private
        // constructor, and 5 is the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSellBuycarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortania.widget.source.autolayout.AutoRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout2 = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate each view. containerLayout was found by
        // id, so it is not touched here.
        this.rootLayout2.setTag(null);
        this.titleView.setTag(null);
        this.carImage.setTag(null);
        this.priceTextView.setTag(null);
        this.detailTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Passes this binding as the ItemClickCallback, whose onItemClick is defined below, along
        // with the number 1.
        mRootClickListener = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the click listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still passes
                // the 0x3 mask, so the view model is reread anyway.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.buyViewModel is this layout's id for the viewModel variable. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (BR.buyViewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM ViewModel) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full invalidation requested earlier is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable fields are registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a rebind requested during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM viewModel = mViewModel;
        java.lang.String viewModelTitleAndroidStringString = null;
        java.lang.String viewModelDetailAndroidStringString = null;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelPrice = null;

        // Either bit triggers this block: 0x1 comes from setViewModel, 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.model
                java.lang.Object viewModelModel = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelModel = (java.lang.Object) ((java.lang.Object) (com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModel.getModel());
            }

            boolean viewModelModelJavaLangObjectNull = false;
            int viewModelModelCarAge = 0;
            java.lang.String viewModelModelModelName = null;
            java.lang.String viewModelModelFamilyName = null;
            java.lang.String viewModelModelBrandName = null;
            double viewModelModelDistance = 0;
            double viewModelModelNetPrice = 0;
            java.lang.String viewModelModelLocationCityName = null;

            // When the view model or its model is null, the locals keep their defaults. The three
            // strings below are then still formatted, from 0, 0.0 and null arguments, and the
            // image url stays null.
            viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
            if (viewModelModelJavaLangObjectNull) {
                viewModelModelCarAge = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getCarAge();
                viewModelModelBrandName = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getBrandName();
                viewModelModelNetPrice = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getNetPrice();
                viewModelModelDistance = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getDistance();
                viewModelModelModelName = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getModelName();
                viewModelModelLocationCityName = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getLocationCityName();
                viewModelModelFamilyName = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getFamilyName();
                viewModelImage = ((com.dortania.consumerspeed.bean.result.BuyCarUrlResult.BuyCarItemResult) viewModelModel).getImageLeft();
            }
            // price text from the net price
            viewModelPrice = priceTextView.getResources().getString(R.string.sell_buycar_price, viewModelModelNetPrice);
            // detail text from car age, distance and city
            viewModelDetailAndroidStringString = detailTextView.getResources().getString(R.string.sell_buycar_detail, viewModelModelCarAge, viewModelModelDistance, viewModelModelLocationCityName);
            // title text from brand, family and model names
            viewModelTitleAndroidStringString = titleView.getResources().getString(R.string.sell_buycar_title, viewModelModelBrandName, viewModelModelFamilyName, viewModelModelModelName);
        }
        // the click listener is only bound after invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only when bit 0x2 is set; a later setViewModel alone sets only 0x1 and does
            // not reattach it.
            this.rootLayout2.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written on the same 0x3 mask as the reads above, so each pass
            // overwrites every value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleAndroidStringString);
            com.dortania.newcore.binding.bindingadapter.image.ViewBindingAdapter.loadImage(this.carImage, viewModelImage, 0, 0, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, viewModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTextView, viewModelDetailAndroidStringString);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once into a local, so the null check and the call act on the same
        // object.
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // position is not used; only the clicked view is forwarded.
            viewModel.onDetailClick(view);
        }
    }

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void applyClickListener(ItemSellBuycarBindingImpl binding, com.dortania.widget.layout.AutoConstraintLayout view, android.view.View.OnClickListener listener,
            org.aspectj.lang.JoinPoint joinPoint) {
        // Of the four parameters, only view and listener are used; binding and joinPoint are not
        // read.
        view.setOnClickListener(listener);
    }
}
