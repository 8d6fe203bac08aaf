/*
 * Declares the views and view-model slot that a valuation history-deal layout exposes. It holds
 * three included item bindings, a deal container, title and subtitle text and a root layout. The
 * constructor stores each reference once and links the three item bindings to this one. Subclasses
 * supply setViewModel and the actual binding logic.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

public abstract class LayoutValuationHistoryDealBinding extends ViewDataBinding {
  /**
   * The three included item bindings are final and set only in the constructor.
   */
  @NonNull
  public final ItemValuationHistorydealBinding itemFirst;

  @NonNull
  public final ItemValuationHistorydealBinding itemSecond;

  @NonNull
  public final ItemValuationHistorydealBinding itemThird;

  @NonNull
  public final AutoLinearLayout dealLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AutoConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * The view model the subclass binds from. It is stored here so that getters and subclasses share
   * it.
   */
  @Bindable
  protected LayoutHistoryDealVM mViewModel;

  protected LayoutValuationHistoryDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemValuationHistorydealBinding itemFirst, ItemValuationHistorydealBinding itemSecond,
      ItemValuationHistorydealBinding itemThird, AutoLinearLayout dealLayout, TextView titleText,
      AutoConstraintLayout rootLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirst = itemFirst;
    // Links each included binding to this parent so the parent's pending bindings also run the
    // child's.
    setContainedBinding(this.itemFirst);
    this.itemSecond = itemSecond;
    setContainedBinding(this.itemSecond);
    this.itemThird = itemThird;
    setContainedBinding(this.itemThird);
    this.dealLayout = dealLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Subclasses store the view model and schedule a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable LayoutHistoryDealVM viewModel);
}
