/*
 * Base for list item view models; getLayout and getVariableId both return 0 unless a subclass
 * overrides them.
 */
package com.dortania.consumerspeed.base;

import androidx.databinding.ViewDataBinding;

import com.dortania.newcore.binding.bindingadapter.recyclerview.multitype.ItemVM;

public class BaseSpeedItemVM<T,VM extends ViewDataBinding> extends ItemVM<T,VM> {
    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
