/*
 * Abstract base for the buy-car item binding. It holds the row's five views (a root layout, a
 * title, an image view, and price and detail texts) and the bindable view model that a subclass
 * sets through setViewModel.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM;
import com.dortania.widget.source.autolayout.AutoRelativeLayout;

public abstract class ItemSellBuycarBinding extends ViewDataBinding {

  @NonNull public final SimpleDraweeView carImage;

  @NonNull public final TextView detailTextView;

  @NonNull public final TextView priceTextView;

  @NonNull public final AutoRelativeLayout rootLayout;

  @NonNull public final TextView titleView;

  @Bindable protected LayoutSellBuyCarItemVM mViewModel;

  /**
   * The views arrive in a fixed order (root, title, image, price, detail) and are stored as given,
   * while the local field count goes straight to ViewDataBinding.
   */
  protected ItemSellBuycarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoRelativeLayout rootLayout, TextView titleView, SimpleDraweeView carImage,
      TextView priceTextView, TextView detailTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.carImage = carImage;
    this.priceTextView = priceTextView;
    this.detailTextView = detailTextView;
  }

  public abstract void setViewModel(@Nullable LayoutSellBuyCarItemVM mViewModel);
}
