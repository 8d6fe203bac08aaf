/*
 * View model for the sell screen's about section. requestData fetches the growth list, and
 * markEdges flags its first and last entries before publishing it in growthItems. The addItem
 * binding adapter rebuilds one inflated row per entry, each bound to its own
 * LayoutSellAboutItemVM. onAboutClick opens the "about_us" FlutterBoost page.
 */
package com.dortania.consumerspeed.controller.sell;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.BR;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.GrowthListResult;
import com.dortania.consumerspeed.bean.result.GrowthResult;
import com.dortania.consumerspeed.databinding.ItemSellAboutGrowthBinding;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

import consumer.ttpc.com.httpmodule.httpcore.HttpSuccessTask;

import speed.http.api.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutSellAboutVM extends BaseSpeedVM {

    /**
     * A null list leaves the current rows in place. Otherwise all rows are removed and each entry
     * is inflated with attachToParent true, so the rows are added in list order. Each row gets a
     * fresh item view model, and its onCreate is called after binding.
     */
    @BindingAdapter("addItem")
    public static void addItemViews(AutoLinearLayout parent, List<GrowthResult> growthResults) {
        if (growthResults == null) {
            return;
        }

        parent.removeAllViews();
        for (int i = 0; i < growthResults.size(); i++) {
            LayoutSellAboutItemVM layoutSellBuyCarItemVM = new LayoutSellAboutItemVM();
            layoutSellBuyCarItemVM.setModel(growthResults.get(i));
            ItemSellAboutGrowthBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_sell_about_growth,
                    parent, true);
            binding.setVariable(BR.aboutViewModel, layoutSellBuyCarItemVM);
            layoutSellBuyCarItemVM.onCreate();
        }
    }

    /**
     * Set only by markEdges, after the edge flags are applied.
     */
    public ObservableField<List<GrowthResult>> growthItems = new ObservableField<>();

    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
    }

    public void onAboutClick(View view) {
        if (view.getId() == R.id.tv_about) {
            // The route is opened with an empty argument map.
            FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName("about_us").arguments(new HashMap<>()).build());
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // Any earlier request is cancelled, so only the latest response reaches markEdges.
        if (growthTask != null) {
            growthTask.cancel();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("isAbstract", 0);
        growthTask = ApiClient.getService().getGrowth(params);
        growthTask.launch(this, new BaseHttpSuccessListener<GrowthListResult>() {
            @Override
            public void onSuccess(GrowthListResult res) {
                super.onSuccess(res);
                markEdges(res.getList());
            }
        });
    }

    /**
     * An empty list returns early, so growthItems keeps its previous value. For five entries,
     * index 0 becomes top and index 4 becomes end. A single entry gets both flags.
     */
    private void markEdges(List<GrowthResult> growthResults) {
        if (growthResults.size() == 0) {
            return;
        }
        growthResults.get(0).setTop(true);
        growthResults.get(growthResults.size() - 1).setEnd(true);
        growthItems.set(growthResults);
    }

    HttpSuccessTask<GrowthListResult> growthTask;
}
