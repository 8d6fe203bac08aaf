/*
 * Gives typed access to the refresh_footer layout, exposing its text view as loadMore and its
 * progress bar as pullToRefreshProgress. Every inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.refresh_footer and casts the
 * result. Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.dortania.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshFooterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView loadMore;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  /**
   * The concrete subclass finds both views among the mapped views and passes them in this order,
   * text view first, then progress bar.
   */
  protected RefreshFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView loadMore, ProgressBar pullToRefreshProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMore = loadMore;
    this.pullToRefreshProgress = pullToRefreshProgress;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (RefreshFooterBinding) DataBindingUtil.inflate(inflater, com.dortania.core.R.layout.refresh_footer, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent is given, so the footer is created detached and without parent layout parameters.
    return (RefreshFooterBinding) DataBindingUtil.inflate(inflater, com.dortania.core.R.layout.refresh_footer, null, false, _bindingComponent);
  }

  public static RefreshFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RefreshFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    // view is expected to be the root of a refresh_footer layout; the binding for it is cast to
    // this type.
    return (RefreshFooterBinding) ViewDataBinding.bind(_bindingComponent, view, com.dortania.core.R.layout.refresh_footer);
  }
}
