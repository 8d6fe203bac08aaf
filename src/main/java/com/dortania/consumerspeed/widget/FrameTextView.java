/*
 * Builds a centered, selectable text cell for a GridLayout. The text colour comes from a state
 * selector, so it follows the view's state. Weight-1 row and column specs with a width of 0 let
 * cells in one row share the width equally. For example, in a 3-column grid each cell gets a third
 * of the width, less its 10dp right margin. The view must be added to a GridLayout, because its
 * params are GridLayout.LayoutParams.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.device.CommonUtils;

/**
 * 框选View
 */
public class FrameTextView extends AppCompatTextView {
    public FrameTextView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Vertical padding is 20 raw pixels, while the height and margins below are converted from
        // dp.
        setPadding(0, 20, 0, 20);
        setBackgroundResource(R.drawable.text_car_survey_shape);
        setTextColor(getResources().getColorStateList(R.color.survey_radio_selle_selector));
        setGravity(Gravity.CENTER);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1, 1f));
        layoutParams.width = 0;
        layoutParams.height = CommonUtils.dpToPx(context, 45);
        layoutParams.rightMargin = CommonUtils.dpToPx(context, 10);
        layoutParams.bottomMargin = CommonUtils.dpToPx(context, 10);
        setLayoutParams(layoutParams);
    }

}
