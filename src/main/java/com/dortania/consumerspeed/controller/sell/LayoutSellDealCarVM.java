/*
 * Loads the user's deal history from the API and exposes up to three of its entries to the sell
 * screen through data-bound item fields and visibility flags. requestData launches the request,
 * its success callback hands the result to updateData, and updateData stores it in historyResult
 * before binding items according to the list size. onViewClick reads the same stored result to
 * open its link, so it does nothing until a response has arrived.
 */
package com.dortania.consumerspeed.controller.sell;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.HistoryCarResult;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.newcore.binding.base.JumpLiveData;

import consumer.ttpc.com.httpmodule.httpcore.HttpSuccessTask;

import speed.http.api.ApiClient;

import java.util.HashMap;

public class LayoutSellDealCarVM extends BaseSpeedVM {
    public ObservableField<LayoutSellDealCarItemVM> firstItem = new ObservableField<>();
    public ObservableField<LayoutSellDealCarItemVM> secondItem = new ObservableField<>();
    public ObservableField<LayoutSellDealCarItemVM> thirdItem = new ObservableField<>();
    public ObservableBoolean hasData = new ObservableBoolean(true);
    public ObservableBoolean secondVisible = new ObservableBoolean(true);
    public ObservableBoolean thirdVisible = new ObservableBoolean(true);
    /**
     * The last result passed to updateData, which may be null; the bind methods index into its
     * list and onViewClick reads its URL.
     */
    private HistoryCarResult historyResult;

    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
    }

    /**
     * The caller must make sure the list has at least one entry; hasData is turned back on here
     * because an earlier empty response may have cleared it.
     */
    private void bindFirstItem() {
        hasData.set(true);
        LayoutSellDealCarItemVM itemVM = new LayoutSellDealCarItemVM();
        itemVM.setModel(historyResult.getDataList().get(0));
        firstItem.set(itemVM);
    }

    /**
     * Follows the same pattern as bindFirstItem, using index 1 here and index 2 in bindThirdItem,
     * so each needs the list to hold that many entries.
     */
    private void bindSecondItem() {
        secondVisible.set(true);
        LayoutSellDealCarItemVM itemVM = new LayoutSellDealCarItemVM();
        itemVM.setModel(historyResult.getDataList().get(1));
        secondItem.set(itemVM);
    }

    private void bindThirdItem() {
        thirdVisible.set(true);
        LayoutSellDealCarItemVM itemVM = new LayoutSellDealCarItemVM();
        itemVM.setModel(historyResult.getDataList().get(2));
        thirdItem.set(itemVM);
    }

    /**
     * The result is stored first even when it is null or empty, which is what makes onViewClick
     * return early for a null response. Example: five entries bind items 0 to 2 and leave all
     * flags true; two entries bind items 0 and 1 and hide the third; zero entries clear all three
     * flags and leave the item fields as they were.
     */
    private void updateData(HistoryCarResult result) {
        historyResult = result;
        if (result == null || result.getDataList().size() == 0) {
            hasData.set(false);
            secondVisible.set(false);
            thirdVisible.set(false);
            return;
        }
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

    /**
     * Only the view-all control reacts; it posts a jump request from SellCarFragment to
     * MoreWebActivity with the result's URL under the url key.
     */
    public void onViewClick(View view) {
        if (historyResult == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.layout_sell_dealcar_all) {
            JumpLiveData.JumpRequest jumpRequest = new JumpLiveData.JumpRequest();
            jumpRequest.setFromClazz(SellCarFragment.class);
            jumpRequest.setToClazz(MoreWebActivity.class);
            jumpRequest.putExtra("url", historyResult.getuRL());
            JumpLiveData.getInstance().postValue(jumpRequest);
        }
    }

    HttpSuccessTask<HistoryCarResult> dealHistoryTask;

    @Override
    public void requestData() {
        super.requestData();
        // The earlier task is cancelled before the field is replaced, because both the initial
        // load and every pull-to-refresh call this method. The request itself is sent with an
        // empty parameter map.
        if (dealHistoryTask != null) {
            dealHistoryTask.cancel();
        }
        HashMap<String, String> param = new HashMap<>();
        dealHistoryTask = ApiClient.getInstance().getDealHistory(param);
        dealHistoryTask.launch(this, new BaseHttpSuccessListener<HistoryCarResult>() {
            @Override
            public void onSuccess(HistoryCarResult historyCarResult) {
                super.onSuccess(historyCarResult);
                updateData(historyCarResult);
            }
        });
    }
}
