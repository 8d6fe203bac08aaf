/*
 * Hosts the sell-car screen and drives its view models, a pull-to-refresh container and the
 * location lookup. initFragment sets up status-bar padding, the scroll listener, the refresh
 * layout and the location callback, then hands tabHomeVM and the host activity to sellCarVM and
 * requests sell, deal and about data. A pull-to-refresh, or an auto-refresh after the city
 * resolves, reloads only sell and deal data. The view-model fields are package-private and are
 * filled in by SellCarFragment$ViewModel, so they are null until it has run.
 */
package com.dortania.consumerspeed.controller.sell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.base.BaseSpeedFragment;
import com.dortania.consumerspeed.event.EventObserver;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.consumerspeed.controller.TabHomeVM;
import com.dortania.consumerspeed.databinding.FragmentSellBinding;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.manager.CityStore;
import com.dortania.consumerspeed.manager.LocationManager2;
import com.dortania.consumerspeed.widget.ListenScrollView;
import com.dortania.consumerspeed.widget.RefreshAnimationDrawable;
import com.dortania.widget.pulltorefresh.PtrFrameLayout;
import com.dortania.widget.pulltorefresh.consumer.WptrAnimationFrameLayout;
import com.dortania.widget.pulltorefresh.coreimp.PtrDefaultHandler2;
import com.dortania.widget.pulltorefresh.coreimp.PtrUIHandler;
import com.dortania.widget.pulltorefresh.util.PtrLocalDisplay;

public class SellCarFragment extends BaseSpeedFragment<FragmentSellBinding> implements LocationManager2.LocationCallback {
    SellCarVM sellCarVM;
    LayoutSellDealCarVM dealCarVM;
    LayoutSellQAVM qaVM;
    LayoutSellAboutVM aboutVM;
    TabHomeVM tabHomeVM;

    private WptrAnimationFrameLayout refreshLayout;
    private PtrDefaultHandler2 ptrHandler;

    /**
     * Registers the fragment as LocationManager2's callback and requests a location through
     * requestLocationIfAgreed; a resolved city comes back through onCityResolved.
     */
    private void registerEventBus() {
        LocationManager2.getInstance().setCallback(this).requestLocationIfAgreed(getHostActivity());
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        RefreshAnimationDrawable refreshDrawable = new RefreshAnimationDrawable(getContext(), refreshLayout.getHeaderView());
        refreshLayout.setHeaderDrawable(refreshDrawable);
        refreshLayout.setBackgroundColor(Color.WHITE);
        refreshLayout.getHeaderView().setBackgroundColor(Color.WHITE);
        refreshLayout.getHeaderView().requestLayout();
        // The old footer is removed as a UI handler before it is replaced, so it no longer
        // receives refresh callbacks.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.view_ptr_footerview, null);
        refreshLayout.removePtrUIHandler((PtrUIHandler) refreshLayout.getFooterView());
        refreshLayout.setFooterView(footer);

        // Both callbacks end the refresh animation at once. A refresh also reloads sell and deal
        // data, while load-more does nothing else.
        ptrHandler = new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                refreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshLayout.refreshComplete();
                requestSellAndDealData();
            }
        };
        refreshLayout.setPtrHandler(ptrHandler);

        // A home_complete event can also end refreshing. A positive value is a delay in
        // milliseconds, so 500 ends it half a second later; zero or a negative value ends it at
        // once, and null is ignored.
        LiveEventBus.getInstance().observe("home_complete", new EventObserver<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == null) {
                    return;
                }
                if (integer > 0) {
                    refreshLayout.postDelayed(() -> refreshLayout.refreshComplete(), integer);
                } else {
                    refreshLayout.refreshComplete();
                }
            }
        });

        refreshLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }


    private void initRefreshLayout() {
        PtrLocalDisplay.init(getContext());
        refreshLayout = getDataBinding().pullToRefresh;
        // initRefresh is posted to the view's queue, so it runs later on the UI thread rather than
        // inside initFragment.
        refreshLayout.post(() -> initRefresh());
    }


    public static SellCarFragment newInstance() {
        return new SellCarFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sell;
    }

    private void initStatusBarPadding() {
        // The title container is pushed down by the status bar height, and only on API 19 and
        // later.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(getContext());
            getDataBinding().slideTitleLayout.titleContainer.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        initStatusBarPadding();
        setScrollListener();
        initRefreshLayout();
        registerEventBus();

        // sellCarVM receives tabHomeVM and the host activity before any data is requested.
        sellCarVM.setTabHomeVM(tabHomeVM);
        sellCarVM.setActivity(getHostActivity());
        requestAllData();
    }

    private void requestAllData() {
        sellCarVM.requestData();
        dealCarVM.requestData();
        aboutVM.requestData();
    }

    private void requestSellAndDealData() {
        sellCarVM.requestData();
        dealCarVM.requestData();
    }

    @Override
    public void onCityResolved(String cityName) {
        // The label shown comes from CityStore. When the stored name is empty, a placeholder label
        // is saved back to the store and shown. The auto-refresh is then posted to the refresh
        // layout, which triggers the sell and deal reload.
        String city = CityStore.getCityName();
        if (TextUtils.isEmpty(city)) {
            city = "请选择";
            CityStore.setCityName(city);
        }
        sellCarVM.cityName.set(city);

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach sellCarVM, which gets the request code to tell which
        // request returned.
        if (resultCode == Activity.RESULT_OK) {
            sellCarVM.onCityResult(requestCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates stop when the fragment is destroyed, which pairs with the request made
        // in registerEventBus.
        LocationManager2.getInstance().stopLocation();
    }

    protected void setScrollListener() {
        getDataBinding().scrollView.setOnScrollChangeListener((ListenScrollView.OnScrollChangeListener) (v,
                                                                                                         scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The submit control turns on once scrolling passes the header's measured height. With
            // a 400 px header, scrollY 401 enables it and scrolling back to 400 disables it. The
            // flag is written only when its value changes.
            if (scrollY > getDataBinding().titleLayout.headerLayout.getMeasuredHeight()) {
                if (!sellCarVM.enableSubmit.get()) {
                    sellCarVM.enableSubmit.set(true);
                }
            } else {
                if (sellCarVM.enableSubmit.get()) {
                    sellCarVM.enableSubmit.set(false);
                }
            }
        });
    }

    @Nullable
    @Override
    public Context getContext() {
        // Always returns the application context, so inflation and PtrLocalDisplay.init here get
        // that context whether or not the fragment is attached.
        return BaseSpeedApplicationLike.getAppContext();
    }

    @Override
    public void getShowProcess() {
        // Progress tracking covers the three view models that make network requests; qaVM is not
        // included.
        addProcessList(sellCarVM.getIsShowProcess());
        addProcessList(dealCarVM.getIsShowProcess());
        addProcessList(aboutVM.getIsShowProcess());
    }
}
