/*
 * Holds the public view fields and the bindable LayoutSellDealCarItemVM for the deal-car list
 * item. The generated subclass supplies the views from its bindings array and implements
 * setViewModel. Every view field is final and set once in the constructor, after the base
 * ViewDataBinding has been initialised with the root view and the local field count.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSellDealcarBinding extends ViewDataBinding {

    @NonNull    public final com.dortania.widget.source.autolayout.AutoRelativeLayout
            containerLayout;

    @NonNull    public final android.widget.TextView
            titleView;

    @NonNull    public final com.facebook.drawee.view.SimpleDraweeView
            carImage;

    @NonNull    public final android.widget.TextView
            priceView;

    @NonNull    public final android.widget.TextView
            detailView;

    @NonNull    public final android.view.View
            separatorView;


    /**
     * Written by the subclass's setViewModel and read each time its views are rebound.
     */
    @Bindable protected com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM mViewModel;


    protected ItemSellDealcarBinding(Object bindingComponent, View root, int localFieldCount
        , com.dortania.widget.source.autolayout.AutoRelativeLayout containerLayout
        , android.widget.TextView titleView
        , com.facebook.drawee.view.SimpleDraweeView carImage
        , android.widget.TextView priceView
        , android.widget.TextView detailView
        , android.view.View separatorView
    ) {
        // The base constructor has to run first; only then are the view fields assigned.
        super( bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.carImage = carImage;
        this.priceView = priceView;
        this.detailView = detailView;
        this.separatorView = separatorView;
    }
    /**
     * The subclass below stores the model, marks bit 0x1 dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM viewModel);

}
