/*
 * Runs the sell-car form: it holds a ValuationRequest model, checks the phone number and city,
 * encrypts the phone with RsaPubHelper, and submits it through applyBuycar. Navigation goes out as
 * JumpLiveData requests from TabHomeActivity, either to CityActivity or to ApplySuccessActivity.
 * Picking a city may first show a one-time location dialog, then loads and caches the city list
 * and opens the city page with request code 10000. onCityResult takes the answer back into
 * cityName and broadcasts it. requestData fetches the sign-up count and publishes it on
 * LiveEventBus. setActivity must run before the location dialog can be shown.
 */
package com.dortania.consumerspeed.controller.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.app.ShareInfoProvider;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.consumerspeed.analytics.Analytics;
import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.request.ValuationRequest;
import com.dortania.consumerspeed.bean.result.CityListResult;
import com.dortania.consumerspeed.bean.result.NumberResult;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.controller.TabHomeVM;
import com.dortania.consumerspeed.controller.city.CityActivity;
import com.dortania.consumerspeed.controller.sell.result.ApplySuccessActivity;
import com.dortania.consumerspeed.device.ChannelCodes;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.manager.LocationManager2;
import com.dortania.consumerspeed.widget.DialogHelper;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.core.cores.utils.CoreToast;
import com.dortania.module_share.ShareManager;
import com.dortania.module_share.listener.ResultListener;
import com.dortania.newcore.binding.base.JumpLiveData;

import consumer.ttpc.com.httpmodule.httpcore.HttpSuccessTask;
import consumer.ttpc.com.httpmodule.rsa.RsaPubHelper;

import speed.http.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DESC：卖车
 */

public class SellCarVM extends BaseSpeedVM<ValuationRequest> implements ResultListener {

    /**
     * Used only as the context for the location dialog and permission request; it is set through
     * setActivity and cleared in onDestroy.
     */
    @SuppressLint("StaticFieldLeak")
    private Activity activity;
    /**
     * Filled by jumpToCityPage after the first load; a cached list with at least one city lets
     * loadCityList skip the network call.
     */
    private CityListResult cityListResult;
    private TabHomeVM tabHomeVM;
    /**
     * Kept so that a repeated loadSignNumber cancels the request still in flight before starting a
     * new one.
     */
    private HttpSuccessTask<NumberResult> numberTask;

    public ObservableBoolean enableSubmit = new ObservableBoolean(false);
    //选中的城市
    public ObservableField<String> cityName = new ObservableField<>();
    /**
     * Sign-up count text from getNumber; it is set to an empty string when that call fails.
     */
    public ObservableField<String> signCount = new ObservableField<>();

    /**
     * True only while the persisted "main_menu_click" flag is 0; clicking the home menu clears it
     * for good.
     */
    public ObservableBoolean showMenuGuide = new ObservableBoolean();

    /**
     * 提交申请 检测表单有效性
     *
     * @return result
     */
    private boolean checkFormValid() {
        // Checks run in order (empty phone, phone format, city chosen) and the first failure shows
        // its toast and returns false, so each attempt shows at most one message.
        String phone = getModel().getMobile();

        if (TextUtils.isEmpty(phone)) {
            CoreToast.showToast("请输入您的手机号");
            return false;
        }
        if (!CommonUtils.isValidPhone(phone)) {
            CoreToast.showToast("请输入正确的手机号");
            return false;
        }
        // "请选择" is the placeholder written in onViewModelInit, so while cityName still holds it no
        // city has been picked.
        if ("请选择".equals(cityName.get())) {
            CoreToast.showToast("请选择所在城市");
            return false;
        }

        return true;

    }

    private void loadCityList() {
        // A cached list with one or more cities opens the page at once; a null or empty list falls
        // through to a fresh fetch.
        if (null != cityListResult && cityListResult.getAllcity().size() > 0) {
            jumpToCityPage(cityListResult);
            return;
        }
        // Progress is shown only on the network path, and onFinal hides it after success and
        // failure alike.
        showProgress();
        ApiClient.getService().getCityList(new HashMap<>())
                .launch(this, new BaseHttpSuccessListener<CityListResult>() {
                    @Override
                    public void onSuccess(CityListResult result) {
                        super.onSuccess(result);
                        jumpToCityPage(result);
                    }

                    @Override
                    public void onFinal() {
                        super.onFinal();
                        dismissProgress();
                    }
                });
    }

