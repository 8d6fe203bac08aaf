/*
 * Abstract binding for the valuation result screen. A concrete subclass passes in four non-null
 * views, and the binding also holds a history-deal view model. The view references are final and
 * set once in the constructor; only the view model field can change afterwards.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM;
import com.dortania.widget.toolBar.CustomToolbar;

/**
 * The valuation result page: its toolbar, the result image and texts, and the included recent
 * deals (history view model).
 */
public abstract class ActivityValuationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultHint;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final CustomToolbar toolbar;

    @Bindable
    protected LayoutHistoryDealVM mLayoutHistoryDealVM;

    protected ActivityValuationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView resultHint, ImageView resultImage, TextView resultText,
                                              CustomToolbar toolbar) {
        // _localFieldCount tells ViewDataBinding how many observable fields the layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.resultHint = resultHint;
        this.resultImage = resultImage;
        this.resultText = resultText;
        this.toolbar = toolbar;
    }
}
