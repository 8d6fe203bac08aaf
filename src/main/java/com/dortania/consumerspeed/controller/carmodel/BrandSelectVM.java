/*
 * Loads brand and family lists over HTTP for the brand selector and pushes each list into the
 * SelectViewHelp set by the activity. Every request shows the progress indicator first and hides
 * it in the listener's onFinal callback, not in onSuccess. Hot entries reuse the brand request.
 */
package com.dortania.consumerspeed.controller.carmodel;

import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.AllBrandsResult;
import com.dortania.consumerspeed.bean.result.AllFamilyResult;
import com.dortania.widget.carBrandFamilyVehicle.SelectViewHelp;

import speed.http.api.ApiClient;

import java.util.HashMap;

public class BrandSelectVM extends BaseSpeedVM {
    private SelectViewHelp selectViewHelp;

    void requestBrandList() {
        showProgress();
        ApiClient.getService()
                .getNewBrand(new HashMap<>())
                .launch(this, new BaseHttpSuccessListener<AllBrandsResult>() {
                    @Override
                    public void onSuccess(AllBrandsResult result) {
                        super.onSuccess(result);
                        // A response that arrives with no helper set is dropped without an error.
                        if (selectViewHelp != null) {
                            selectViewHelp.setBrandResponse(result.getList());
                        }
                    }

                    @Override
                    public void onFinal() {
                        super.onFinal();
                        dismissProgress();
                    }
                });
    }

    void requestFamilyList(int brandId) {
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        // The family request sends the brand id under the key brandId; the brand request sends an
        // empty map.
        params.put("brandId", brandId);
        ApiClient.getService()
                .getNewFamily(params)
                .launch(this, new BaseHttpSuccessListener<AllFamilyResult>() {
                    @Override
                    public void onSuccess(AllFamilyResult result) {
                        super.onSuccess(result);
                        if (selectViewHelp != null) {
                            selectViewHelp.setFamilyResponse(result.getList());
                        }
                    }

                    @Override
                    public void onFinal() {
                        super.onFinal();
                        dismissProgress();
                    }
                });
    }

    /**
     * A requestHot callback triggers the same getNewBrand call, progress cycle and
     * setBrandResponse delivery as requestBrand.
     */
    void requestHotList() {
        requestBrandList();
    }


    void setSelectViewHelp(SelectViewHelp selectViewHelp) {
        this.selectViewHelp = selectViewHelp;
    }
}
