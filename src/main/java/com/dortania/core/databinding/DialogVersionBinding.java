/*
 * Gives the update dialog's code direct fields for the views of its layout. The concrete binding
 * class built from the layout passes each view into the constructor once, and the final fields
 * keep them for the binding's life. setModel stores the UpdateFragmentVm that the layout's
 * expressions read.
 */
package com.dortania.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortania.newcore.version.dialog.UpdateFragmentVm;
import com.dortania.newcore.version.view.CircleProgressView;

/**
 * The update dialog: the normal view with its update button, and the downloading view with its
 * progress circle and percentages.
 */
public abstract class DialogVersionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout normalTypeView;
    @NonNull
    public final TextView percentTv;
    @NonNull
    public final TextView percentTv2;
    @NonNull
    public final TextView percentTv3;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final TextView updateTv;
    @NonNull
    public final LinearLayout updatingTypeView;

    @Bindable
    protected UpdateFragmentVm mModel;

    protected DialogVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout normalTypeView, TextView percentTv, TextView percentTv2,
                                   TextView percentTv3, CircleProgressView progressView, TextView updateTv,
                                   LinearLayout updatingTypeView) {
        // _localFieldCount tells ViewDataBinding how many observable values the layout's
        // expressions watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.normalTypeView = normalTypeView;
        this.percentTv = percentTv;
        this.percentTv2 = percentTv2;
        this.percentTv3 = percentTv3;
        this.progressView = progressView;
        this.updateTv = updateTv;
        this.updatingTypeView = updatingTypeView;
    }

    public abstract void setModel(@Nullable UpdateFragmentVm model);
}
