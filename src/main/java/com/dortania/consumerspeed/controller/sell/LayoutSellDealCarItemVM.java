/*
 * Item view model for one dealt-car entry. A detail click posts a JumpRequest that opens
 * MoreWebActivity with the entry's auction detail url as the "url" extra.
 */
package com.dortania.consumerspeed.controller.sell;

import android.text.TextUtils;
import android.view.View;

import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.HistoryCarResult;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.newcore.binding.base.JumpLiveData;

public class LayoutSellDealCarItemVM extends BaseSpeedVM<HistoryCarResult.HistoryCarDetail> {
    /**
     * Returns without navigating when there is no model or its auction detail url is null or
     * empty.
     */
    private void openAuctionDetail() {
        if (getModel() == null) {
            return;
        }
        String detailLink = getModel().getAuctionDetailUrl();
        if (TextUtils.isEmpty(detailLink)) {
            return;
        }
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setToClazz(MoreWebActivity.class);
        request.setFromClazz(SellCarFragment.class);
        request.putExtra("url", detailLink);
        JumpLiveData.getInstance().postValue(request);
    }

    public void onDetailClick(View view) {
        openAuctionDetail();
    }
}
