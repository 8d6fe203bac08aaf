/*
 * Declares the sell screen's views and the four view models that its subclass binds. Five entries
 * are nested layout bindings (title, slide title, deal car, Q&A and about), and each is registered
 * as contained so this binding controls when it rebinds. The pull-to-refresh frame and the
 * ListenScrollView are plain views. The protected, bindable model fields are written by the
 * subclass setters and read during its rebinding pass.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM;
import com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM;
import com.dortania.consumerspeed.controller.sell.LayoutSellQAVM;
import com.dortania.consumerspeed.controller.sell.SellCarVM;
import com.dortania.consumerspeed.widget.ListenScrollView;
import com.dortania.widget.pulltorefresh.consumer.WptrAnimationFrameLayout;

public abstract class FragmentSellBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSellAboutBinding aboutLayout;

  @NonNull
  public final LayoutSellDealcarBinding dealCarLayout;

  @NonNull
  public final LayoutSellQaBinding qaLayout;

  @NonNull
  public final WptrAnimationFrameLayout pullToRefresh;

  @NonNull
  public final ListenScrollView scrollView;

  @NonNull
  public final LayoutSellTitleBinding titleLayout;

  @NonNull
  public final LayoutSellSlideTitleBinding slideTitleLayout;

  @Bindable
  protected SellCarVM sellCarVM;

  @Bindable
  protected LayoutSellDealCarVM dealCarVM;

  @Bindable
  protected LayoutSellQAVM qaVM;

  @Bindable
  protected LayoutSellAboutVM aboutVM;

  protected FragmentSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSellAboutBinding aboutLayout, LayoutSellDealcarBinding dealCarLayout,
      LayoutSellQaBinding qaLayout, WptrAnimationFrameLayout pullToRefresh,
      ListenScrollView scrollView, LayoutSellTitleBinding titleLayout,
      LayoutSellSlideTitleBinding slideTitleLayout) {
    // The caller must pass views that are already found and cast, and the base class receives the
    // number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    // Each include is registered right after it is assigned, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.aboutLayout);
    this.dealCarLayout = dealCarLayout;
    setContainedBinding(this.dealCarLayout);
    this.qaLayout = qaLayout;
    setContainedBinding(this.qaLayout);
    this.pullToRefresh = pullToRefresh;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.slideTitleLayout = slideTitleLayout;
    setContainedBinding(this.slideTitleLayout);
  }
}
