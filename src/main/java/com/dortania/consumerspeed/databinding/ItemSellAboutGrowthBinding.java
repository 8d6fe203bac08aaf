/*
 * Abstract base for the growth item binding. It holds the image view resolved from the layout and
 * the bindable view model field that the subclass sets and reads when binding.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.sell.LayoutSellAboutItemVM;

public abstract class ItemSellAboutGrowthBinding extends ViewDataBinding {

  @NonNull public final ImageView imageView;

  @Bindable protected LayoutSellAboutItemVM viewModel;

  protected ItemSellAboutGrowthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
