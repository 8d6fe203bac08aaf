/*
 * Declares the view handles and the bindable view-model slot for a sell-side layout. The layout
 * holds a title, an action text and three included item bindings inside a linear container. A
 * concrete subclass fills these fields from the inflated views and performs all rebinding.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

public abstract class LayoutSellBuycarBinding extends ViewDataBinding {

  @NonNull
  public final ItemSellBuycarBinding itemFirst;

  @NonNull
  public final ItemSellBuycarBinding itemSecond;

  @NonNull
  public final ItemSellBuycarBinding itemThird;

  @NonNull
  public final AutoLinearLayout linearContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AutoConstraintLayout constraintContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel, which also flags every view-model property for
   * re-reading on the next pass.
   */
  @Bindable
  protected LayoutSellBuyCarVM viewModel;

  protected LayoutSellBuycarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSellBuycarBinding itemFirst, ItemSellBuycarBinding itemSecond,
      ItemSellBuycarBinding itemThird, AutoLinearLayout linearContainer, TextView actionText,
      AutoConstraintLayout constraintContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirst = itemFirst;
    // Each included item binding is made a child of this one as soon as it is assigned, so the
    // parent can later run the item's pending bindings.
    setContainedBinding(this.itemFirst);
    this.itemSecond = itemSecond;
    setContainedBinding(this.itemSecond);
    this.itemThird = itemThird;
    setContainedBinding(this.itemThird);
    this.linearContainer = linearContainer;
    this.actionText = actionText;
    this.constraintContainer = constraintContainer;
    this.titleText = titleText;
  }
}
