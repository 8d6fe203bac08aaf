/*
 * Declares the five exposed views of the left menu layout and its TabHomeVM slot.
 * LayoutMainLeftBindingImpl supplies the cast views and the setViewModel logic.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMainLeftBinding extends ViewDataBinding {
    @NonNull
    public final com.dortania.widget.layout.AutoConstraintLayout itemHome;
    @NonNull
    public final com.dortania.widget.layout.AutoConstraintLayout itemSell;
    @NonNull
    public final com.dortania.widget.layout.AutoConstraintLayout itemBuy;
    @NonNull
    public final com.dortania.widget.layout.AutoConstraintLayout itemSearch;
    @NonNull
    public final TextView titleText;
    /**
     * Read by the subclass at bind and click time, and assigned only through setViewModel.
     */
    @Bindable
    protected com.dortania.consumerspeed.controller.TabHomeVM mViewModel;

    /**
     * The views arrive already cast. The subclass passes bindings slots 2, 3, 4, 1 and 5 in this
     * parameter order, so both lists must change together.
     */
    protected LayoutMainLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dortania.widget.layout.AutoConstraintLayout itemHome
        , com.dortania.widget.layout.AutoConstraintLayout itemSell
        , com.dortania.widget.layout.AutoConstraintLayout itemBuy
        , com.dortania.widget.layout.AutoConstraintLayout itemSearch
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHome = itemHome;
        this.itemSell = itemSell;
        this.itemBuy = itemBuy;
        this.itemSearch = itemSearch;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable com.dortania.consumerspeed.controller.TabHomeVM ViewModel);
}
