/*
 * Abstract base for the sell QA layout binding, holding the bindable LayoutSellQAVM that its
 * subclass reads and declaring the setter through which callers supply it.
 */
package com.dortania.consumerspeed.databinding;

import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.sell.LayoutSellQAVM;

public abstract class LayoutSellQaBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected LayoutSellQAVM mViewModel;


    protected LayoutSellQaBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@androidx.annotation.Nullable LayoutSellQAVM ViewModel);
}
