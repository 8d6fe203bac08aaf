/*
 * Gives typed access to the load_more layout. Every inflate and bind overload hands
 * R.layout.load_more to DataBindingUtil.inflate or ViewDataBinding.bind and casts the result, and
 * overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The
 * loadMore field exposes the layout's text view.
 */
package com.dortania.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadMoreBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView loadMore;

  /**
   * The concrete subclass finds loadMore among the mapped views and passes it here, along with the
   * number of observable fields it tracks.
   */
  protected LoadMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView loadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMore = loadMore;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (LoadMoreBinding) DataBindingUtil.inflate(inflater, com.dortania.core.R.layout.load_more, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return (LoadMoreBinding) DataBindingUtil.inflate(inflater, com.dortania.core.R.layout.load_more, null, false, _bindingComponent);
  }

  public static LoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    // view is expected to be the root of a load_more layout; the binding for it is cast to this
    // type.
    return (LoadMoreBinding) ViewDataBinding.bind(_bindingComponent, view, com.dortania.core.R.layout.load_more);
  }
}
