package com.dortania.consumerspeed.controller.sell;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.GrowthResult;

public class LayoutSellAboutItemVM extends BaseSpeedVM<GrowthResult> {


    @BindingAdapter("aboutImageSrc")
    public static void bindAboutImage(ImageView view, GrowthResult growthResult) {
        if (growthResult.isTop()) {
            view.setBackgroundResource(2131623973);
        } else if (growthResult.isEnd()) {
            view.setBackgroundResource(2131623975);
        } else {
            view.setBackgroundResource(2131623974);
        }
    }


    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
    }

}