    private void loadMenuClickState() {
        // The default of 0 means the menu guide shows until the flag has been written.
        Integer intParam = (Integer) CorePersistenceUtil.getParam("main_menu_click", 0);
        // 0 - 是第一次点击，1- 不是第一次点击
        showMenuGuide.set(0 == intParam);
    }

    private void jumpToApplySuccess() {
        // Posts a request with no extras or request code, so the success page receives nothing
        // from this form.
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setFromClazz(TabHomeActivity.class);
        request.setToClazz(ApplySuccessActivity.class);
        JumpLiveData.getInstance().postValue(request);
    }

    private void jumpToCityPage(CityListResult result) {
        cityListResult = result;
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setFromClazz(TabHomeActivity.class);
        request.setToClazz(CityActivity.class);
        // The current city is passed along so the city page can show the present choice, or the
        // placeholder if none is set.
        request.putExtra("data", result);
        request.putExtra("city", cityName.get());
        // onCityResult acts only on this same code, so changing one without the other leaves the
        // chosen city ignored.
        request.setRequestCode(10000);
        JumpLiveData.getInstance().postValue(request);
    }

    private void loadSignNumber() {
        if (numberTask != null) {
            numberTask.cancel();
        }
        numberTask = ApiClient.getService().getNumber(new HashMap<>());
        numberTask.launch(this,
                new BaseHttpSuccessListener<NumberResult>() {
                    @Override
                    public void onSuccess(NumberResult result) {
                        super.onSuccess(result);

                        // The count is stored for binding and also sent on "sign_number";
                        // "home_complete" follows with the value 1000.
                        signCount.set(result.getSignCount());

                        //发送数据
                        LiveEventBus.getInstance().dispatchEvent("sign_number", result.getSignCount());
                        LiveEventBus.getInstance().postEvent("home_complete", 1000);
                    }

                    @Override
                    public void onError(int code, Object body, String message) {
                        super.onError(code, body, message);
                        // On failure the count is blanked rather than left showing an older value.
                        signCount.set("");
                    }
                });

    }

    private void share() {
        // setListener(this) routes the share outcome back to onResult.
        ShareManager.getInstance()
                .setShareType(99)
                .shareWithProvider(new ShareInfoProvider(1))
                .setListener(this)
                .show();
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // The answer is stored as a string; only the initial "0" shows the dialog, so it appears
        // once, until a button stores "1" or "2".
        Object permission = CorePersistenceUtil.getParam("agree_location", "0");
        //permission:0-初始值，1-拒绝,2-同意授权
        if ("0".equals(permission)) {
            //首次弹窗自定义弹窗
            DialogHelper.showDialog(activity,
                    "因不同城市后续跟进安排不同，授权获取定位主要用于同步报名城市，如不想授权可手动选择报名城市。",
                    "同意授权", "不同意授权", new DialogHelper.DialogCallback() {
                        @Override
                        public void onDialogAction(Dialog dialog) {
                            // Agreeing stores "2" and makes only the system permission request;
                            // the city list is not opened from this branch.
                            LocationManager2.getInstance().requestLocationPermission(activity);
                            CorePersistenceUtil.setParam("agree_location", "2");
                        }
                    }, new DialogHelper.DialogCallback() {
                        @Override
                        public void onDialogAction(Dialog dialog) {
                            // Refusing stores "1" and still opens the city list, so the city can
                            // be chosen by hand.
                            CorePersistenceUtil.setParam("agree_location", "1");
                            loadCityList();
                        }
                    }, null);
            return;
        }

        // Any stored value other than "0" skips the dialog and goes straight to the city list.
        loadCityList();
    }

