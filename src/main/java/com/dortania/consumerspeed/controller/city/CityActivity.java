/*
 * Shows a grouped, indexed city list passed in as a CityListResult under the "data" Intent extra,
 * and lets CityAdapter return the tapped city. initActivity sets up the toolbar and builds the
 * side index from each group's label. It then prepends a current-location group and, if present, a
 * nearby-cities group, and hands the adapter, index entries and groups to WquickIndexListView.
 * Missing data closes the screen at once, after the finish has been reported to AopAspect. The
 * Intent's "city" extra marks the currently chosen city.
 */
package com.dortania.consumerspeed.controller.city;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedActivity;
import com.dortania.consumerspeed.bean.result.CityBeanResult;
import com.dortania.consumerspeed.bean.result.CityListResult;
import com.dortania.consumerspeed.databinding.ActivityCityBinding;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.manager.CityStore;
import com.dortania.consumerspeed.widget.WquickIndexListView;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseSpeedActivity<ActivityCityBinding> {

    /**
     * Static join points for the two finish() calls in initActivity. Both are built once in the
     * static block.
     */
    private static JoinPoint.StaticPart missingDataFinishJoinPoint;
    private static JoinPoint.StaticPart missingCitiesFinishJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CityActivity.java", CityActivity.class);
        missingDataFinishJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish",
                        "com.dortania.consumerspeed.controller.city.CityActivity", "", "", "", "void"), 48);
        missingCitiesFinishJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish",
                        "com.dortania.consumerspeed.controller.city.CityActivity", "", "", "", "void"), 54);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_city;
    }

    CityVM viewModel;

    private WquickIndexListView indexListView;
    private CityListResult cityList;
    private CityAdapter adapter;

    @Override
    public void initActivity() {
        try {
            super.initActivity();
            getDataBinding()
                    .toolbar
                    .bindActivity(this)
                    .setBackListener(this::finish)
                    .setBarBackgroundColor(Color.WHITE);

            applyStatusBarPadding();
            indexListView = findViewById(R.id.windexListView);

            // getSerializableExtra returns null when the extra is absent. An extra of another type
            // throws ClassCastException, which rethrow passes on.
            cityList = (CityListResult) getIntent().getSerializableExtra("data");

            // Without groups there is nothing to render, so the screen closes. The return keeps
            // the list setup below from running on null.
            if (cityList == null || cityList.getAllcity() == null) {
                JoinPoint joinPoint = Factory.makeJP(missingDataFinishJoinPoint, this, this);
                AopAspect.getInstance().onActivityEvent(joinPoint);
                finish();
                return;
            }

            List<IndexEntity> list = new ArrayList<>();
            if (cityList != null && cityList.getAllcity() != null) {

                // Index entries are built before the location and nearby groups are prepended, so
                // the side index has no entries for them. For example, 20 letter groups plus both
                // extra groups give 22 list groups but 20 index entries.
                for (CityBeanResult c : cityList.getAllcity()) {
                    IndexEntity entity = new IndexEntity();
                    entity.setIndex(c.getLabel());
                    list.add(entity);
                }

                // A stored city name replaces the server's GPS city unless it is empty or the
                // placeholder "请选择".
                String cacheCity = CityStore.getCityName();

                if (!TextUtils.isEmpty(cacheCity) && !"请选择".equals(cacheCity)) {
                    cityList.setGpsCity(cacheCity);
                }

                // Location goes at position 0 and nearby at 1, so the nearby group is only added
                // when a location city exists. With no GPS city, neither group is added. This
                // changes the list inside cityList, which the adapter reads too.
                if (!TextUtils.isEmpty(cityList.getGpsCity())) {
                    CityBeanResult locationGroup = new CityBeanResult();
                    locationGroup.setLabel("当前定位城市");
                    locationGroup.setCitys(new String[]{cityList.getGpsCity()});

                    cityList.getAllcity().add(0, locationGroup);

                    if (cityList.getNearbycity() != null && cityList.getNearbycity().length != 0) {
                        CityBeanResult nearbyGroup = new CityBeanResult();
                        nearbyGroup.setCitys(cityList.getNearbycity());
                        nearbyGroup.setLabel("附近城市");
                        cityList.getAllcity().add(1, nearbyGroup);
                    }
                }
                adapter = new CityAdapter(this, cityList);
                // An empty or missing "city" extra becomes "--", the same default CityAdapter
                // starts with.
                adapter.setCurrentCity(TextUtils.isEmpty(getIntent().getStringExtra("city")) ? "--" : getIntent().getStringExtra("city"));
                indexListView.setAdapterData(adapter, list, cityList.getAllcity());
            } else {
                JoinPoint joinPoint = Factory.makeJP(missingCitiesFinishJoinPoint, this, this);
                AopAspect.getInstance().onActivityEvent(joinPoint);
                finish();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same status-bar padding as the brand screen: the top padding equals the status bar height,
     * from KitKat on.
     */
    private void applyStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int statusBarHeight = CommonUtils.getStatusBarHeight(getApplicationContext());
            getDataBinding().toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
