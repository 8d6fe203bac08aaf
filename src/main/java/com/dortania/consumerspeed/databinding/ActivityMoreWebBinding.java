/*
 * Declares the web screen's binding: the auto-layout root, toolbar, WebView and loading view,
 * fixed at construction, plus a MoreWebVM variable set through setViewModel.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The web page screen: its root, toolbar, web view and loading view.
 */
public abstract class ActivityMoreWebBinding extends ViewDataBinding {
    @NonNull
    public final com.dortania.widget.source.autolayout.AutoLinearLayout rootLayout;
    @NonNull
    public final com.dortania.widget.toolBar.CustomToolbar toolbar;
    /**
     * Exposed directly; this binding sets no property on it, so any setup is done by whoever holds
     * it.
     */
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final com.dortania.consumerspeed.widget.CommonLoadView loadView;

    @Bindable
    protected com.dortania.consumerspeed.controller.more.MoreWebVM mViewModel;

    /**
     * The parameter order follows the slot order that the subclass passes: root, toolbar, web
     * view, load view.
     */
    protected ActivityMoreWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dortania.widget.source.autolayout.AutoLinearLayout rootLayout
        , com.dortania.widget.toolBar.CustomToolbar toolbar
        , android.webkit.WebView webView
        , com.dortania.consumerspeed.widget.CommonLoadView loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
        this.loadView = loadView;
    }

    public abstract void setViewModel(@Nullable com.dortania.consumerspeed.controller.more.MoreWebVM viewModel);
}
