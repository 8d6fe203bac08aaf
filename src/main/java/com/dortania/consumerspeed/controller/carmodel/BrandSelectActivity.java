/*
 * Screen where the user picks a car brand and then a family through a SelectViewHelp widget, and
 * the pick is returned to the calling activity. The widget calls back through the ViewCallBack
 * methods, which forward to BrandSelectVM for network loads. The VM pushes each response into the
 * same helper, which it receives in setupSelectHelper. When the widget reports a selection,
 * selectResult copies its Bundle into the result Intent and closes the screen. The viewModel field
 * is filled in by BrandSelectActivity$ViewModel and must be set before initActivity or
 * getShowProcess run.
 */
package com.dortania.consumerspeed.controller.carmodel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedActivity;
import com.dortania.consumerspeed.databinding.ActivityCarmodelSelectBinding;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.widget.carBrandFamilyVehicle.SelectViewHelp;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌-车系 选择页面
 */
public class BrandSelectActivity extends BaseSpeedActivity<ActivityCarmodelSelectBinding> implements SelectViewHelp.ViewCallBack {

    /**
     * Static part of the finish() join point reported to AopAspect in selectResult; built
     * once by the static initializer.
     */
    private static JoinPoint.StaticPart finishJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so finishJoinPoint is set before any instance can call
     * selectResult.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandSelectActivity.java", BrandSelectActivity.class);
        finishJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish",
                        "com.dortania.consumerspeed.controller.carmodel.BrandSelectActivity", "", "", "", "void"), 88);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_carmodel_select;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void getShowProcess() {
        // Hands the value from the VM's getIsShowProcess to the base activity's process list;
        // viewModel must already be assigned or this throws NullPointerException.
        addProcessList(viewModel.getIsShowProcess());
    }

    BrandSelectVM viewModel;

    @Override
    public void initActivity() {
        super.initActivity();
        // The toolbar is set up first, then the selector; setupSelectHelper dereferences
        // viewModel.
        setupToolbar();
        setupSelectHelper();
    }


    private void setupToolbar() {
        getDataBinding()
                .toolbar
                .bindActivity(this)
                .setBackListener(this::finish)
                .setBarBackgroundColor(Color.WHITE);
        applyStatusBarPadding();
    }

    private void applyStatusBarPadding() {
        // The top padding is only applied from KitKat on. It equals the status bar height, which
        // pushes the toolbar content down by that amount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int statusBarHeight = CommonUtils.getStatusBarHeight(getApplicationContext());
            getDataBinding().toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void setupSelectHelper() {
        SelectViewHelp help = new SelectViewHelp(getDataBinding().brandFamilyView);

        help.setViewType(SelectViewHelp.TYPE_BRANDFAMILY);
        help.startRequest(this);
        // The helper reaches the VM only after startRequest. BrandSelectVM drops any response that
        // arrives while its helper is still null.
        viewModel.setSelectViewHelp(help);
    }

    /**
     * 处理选择品牌请求
     */
    @Override
    public void requestBrand() {
        viewModel.requestBrandList();
    }

    /**
     * 处理选择车系请求
     *
     * @param brandId 品牌id
     */
    @Override
    public void requestFamily(int brandId) {
        viewModel.requestFamilyList(brandId);
    }

    /**
     * 车型请求，本页面不处理
     *
     * @param familyId 车系id
     */
    @Override
    public void requestVechicle(int familyId) {
    }

    /**
     * 处理热门车系请求
     */
    @Override
    public void requestHot() {
        viewModel.requestHotList();
    }

    /**
     * 处理筛选结果
     *
     * @param result 筛选到的品牌/车系/车型信息
     */
    @Override
    public void selectResult(Bundle result) {
        try {
            Intent intent = new Intent();
            intent.putExtras(result);

            // The result must be set before finish() for the caller to receive it; the finish is
            // reported to AopAspect just before it happens.
            setResult(RESULT_OK, intent);
            JoinPoint joinPoint = Factory.makeJP(finishJoinPoint, this, this);
            AopAspect.getInstance().onActivityEvent(joinPoint);
            finish();
        } catch (Throwable thrown) {
            // Any throwable, including a checked one, propagates unchanged. rethrow never returns
            // normally; the throw keyword only satisfies Java's rule that the block must end in a
            // return or throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
