/*
 * Declares the three exposed views of the sell-about layout and its LayoutSellAboutVM slot;
 * LayoutSellAboutBindingImpl fills them and implements setViewModel.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSellAboutBinding extends ViewDataBinding {
    @NonNull
    public final com.dortania.widget.source.autolayout.AutoLinearLayout rootLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView contentText;
    @Bindable
    protected com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM mViewModel;

    /**
     * The subclass passes bindings slots 2, 1 and 3 in this order. contentText is found by
     * resource id; the other two are found by tag.
     */
    protected LayoutSellAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dortania.widget.source.autolayout.AutoLinearLayout rootLayout
        , TextView actionText
        , TextView contentText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.contentText = contentText;
    }

    public abstract void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM ViewModel);
}
