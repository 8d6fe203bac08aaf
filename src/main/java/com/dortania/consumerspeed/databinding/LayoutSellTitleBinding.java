/*
 * Abstract binding for a header layout. A concrete subclass passes in eight non-null views and
 * fills the bindable SellCarVM through setViewModel. The view fields are final and set once in the
 * constructor, so adding or removing a view means changing this signature and every caller
 * together.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.controller.sell.SellCarVM;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

/**
 * The sell tab's header: menu and share icons, the sign count, the city, the mobile number and
 * the order button.
 */
public abstract class LayoutSellTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TextView rightValue;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView timeValue;
    @NonNull
    public final TextView manager;
    @NonNull
    public final AutoLinearLayout headerLayout;
    @NonNull
    public final EditText mobileInput;
    /**
     * Kept as a field like the named views; it is the AutoConstraintLayout passed last to the
     * constructor.
     */
    @NonNull
    public final AutoConstraintLayout mboundView0;

    @Bindable
    protected SellCarVM mViewModel;

    /**
     * Argument order after _localFieldCount must match the assignments below. Swapping the two
     * ImageViews or two of the TextViews would still compile but bind the wrong view to each
     * field.
     */
    protected LayoutSellTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView firstIcon, TextView rightValue, ImageView secondIcon,
                                     TextView timeValue, TextView manager, AutoLinearLayout headerLayout,
                                     EditText mobileInput, AutoConstraintLayout mboundView0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.rightValue = rightValue;
        this.secondIcon = secondIcon;
        this.timeValue = timeValue;
        this.manager = manager;
        this.headerLayout = headerLayout;
        this.mobileInput = mobileInput;
        this.mboundView0 = mboundView0;
    }

    public abstract void setViewModel(@Nullable SellCarVM viewModel);
}