    //提交信息
    private void submitApply(String source) {
        // An invalid form returns before the progress indicator is shown, so nothing needs
        // dismissing.
        if (!checkFormValid()) {
            return;
        }

        showProgress();
        // City and source are copied into the model before encryption, because the encrypt
        // callback reads them back from the model.
        getModel().setCityName(cityName.get());
        getModel().setSource(source);

        // Only the mobile number is encrypted, so its ciphertext is at index 0 of encryptTexts.
        final List<String> encryptList = new ArrayList<>();
        encryptList.add(getModel().getMobile());

        RsaPubHelper.getInstance()
                .encryptFields(new RsaPubHelper.OnEncryptListener() {
                    @Override
                    public void onEncrypted(String pubId, List<String> encryptTexts) {
                        // A new request carries the encrypted number, while brand, family, source,
                        // city and model are copied from the form model unchanged.
                        ValuationRequest request = new ValuationRequest();
                        request.setMobile(encryptTexts.get(0));
                        request.setBrand(getModel().getBrand());
                        request.setFamily(getModel().getFamily());
                        request.setSource(getModel().getSource());
                        request.setCityName(getModel().getCityName());
                        request.setModel(getModel().getModel());

                        ApiClient.getService().applyBuycar(request)
                                .launch(SellCarVM.this, new BaseHttpSuccessListener<Object>() {
                                    @Override
                                    public void onFinal() {
                                        super.onFinal();
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onSuccess(Object body) {
                                        super.onSuccess(body);

                                        // Only a successful submission opens the success page;
                                        // errors are left to BaseHttpSuccessListener.
                                        jumpToApplySuccess();
                                    }
                                });
                    }

                    @Override
                    public void onFailed(String msg) {
                        //加密失败
                        new Handler(Looper.getMainLooper()).post(() -> {
                            dismissProgress();
                            CoreToast.showToast(msg);
                        });
                    }
                }, encryptList);
    }

    @Override
    public void onResult(int type) {
        // Maps share channels 1 to 5 to analytics event names; any other type leaves event null
        // and nothing is tracked.
        String event = null;
        switch (type) {
            case 1: //微信好友
                event = "sell_sharewxfriend";
                break;
            case 2: //微信朋友圈
                event = "sell_sharewxpyq";
                break;
            case 3: //QQ
                event = "sell_shareqq";
                break;
            case 4: //QQ空间
                event = "sell_shareqqspace";
                break;
            case 5: //新浪微博
                event = "sell_sharewb";
                break;
        }
        if (TextUtils.isEmpty(event)) {
            return;
        }
        //分享成功
        Analytics.getInstance(BaseSpeedApplicationLike.getAppContext())
                .trackEvent(event);
    }

    void onCityResult(int requestCode, Intent intent) {

        // Example: a result with code 10000 and city "北京" sets cityName to "北京"; a missing or
        // empty city sets "上海". Either way the value goes out on "city_select".
        if (requestCode == 10000) {
            String city = intent.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                cityName.set(city);
            } else {
                cityName.set("上海");
            }
            LiveEventBus.getInstance().postEvent("city_select", cityName.get());
        }

    }

    public void onViewClick(View view) {
        // Both order buttons call submitApply with the same channel code, so the backend cannot
        // tell them apart by source.
        switch (view.getId()) {
            //分享
            case R.id.share_image_btn:
                share();
                break;
            //选择城市
            case R.id.selected_city_layout:
            case R.id.city_select_img:
                requestLocationPermission();
                break;
            //订一台
            case R.id.subscribe_single_order:
                submitApply(ChannelCodes.getChannelCode());
                break;
            //预约排号
            case R.id.car_number_order:
                submitApply(ChannelCodes.getChannelCode());
                break;
            case R.id.home_menu:
                // tabHomeVM may not have been set through setTabHomeVM, so the refresh is skipped
                // when it is null.
                if (null != tabHomeVM) {
                    tabHomeVM.refresh();
                }
                // Writing 1 makes loadMenuClickState hide the guide on every later init.
                CorePersistenceUtil.setParam("main_menu_click", 1);
                showMenuGuide.set(false);
                break;
            default:
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Drops the activity reference so this view model does not hold the activity after it is
        // destroyed.
        activity = null;
    }

    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
        // The placeholder that checkFormValid treats as "no city chosen".
        cityName.set("请选择");

        // The model must exist before any click, since checkFormValid and submitApply read it
        // through getModel().
        setModel(new ValuationRequest());

        loadMenuClickState();
    }

    public void setTabHomeVM(TabHomeVM tabHomeVM) {
        this.tabHomeVM = tabHomeVM;
    }

    @Override
    public void requestData() {
        super.requestData();
        // The sign-up count is refetched on every requestData, after the base class has run.
        loadSignNumber();
    }
}
