/*
 * Shows the page reached after a sell-car submission succeeds. initActivity sets up the toolbar
 * with a back action that finishes the page and a white background, then pads it below the status
 * bar. The viewModel field is filled by ApplySuccessActivity$ViewModel.
 */
package com.dortania.consumerspeed.controller.sell.result;

import android.graphics.Color;
import android.os.Build;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedActivity;
import com.dortania.consumerspeed.databinding.ActivityApplySuccessBinding;
import com.dortania.consumerspeed.device.CommonUtils;

public class ApplySuccessActivity extends BaseSpeedActivity<ActivityApplySuccessBinding> {

    ApplySuccessVM viewModel;

    private void applyStatusBarPadding() {
        // On KitKat and later the toolbar gets top padding equal to the status bar height; on
        // older versions it gets no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(getApplicationContext());
            getDataBinding().toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void initTitleBar() {
        getDataBinding().toolbar.bindActivity(this)
                .setBackListener(this::finish)
                .setBarBackgroundColor(Color.WHITE);
    }

    @Override
    public void initActivity() {
        super.initActivity();
        initTitleBar();
        applyStatusBarPadding();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_success;
    }

}
