/*
 * Base of the question-and-answer item binding: it exposes no view fields, only the bindable
 * LayoutSellQAItemVM, and passes the root and local field count on to ViewDataBinding.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSellQaBinding extends ViewDataBinding {

    @Bindable protected com.dortania.consumerspeed.controller.sell.LayoutSellQAItemVM mViewModel;

    protected ItemSellQaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
