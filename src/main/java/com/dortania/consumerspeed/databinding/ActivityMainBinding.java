/*
 * Declares the home screen's binding: the drawer root, the tab view and the left drawer's own
 * binding object, plus a TabHomeVM variable set through setViewModel.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.TabHomeVM;
import com.dortania.consumerspeed.widget.ConsumerDrawLayout;
import com.dortania.widget.bottomNavigation.TabHomeView;

/**
 * The home screen: a drawer holding the tab view and the included left drawer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ConsumerDrawLayout drawerLayout;
    /**
     * A nested binding rather than a view, so the drawer's views are reached through its fields
     * and it takes its own view model.
     */
    @NonNull
    public final LayoutMainLeftBinding leftLayout;
    @NonNull
    public final TabHomeView tabHomeView;

    @Bindable
    protected TabHomeVM mViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConsumerDrawLayout drawerLayout, LayoutMainLeftBinding leftLayout,
                                  TabHomeView tabHomeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.leftLayout = leftLayout;
        this.tabHomeView = tabHomeView;
    }

    public abstract void setViewModel(@Nullable TabHomeVM viewModel);
}
