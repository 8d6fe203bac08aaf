/*
 * Backs one row of the deal history. A tap on its detail view posts a jump to MoreWebActivity
 * carrying that row's auction detail URL.
 */
package com.dortania.consumerspeed.controller.valuation.result;

import android.text.TextUtils;
import android.view.View;

import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.HistoryCarResult;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.newcore.binding.base.JumpLiveData;

public class LayoutHistoryDealItemVM extends BaseSpeedVM<HistoryCarResult.HistoryCarDetail> {

    private void openAuctionDetail() {
        // No jump is posted when the row has no model or its URL is null or empty.
        if (getModel() == null) return;
        String url = getModel().getAuctionDetailUrl();
        if (TextUtils.isEmpty(url)) return;
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setToClazz(MoreWebActivity.class);
        request.setFromClazz(ValuationSuccessActivity.class);
        request.putExtra("url", url);
        JumpLiveData.getInstance().postValue(request);
    }

    public void onDetailClick(View view) {
        openAuctionDetail();
    }
}
