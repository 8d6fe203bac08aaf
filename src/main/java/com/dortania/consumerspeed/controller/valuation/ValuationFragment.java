/*
 * Hosts the valuation form. The binding wrapper fills viewModel, and initFragment then gives it a
 * fresh, empty ValuationRequest. Results of activities started from the form are passed on to the
 * view model.
 */
package com.dortania.consumerspeed.controller.valuation;

import android.app.Activity;
import android.content.Intent;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedFragment;
import com.dortania.consumerspeed.bean.request.ValuationRequest;
import com.dortania.consumerspeed.databinding.FragmentValuationBinding;

public class ValuationFragment extends BaseSpeedFragment<FragmentValuationBinding> {
    ValuationVM viewModel;

    public static ValuationFragment newInstance() {
        return new ValuationFragment();
    }

    /**
     * 根据城市名 更新vm中的UI显示
     */
    public void setCityText(String cityName) {
        // viewModel must already be set here; cityText is created where ValuationVM declares it.
        if (viewModel.cityText != null) {
            viewModel.cityText.set(cityName);
        }
    }

    @Override
    public void getShowProcess() {
        addProcessList(viewModel.getIsShowProcess());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_valuation;
    }

    @Override
    protected boolean isFontIconDark() {
        return true;
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        viewModel.setModel(new ValuationRequest());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so the city and car model already chosen stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.handleActivityResult(requestCode, data);
        }
    }
}
