package com.dortania.consumerspeed.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds five views from the slide title layout and a SellCarVM. The view fields are final and
 * assigned once in the constructor. Binding the view model is left to the implementing class.
 */
public abstract class LayoutSellSlideTitleBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView labelSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelTitle;
    @androidx.annotation.NonNull
    public final com.dortania.widget.layout.AutoConstraintLayout layoutContainer;
    @androidx.annotation.NonNull
    public final com.dortania.widget.source.autolayout.AutoLinearLayout linearContainer;
    @androidx.annotation.NonNull
    public final android.widget.EditText searchInput;
    // variables
    @androidx.databinding.Bindable
    protected com.dortania.consumerspeed.controller.sell.SellCarVM mViewModel;


    protected LayoutSellSlideTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView labelSubtitle, android.widget.TextView labelTitle, com.dortania.widget.layout.AutoConstraintLayout layoutContainer
        , com.dortania.widget.source.autolayout.AutoLinearLayout linearContainer, android.widget.EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelSubtitle = labelSubtitle;
        this.labelTitle = labelTitle;
        this.layoutContainer = layoutContainer;
        this.linearContainer = linearContainer;
        this.searchInput = searchInput;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.dortania.consumerspeed.controller.sell.SellCarVM ViewModel);
}
