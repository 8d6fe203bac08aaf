/*
 * Drives the used-car valuation form. Clicks come in through onClick and either post navigation
 * requests to JumpLiveData, open a share sheet, show a help dialog, or validate and submit the
 * form. City and brand picks come back through handleActivityResult, keyed by request codes 10001
 * and 10002, and are written into the ValuationRequest model. Submission encrypts the mobile
 * number and sends a new request copied from that model. Share outcomes reported to onResult are
 * tracked as analytics events.
 */
package com.dortania.consumerspeed.controller.valuation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.app.ShareInfoProvider;
import com.dortania.consumerspeed.base.BaseHttpSuccessListener;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.request.ValuationRequest;
import com.dortania.consumerspeed.bean.result.CityListResult;
import com.dortania.consumerspeed.analytics.Analytics;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.controller.carmodel.BrandSelectActivity;
import com.dortania.consumerspeed.controller.city.CityActivity;
import com.dortania.consumerspeed.controller.valuation.result.ValuationSuccessActivity;
import com.dortania.consumerspeed.device.ChannelCodes;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.manager.CityStore;
import com.dortania.consumerspeed.widget.BlurDialog;
import com.dortania.core.cores.utils.CoreToast;
import com.dortania.module_share.ShareManager;
import com.dortania.module_share.listener.ResultListener;
import com.dortania.newcore.binding.base.JumpLiveData;
import com.dortania.widget.carBrandFamilyVehicle.AllBrands;
import com.dortania.widget.carBrandFamilyVehicle.FamilyResult;

import consumer.ttpc.com.httpmodule.rsa.RsaPubHelper;

