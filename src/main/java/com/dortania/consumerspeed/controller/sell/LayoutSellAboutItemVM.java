/*
 * Item view model for one growth row. Its binding adapter chooses the row's background from the
 * isTop and isEnd flags that LayoutSellAboutVM sets on the first and last entries.
 */
package com.dortania.consumerspeed.controller.sell;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.SavedStateHandle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.GrowthResult;

public class LayoutSellAboutItemVM extends BaseSpeedVM<GrowthResult> {


    /**
     * isTop is checked first. For a one-entry list, where both flags are set, the row gets the
     * first background. In a three-entry list the rows get first, second and third.
     */
    @BindingAdapter("aboutImageSrc")
    public static void bindAboutImage(ImageView view, GrowthResult growthResult) {
        if (growthResult.isTop()) {
            view.setBackgroundResource(R.mipmap.sell_growth_bg_first);
        } else if (growthResult.isEnd()) {
            view.setBackgroundResource(R.mipmap.sell_growth_bg_third);
        } else {
            view.setBackgroundResource(R.mipmap.sell_growth_bg_second);
        }
    }


    @Override
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
        super.onViewModelInit(savedStateHandle);
    }

}
