/*
 * Declares the valuation fragment's views: an input field with its unit, a submit button, and
 * price, result and tip sections that each have their own text. It also holds an icon, two more
 * text views and the ValuationVM that a subclass sets and binds from.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.valuation.ValuationVM;
import com.dortania.widget.layout.AutoConstraintLayout;

public abstract class FragmentValuationBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final AutoConstraintLayout priceLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final AutoConstraintLayout resultLayout;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final AutoConstraintLayout tipLayout;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  /**
   * The model field is protected and bindable so that a subclass can store the model and read it
   * in its rebinding pass.
   */
  @Bindable
  protected ValuationVM mValuationVM;

  protected FragmentValuationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, AutoConstraintLayout priceLayout, TextView priceView,
      AutoConstraintLayout resultLayout, TextView resultView, AutoConstraintLayout tipLayout,
      TextView tipView, TextView unitView, ImageView iconView, Button submitButton,
      TextView textView, TextView titleView) {
    // The caller passes views already located in the inflated tree, and the base class receives
    // the observed-field count. Each reference is then stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.priceLayout = priceLayout;
    this.priceView = priceView;
    this.resultLayout = resultLayout;
    this.resultView = resultView;
    this.tipLayout = tipLayout;
    this.tipView = tipView;
    this.unitView = unitView;
    this.iconView = iconView;
    this.submitButton = submitButton;
    this.textView = textView;
    this.titleView = titleView;
  }
}