import speed.http.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ValuationVM extends BaseSpeedVM<ValuationRequest> implements ResultListener {
    /**
     * Shown city text, set from outside through ValuationFragment.setCityText; handleCityResult
     * writes only the model.
     */
    public ObservableField<String> cityText = new ObservableField<>();

    /**
     * Brand and family names joined with no separator, set by handleBrandResult.
     */
    public ObservableField<String> carModelText = new ObservableField<>();

    @BindingAdapter("carModelText")
    public static void setCarModelText(TextView textView, String modelInfo) {
        if (!TextUtils.isEmpty(modelInfo)) {
            textView.setText(modelInfo);
            textView.setTextColor(Color.parseColor("#222222"));
        }
    }

    @BindingAdapter("cityText")
    public static void setCityText(TextView textView, String cityText) {
        if (!TextUtils.isEmpty(cityText)) {
            textView.setText(cityText);
            textView.setTextColor(Color.parseColor("#222222"));
        }
    }

    @Override
    public void onViewModelInit(SavedStateHandle bundle) {
        super.onViewModelInit(bundle);
    }

    private void jumpToBrandSelect() {
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setFromClazz(TabHomeActivity.class);
        request.setToClazz(BrandSelectActivity.class);
        // handleActivityResult uses 10002 to send the returned intent to handleBrandResult.
        request.setRequestCode(10002);
        JumpLiveData.getInstance().postValue(request);
    }

    private void jumpToValuationSuccess() {
        // No request code is set, so this jump sends no result back here.
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setFromClazz(TabHomeActivity.class);
        request.setToClazz(ValuationSuccessActivity.class);
        JumpLiveData.getInstance().postValue(request);
    }

    /**
     * 跳转城市列表 先从网络获取城市列表，然后跳转到城市列表
     */
    private void requestCityList() {
        // Progress is dismissed in onFinal whether the request succeeds or fails. Only success
        // goes on to open the city list.
        showProgress();
        HashMap<String, String> cityMap = new HashMap<>();
        ApiClient.getService().getCityList(cityMap)
                .launch(this, new BaseHttpSuccessListener<CityListResult>() {
                    @Override
                    public void onSuccess(@Nullable CityListResult cityListResult) {
                        super.onSuccess(cityListResult);
                        jumpToCitySelect(cityListResult);
                    }

                    @Override
                    public void onFinal() {
                        super.onFinal();
                        dismissProgress();
                    }
                });
    }

    private void jumpToCitySelect(CityListResult cityListResult) {
        JumpLiveData.JumpRequest request = new JumpLiveData.JumpRequest();
        request.setFromClazz(TabHomeActivity.class);
        request.setToClazz(CityActivity.class);
        // When the model has no city yet, the city name from CityStore is passed instead.
        request.putExtra("data", cityListResult);
        if (TextUtils.isEmpty(getModel().getCityName())) {
            request.putExtra("city", CityStore.getCityName());
        } else {
            request.putExtra("city", getModel().getCityName());
        }
        // handleActivityResult uses 10001 to send the picked city to handleCityResult.
        request.setRequestCode(10001);
        JumpLiveData.getInstance().postValue(request);
    }

    private void handleBrandResult(Intent data) {
        if (data == null) return;
        AllBrands allBrands = data.getParcelableExtra("brand_result");
        FamilyResult familyResult = data.getParcelableExtra("family_result");
        // The method returns without changes unless both the brand and the family came back, so a
        // partial pick never overwrites the model.
        if (allBrands == null || familyResult == null) return;
        String brand = allBrands.getName();
        String family = familyResult.getName();
        getModel().setBrand(brand);
        getModel().setFamily(family);
        // For example, brand "A" and family "B3" display as "AB3".
        carModelText.set(brand + family);
    }

    private void handleCityResult(Intent data) {
        String city = data.getStringExtra("city");
        // An absent or empty city keeps the model's earlier city.
        if (!TextUtils.isEmpty(city)) {
            getModel().setCityName(city);
        }
    }

    /**
     * ValuationFragment calls this only for RESULT_OK. Any other request code is ignored.
     */
    void handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 10001:
                handleCityResult(data);
                break;
            case 10002:
                handleBrandResult(data);
                break;
        }
    }

    private boolean validateInput() {
        // Checks run in order: city, brand, mobile present, mobile format. The first failure shows
        // its toast and returns, so one tap shows at most one message. Family is not checked.
        if (TextUtils.isEmpty(getModel().getCityName())) {
            CoreToast.showToast("请选择城市");
            return false;
        }
        if (TextUtils.isEmpty(getModel().getBrand())) {
            CoreToast.showToast("请选择汽车型号");
            return false;
        }
        if (TextUtils.isEmpty(getModel().getMobile())) {
            CoreToast.showToast("请输入您的手机号");
            return false;
        }
        if (!CommonUtils.isValidPhone(getModel().getMobile())) {
            CoreToast.showToast("请输入正确的手机号");
            return false;
        }

        return true;
    }

    private void share() {
        // Because this view model is set as the listener, the chosen share target arrives in
        // onResult.
        ShareManager.getInstance()
                .setShareType(99)
                .shareWithProvider(new ShareInfoProvider(2))
                .setListener(this)
                .show();
    }

    private void showHelpDialog(Context context) {
        int screenHeight = CommonUtils.getScreenHeight(context);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.65));
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(scrollParams);
        scrollView.setBackgroundResource(R.color.help_dialog_background);
        scrollView.setVerticalScrollBarEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams")
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_valuation_help, null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, not dp.
        layoutParams.setMargins(30, 0, 30, 0);
        layout.setLayoutParams(layoutParams);
        scrollView.addView(layout);

        BlurDialog.Builder builder = new BlurDialog.Builder(context);
        builder.setCustomView(scrollView);
        builder.setMessage("二手车价格如何评估?");
        builder.setCancelable(true);
        builder.show();
    }

    private void submitData() {
        // The source must be in the model before encryption starts, because the callback copies it
        // from there.
        getModel().setSource(ChannelCodes.getChannelCode());
        List<String> list = new ArrayList<>();
        list.add(getModel().getMobile());
        // Only the mobile number goes into the list, so index 0 of encryptedFields is its
        // encrypted form.
        RsaPubHelper.getInstance().encryptFields(new RsaPubHelper.OnEncryptListener() {
            @Override
            public void onEncrypted(String pubId, List<String> encryptedFields) {
                // A new request object is built so that only the encrypted mobile is sent. The
                // other fields are copied from the model.
                ValuationRequest request = new ValuationRequest();
                request.setMobile(encryptedFields.get(0));
                request.setBrand(getModel().getBrand());
                request.setFamily(getModel().getFamily());
                request.setSource(getModel().getSource());
                request.setCityName(getModel().getCityName());
                request.setModel(getModel().getModel());

                ApiClient.getService().applyBuycar(request)
                        .launch(ValuationVM.this, new BaseHttpSuccessListener<Object>() {
                            @Override
                            public void onSuccess(@Nullable Object s) {
                                super.onSuccess(s);
                                jumpToValuationSuccess();
                            }

                            @Override
                            public void onError(int type, @Nullable Object errorData, @Nullable String errorMsg) {
                                super.onError(type, errorData, errorMsg);
                            }

                            @Override
                            public void onFinal() {
                                super.onFinal();
                                dismissProgress();
                            }
                        });
            }

            @Override
            public void onFailed(String s) {
                // Posting to the main looper makes the progress dismissal and the toast run on the
                // UI thread, whatever thread reports the failure.
                new Handler(Looper.getMainLooper()).post(() -> {
                    dismissProgress();
                    CoreToast.showToast(s);
                });
            }
        }, list);
    }

    private void submitValuation() {
        // Nothing is sent unless validateInput passes.
        if (validateInput()) {
            submitData();
        }
    }

    /**
     * One click handler for the whole form. Views whose ids are not listed do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.valuation_view_city) {
            requestCityList();
        } else if (view.getId() == R.id.valuation_view_brand_family) {
            jumpToBrandSelect();
        } else if (view.getId() == R.id.valuation_view_btn_submit) {
            submitValuation();
        } else if (view.getId() == R.id.valuation_view_share) {
            share();
        } else if (view.getId() == R.id.valuation_view_help) {
            showHelpDialog(view.getContext());
        }
    }

    @Override
    public void onResult(int requestCode) {
        // Codes 1 to 5 map to event names. Any other code leaves actionName null, and nothing is
        // tracked.
        String actionName = null;
        switch (requestCode) {
            case 1:
                actionName = "gujia_sharewxfriend";
                break;
            case 2:
                actionName = "gujia_sharewxpyq";
                break;
            case 3:
                actionName = "gujia_shareqq";
                break;
            case 4:
                actionName = "gujia_shareqqspace";
                break;
            case 5:
                actionName = "gujia_sharewb";
                break;
        }
        if (TextUtils.isEmpty(actionName)) return;
        Analytics.getInstance(BaseSpeedApplicationLike.getAppContext()).trackEvent(actionName);
    }
}
