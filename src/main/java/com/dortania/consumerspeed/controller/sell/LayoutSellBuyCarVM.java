/*
 * View model for the sell screen's buy-car section, which has three fixed slots. A "city_select"
 * event triggers requestBuyCarUrl, and each response replaces the earlier one. onBuyCarLoaded
 * caches the share url, posts "home_complete" and fills as many slots as the list allows, hiding
 * the rest. Each filled slot gets a new LayoutSellBuyCarItemVM wrapping its entry.
 */
package com.dortania.consumerspeed.controller.sell;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.app.ShareInfoHolder;
import com.dortania.consumerspeed.event.EventObserver;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.BuyCarUrlResult;
import com.dortania.consumerspeed.device.CommonUtils;

import consumer.ttpc.com.httpmodule.httpcore.HttpSuccessTask;

import speed.http.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class LayoutSellBuyCarVM extends BaseSpeedVM {

    /**
     * Each slot pairs an item view model with a visibility flag. The flags start true and are set
     * only by onBuyCarLoaded and the show methods.
     */
    public ObservableField<LayoutSellBuyCarItemVM> firstItem = new ObservableField<>();
    public ObservableField<LayoutSellBuyCarItemVM> secondItem = new ObservableField<>();
    public ObservableField<LayoutSellBuyCarItemVM> thirdItem = new ObservableField<>();
    public ObservableBoolean firstVisible = new ObservableBoolean(true);
    public ObservableBoolean secondVisible = new ObservableBoolean(true);
    public ObservableBoolean thirdVisible = new ObservableBoolean(true);
    private BuyCarUrlResult buyCarResult;

    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
        // Empty city names are ignored here and again in requestBuyCarUrl.
        LiveEventBus.getInstance().observe("city_select", new EventObserver<String>() {
            @Override
            public void onChanged(@Nullable String city) {
                if (!TextUtils.isEmpty(city)) {
                    requestBuyCarUrl(city);
                }
            }
        });
    }
    /**
     * The caller must ensure the list has at least one entry; the second and third show methods
     * need at least two and three entries.
     */
    private void showFirstItem() {
        firstVisible.set(true);
        BuyCarUrlResult.BuyCarItemResult firstItemResult = buyCarResult.getDataList().get(0);
        LayoutSellBuyCarItemVM layoutSellBuyCarItemVM = new LayoutSellBuyCarItemVM();
        layoutSellBuyCarItemVM.setModel(firstItemResult);
        firstItem.set(layoutSellBuyCarItemVM);
    }

    private void showSecondItem() {
        secondVisible.set(true);
        BuyCarUrlResult.BuyCarItemResult secondItemResult = buyCarResult.getDataList().get(1);
        LayoutSellBuyCarItemVM layoutSellBuyCarItemVM = new LayoutSellBuyCarItemVM();
        layoutSellBuyCarItemVM.setModel(secondItemResult);
        secondItem.set(layoutSellBuyCarItemVM);
    }

    private void showThirdItem() {
        thirdVisible.set(true);
        BuyCarUrlResult.BuyCarItemResult iThirdItemResult = buyCarResult.getDataList().get(2);
        LayoutSellBuyCarItemVM layoutSellBuyCarItemVM = new LayoutSellBuyCarItemVM();
        layoutSellBuyCarItemVM.setModel(iThirdItemResult);
        thirdItem.set(layoutSellBuyCarItemVM);
    }

    public void onCarTabClick(View view) {
        if (view.getId() == R.id.tv_car_tab) {
            //点击切换tab
            LiveEventBus.getInstance().dispatchEvent("tab_change", 2);
        }
    }

    /**
     * "home_complete" is posted before the list checks, so it fires even for a null or empty
     * result.
     */
    private void onBuyCarLoaded(BuyCarUrlResult buyCarResult) {
        this.buyCarResult = buyCarResult;
        if (this.buyCarResult != null) {
            //缓存返回数据
            ShareInfoHolder.getInstance().setContent(this.buyCarResult.getuRL());
        }
        LiveEventBus.getInstance().postEvent("home_complete", 100);
        // The slots follow the list size. A null or empty result hides all three. One entry shows
        // the first slot, and two entries show the first two. Three or more show all three and
        // ignore entries past index 2.
        if (this.buyCarResult == null || this.buyCarResult.getDataList().size() == 0) {
            firstVisible.set(false);
            secondVisible.set(false);
            thirdVisible.set(false);
            return;
        }
        if (this.buyCarResult.getDataList().size() == 1) {
            showFirstItem();
            secondVisible.set(false);
            thirdVisible.set(false);
            return;
        }
        if (this.buyCarResult.getDataList().size() == 2) {
            showFirstItem();
            showSecondItem();
            thirdVisible.set(false);
            return;
        }
        if (this.buyCarResult.getDataList().size() >= 3) {
            showFirstItem();//显示一个
            showSecondItem();//显示两个
            showThirdItem();//显示三个
        }
    }

    HttpSuccessTask<BuyCarUrlResult> buyCarTask;

    /***
     * 根据城市获取所在城市车市数据
     */
    void requestBuyCarUrl(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        if (buyCarTask != null) {
            buyCarTask.cancel();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("city", CommonUtils.toPinyin(cityName));
        params.put("cityName", cityName);
        buyCarTask = ApiClient.getService().getBuyCarUrl(params);
        buyCarTask.launch(this, new BaseHttpSuccessListener<BuyCarUrlResult>() {
            @Override
            public void onSuccess(BuyCarUrlResult list) {
                super.onSuccess(list);
                onBuyCarLoaded(list);
            }
        });
    }
}
