/*
 * Holds the three views of the buy screen: the constraint-layout root, a WebView and a
 * CommonLoadView. A subclass supplies them already found in the inflated tree and passes its
 * observed-field count on to ViewDataBinding.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.widget.CommonLoadView;
import com.dortania.widget.layout.AutoConstraintLayout;

public abstract class FragmentBuyBinding extends ViewDataBinding {
  @NonNull
  public final AutoConstraintLayout layout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CommonLoadView loadView;

  protected FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoConstraintLayout layout, WebView webView, CommonLoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.webView = webView;
    this.loadView = loadView;
  }
}
