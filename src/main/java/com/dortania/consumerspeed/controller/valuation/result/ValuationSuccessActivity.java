/*
 * Shows the valuation success page; the binding wrapper fills viewModel and historyViewModel.
 * initActivity sets a white toolbar whose back action finishes the activity, then pads the
 * toolbar's top by the status bar height.
 */
package com.dortania.consumerspeed.controller.valuation.result;

import android.graphics.Color;
import android.os.Build;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedActivity;
import com.dortania.consumerspeed.databinding.ActivityValuationSuccessBinding;
import com.dortania.consumerspeed.device.CommonUtils;

public class ValuationSuccessActivity extends BaseSpeedActivity<ActivityValuationSuccessBinding> {
    ValuationSuccessVM viewModel;
    LayoutHistoryDealVM historyViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_valuation_success;
    }

    private void applyStatusBarPadding() {
        // From API 19, the top padding equals the status bar height, which moves the toolbar's
        // content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int paddingTop = CommonUtils.getStatusBarHeight(getApplicationContext());
            getDataBinding().toolbar.setPadding(0, paddingTop, 0, 0);
        }
    }

    private void initToolbar() {
        getDataBinding().toolbar.bindActivity(this)
                .setBackListener(this::finish)
                .setBarBackgroundColor(Color.WHITE);
    }

    @Override
    public void initActivity() {
        super.initActivity();
        initToolbar();
        applyStatusBarPadding();
    }
}
