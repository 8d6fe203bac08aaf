/*
 * Abstract binding for the sell slide-title layout that exposes five views as public final fields
 * and holds a bindable SellCarVM for its subclass to read. The constructor stores views already
 * resolved from the layout, and setViewModel is left to the subclass.
 */
package com.dortania.consumerspeed.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSellSlideTitleBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleValue;
    @androidx.annotation.NonNull
    public final com.dortania.widget.layout.AutoConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    public final com.dortania.widget.source.autolayout.AutoLinearLayout titleContainer;
    @androidx.annotation.NonNull
    public final android.widget.EditText searchInput;
    // variables
    @androidx.databinding.Bindable
    protected com.dortania.consumerspeed.controller.sell.SellCarVM mViewModel;


    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected LayoutSellSlideTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView subtitleLabel, android.widget.TextView subtitleValue, com.dortania.widget.layout.AutoConstraintLayout mboundView0
        , com.dortania.widget.source.autolayout.AutoLinearLayout titleContainer, android.widget.EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleLabel = subtitleLabel;
        this.subtitleValue = subtitleValue;
        this.mboundView0 = mboundView0;
        this.titleContainer = titleContainer;
        this.searchInput = searchInput;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.dortania.consumerspeed.controller.sell.SellCarVM ViewModel);
}
