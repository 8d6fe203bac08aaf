/*
 * Declares the view handles and the bindable view-model slot for a sell-side layout. The layout
 * has a root constraint layout, a title, an action text and three included item bindings inside a
 * linear container. The view model is handed in through the abstract bindViewModel, which a
 * subclass implements.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

public abstract class LayoutSellDealcarBinding extends ViewDataBinding {

  @NonNull
  public final AutoConstraintLayout rootConstraint;

  @NonNull
  public final ItemSellDealcarBinding itemFirst;

  @NonNull
  public final ItemSellDealcarBinding itemSecond;

  @NonNull
  public final ItemSellDealcarBinding itemThird;

  @NonNull
  public final AutoLinearLayout linearItems;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected LayoutSellDealCarVM mViewModel;

  protected LayoutSellDealcarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoConstraintLayout rootConstraint, ItemSellDealcarBinding itemFirst,
      ItemSellDealcarBinding itemSecond, ItemSellDealcarBinding itemThird,
      AutoLinearLayout linearItems, TextView tvAction, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraint = rootConstraint;
    this.itemFirst = itemFirst;
    // Each included item binding is registered as a child of this one right after it is assigned.
    setContainedBinding(this.itemFirst);
    this.itemSecond = itemSecond;
    setContainedBinding(this.itemSecond);
    this.itemThird = itemThird;
    setContainedBinding(this.itemThird);
    this.linearItems = linearItems;
    this.tvAction = tvAction;
    this.titleText = titleText;
  }

  /**
   * Implementations receive the view model here. The parameter shadows the field, so storing it
   * needs this.mViewModel.
   */
  public abstract void bindViewModel(@Nullable LayoutSellDealCarVM mViewModel);
}
