/*
 * Builds the home screen: three tab fragments in a bottom-navigation pager and a left drawer that
 * opens only when the view model asks. initActivity also starts the version and patch checks and
 * observes the "tab_change" and "sign_number" events, which switch tabs and update the valuation
 * city. It then sets up sharing and the public key. Activity results go first to the share
 * manager, then to every attached fragment, and finally may restart the location permission flow.
 */
package com.dortania.consumerspeed.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.app.ShareAppKeys;
import com.dortania.consumerspeed.app.ShareResultListener;
import com.dortania.consumerspeed.event.EventObserver;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.consumerspeed.base.BaseSpeedActivity;
import com.dortania.consumerspeed.base.BaseSpeedFragment;
import com.dortania.consumerspeed.controller.sell.SellCarFragment;
import com.dortania.consumerspeed.controller.buy.BuyCarFragment;
import com.dortania.consumerspeed.controller.valuation.ValuationFragment;
import com.dortania.consumerspeed.databinding.ActivityMainBinding;
import com.dortania.consumerspeed.device.LocationChecker;
import com.dortania.consumerspeed.manager.AppVersionManager;
import com.dortania.consumerspeed.manager.LocationManager2;
import com.dortania.consumerspeed.widget.ConsumerDrawLayout;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.module_share.ShareManager;
import com.dortania.widget.bottomNavigation.CustomViewPage;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

import consumer.ttpc.com.httpmodule.rsa.RsaPubHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class TabHomeActivity extends BaseSpeedActivity<ActivityMainBinding> {

    /**
     * Package-private because TabHomeActivity$ViewModel assigns it; initActivity dereferences it,
     * so it has to be assigned before initActivity runs.
     */
    TabHomeVM viewModel;
    /**
     * Kept in tab order: sell, valuation, buy. The tab_change handler uses its size as the bound
     * for a requested position.
     */
    private List<BaseSpeedFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initActivity() {
        super.initActivity();
        // setToastWhenLatest(false) keeps this automatic check silent when no update exists;
        // checkAppVersion and checkPatch each send their own version request.
        AppVersionManager.getInstance().
                setToastWhenLatest(false).checkAppVersion();
        AppVersionManager.getInstance().checkPatch();
        SellCarFragment sellFragment = SellCarFragment.newInstance();
        ValuationFragment valuationFragment = ValuationFragment.newInstance();
        BuyCarFragment buyFragment = new BuyCarFragment();
        fragments.add(sellFragment);
        fragments.add(valuationFragment);
        fragments.add(buyFragment);
        getDataBinding().tabHomeView.bindActivity(this)
                .addItem(sellFragment, R.id.tab_sell_car)
                .addItem(valuationFragment, R.id.tab_valuation)
                .addItem(buyFragment, R.id.tab_buy_car)
                .build();
        // Reaches the pager by position inside the navigation view: child 0 is an AutoLinearLayout
        // whose child 0 is the CustomViewPage, so changing that widget's layout breaks these
        // casts.
        CustomViewPage viewPage = (CustomViewPage) ((AutoLinearLayout) getDataBinding().tabHomeView.getChildAt(0)).getChildAt(0);
        // A limit of 3 covers the three tabs, so every fragment stays alive when switching.
        viewPage.setOffscreenPageLimit(3);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ConsumerDrawLayout drawerLayout = getDataBinding().drawerLayout;
        // Locked closed so edge swipes cannot open it; it opens only through the view model's
        // LiveData and is unlocked while open, so the user can swipe it shut.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setClickable(true);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // A missing or empty stored telPhone (saved by AppVersionManager from the server
                // reply) hides the phone row; this code never makes the row visible again.
                String phoneNumber = (String) CorePersistenceUtil.getParam("telPhone", "");
                if (TextUtils.isEmpty(phoneNumber)) {
                    drawerLayout.findViewById(R.id.layout_phone_number).setVisibility(View.GONE);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        viewModel.getResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean open) {
                // true opens the left drawer and false closes it, whatever its current state.
                if (open) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });
        LiveEventBus.getInstance().bindLifecycle(this);
        LiveEventBus.getInstance().observe("tab_change", new EventObserver<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // A null position is ignored; otherwise it is passed to the pager, so 1 selects
                // the valuation tab and 2 the buy tab.
                if (position == null || position > fragments.size()) {
                    return;
                }
                ((CustomViewPage) ((AutoLinearLayout) getDataBinding().tabHomeView.getChildAt(0)).getChildAt(0)).setCurrentItem(position);
            }
        });

        LiveEventBus.getInstance().observe("sign_number", new EventObserver<String>() {
            @Override
            public void onChanged(@Nullable String cityName) {
                // Ignores the event while the valuation fragment is not attached or when the city
                // name is empty.
                if (valuationFragment.isAdded() && !TextUtils.isEmpty(cityName)) {
                    valuationFragment.setCityText(cityName);
                }
            }
        });

        addProcessList(viewModel.getIsShowProcess());

        //初始化分享配置
        ShareManager.getInstance()
                .attachActivity(this)
                .setConfig(new ShareAppKeys())
                .setCallback(new ShareResultListener())
                .setFullScreen(false);

        //初始化公钥
        RsaPubHelper.getInstance().initPubKey("https://security.example/asym/key");

        e.f.b.a.a(TabHomeActivity.this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a page that opened its own share sheet: home's sheet opens over home again.
        ShareManager.getInstance().attachActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        //将结果转发给各Fragment
        if (getSupportFragmentManager().getFragments().size() > 0) {
            // Every fragment in the support manager receives every result, whichever one started
            // the request.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // When the result comes from the location-settings screen, the permission flow runs again;
        // it checks again whether location is on before asking for permissions.
        if (LocationChecker.getInstance().isLocationResult(requestCode, this)) {
            LocationManager2.getInstance().requestLocationPermission(this);
        }
    }
}
