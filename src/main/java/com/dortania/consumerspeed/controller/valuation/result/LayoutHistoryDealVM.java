/*
 * Loads the deal history and shows up to three of its entries. requestData runs when the view
 * model is initialised and fetches the history with an empty parameter map. On success, bindData
 * stores the result and fills three fixed slots, each made of an observable item view model and a
 * visibility flag. The detail button opens the result-level URL in MoreWebActivity, but only after
 * a result has been stored.
 */
package com.dortania.consumerspeed.controller.valuation.result;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.HistoryCarResult;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.newcore.binding.base.JumpLiveData;

import speed.http.api.ApiClient;

import java.util.HashMap;

public class LayoutHistoryDealVM extends BaseSpeedVM {
    /**
     * Each slot gets a new LayoutHistoryDealItemVM whenever it is bound.
     */
    public ObservableField<LayoutHistoryDealItemVM> firstItem = new ObservableField<>();
    public ObservableField<LayoutHistoryDealItemVM> secondItem = new ObservableField<>();
    public ObservableField<LayoutHistoryDealItemVM> thirdItem = new ObservableField<>();
    /**
     * The flags start true, so all three slots are visible before any data arrives.
     */
    public ObservableBoolean firstVisible = new ObservableBoolean(true);
    public ObservableBoolean secondVisible = new ObservableBoolean(true);
    public ObservableBoolean thirdVisible = new ObservableBoolean(true);
    /**
     * The last result passed to bindData, possibly null. onDetailClick reads it.
     */
    private HistoryCarResult historyResult;

    private void bindFirstItem() {
        firstVisible.set(true);
        LayoutHistoryDealItemVM firstVM = new LayoutHistoryDealItemVM();
        // The caller must make sure the list has at least one entry; bindSecondItem and
        // bindThirdItem need two and three.
        firstVM.setModel(historyResult.getDataList().get(0));
        firstItem.set(firstVM);
    }

    private void bindSecondItem() {
        secondVisible.set(true);
        LayoutHistoryDealItemVM secondVM = new LayoutHistoryDealItemVM();
        secondVM.setModel(historyResult.getDataList().get(1));
        secondItem.set(secondVM);
    }

    private void bindThirdItem() {
        thirdVisible.set(true);
        LayoutHistoryDealItemVM thirdVM = new LayoutHistoryDealItemVM();
        thirdVM.setModel(historyResult.getDataList().get(2));
        thirdItem.set(thirdVM);
    }

    private void bindData(HistoryCarResult result) {
        // The result is stored before the null check, so a null result also replaces the earlier
        // one and makes onDetailClick do nothing.
        this.historyResult = result;
        // A null result or an empty list hides all three slots. getDataList must not return null
        // on a non-null result.
        if (historyResult == null || historyResult.getDataList().size() == 0) {
            firstVisible.set(false);
            secondVisible.set(false);
            thirdVisible.set(false);
            return;
        }

        // Sizes 1 to 3 fill that many slots and hide the rest. A longer list fills all three with
        // its first entries.
        if (result.getDataList().size() == 1) {
            bindFirstItem();
            secondVisible.set(false);
            thirdVisible.set(false);
        } else if (result.getDataList().size() == 2) {
            bindFirstItem();
            bindSecondItem();
            thirdVisible.set(false);
        } else if (result.getDataList().size() >= 3) {
            bindFirstItem();
            bindSecondItem();
            bindThirdItem();
        }
    }

    public void onDetailClick(View view) {
        // Before the first successful response, the click is ignored.
        if (historyResult == null) {
            return;
        }
        if (view.getId() == R.id.layout_history_deal_detail) {
            JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
            request.setToClazz(MoreWebActivity.class);
            request.setFromClazz(ValuationSuccessActivity.class);
            // This URL belongs to the whole result, not to a row's auction detail.
            request.putExtra("url", historyResult.getuRL());
            JumpLiveData.getInstance().postValue(request);
        }
    }

    @Override
    public void onViewModelInit(SavedStateHandle bundle) {
        super.onViewModelInit(bundle);
        // Data is requested as soon as the view model is initialised.
        requestData();
    }

    @Override
    public void requestData() {
        super.requestData();
        HashMap<String, String> hashMap = new HashMap<>();
        ApiClient.getService().getDealHistory(hashMap)
                .launch(this, new BaseHttpSuccessListener<HistoryCarResult>() {
                    @Override
                    public void onSuccess(@Nullable HistoryCarResult carResult) {
                        super.onSuccess(carResult);
                        bindData(carResult);
                    }
                });
    }
}
