/*
 * Non-cancelable dialog fragment that shows the version data carried in its arguments. When its
 * view is created, it builds an UpdateFragmentVm from the bundle written by VersionHelper.check
 * plus the external cache directory path. It binds that model to dialog_version and dismisses
 * itself when the model's close value emits. setOnUpdateListener must be called before the view is
 * created, because init passes the listener to the model only at that point.
 */
package com.dortania.newcore.version.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dortania.core.R;
import com.dortania.core.databinding.DialogVersionBinding;
import com.dortania.newcore.version.VersionHelper;
import com.dortania.newcore.version.model.ApkPatch;

public class UpdateFragment extends BaseDialog {
    private VersionHelper.OnUpdateListener onUpdateListener;
    private UpdateFragmentVm updateFragmentVm;

    private void init() {
        // Side effect: fills the static VersionHelper.applicationContext for any code that reads
        // it.
        VersionHelper.applicationContext = getContext().getApplicationContext();
        // Requires the arguments bundle from VersionHelper.check; each value is read by the same
        // key that check used to write it.
        updateFragmentVm = new UpdateFragmentVm(
                getArguments().getString("downloadUrl"),
                getContext().getExternalCacheDir().getAbsolutePath(),
                getArguments().getInt("logoId"),
                getArguments().getString("version"),
                getArguments().getString("description"),
                getArguments().getInt("suggestionLevel"),
                getArguments().getString("sha1"),
                getArguments().getString("channel"),
                (ApkPatch) getArguments().getSerializable("apkPatch"),
                onUpdateListener
        );
    }

    @Override
    protected int getPadding() {
        // Returns 40 dp converted to pixels by dip2px.
        return dip2px(40.0f);
    }

    @Override
    protected float getScale() {
        return 1.1694915f;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back press cannot dismiss the dialog, so it closes only when the model's close value
        // emits.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogVersionBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_version, container, false);
        // Runs here rather than in onCreate, so a fresh model is built each time the view is
        // recreated.
        init();
        binding.setModel(updateFragmentVm);

        updateFragmentVm.close.observe(this, value -> {
                    // dismissAllowingStateLoss lets the dismissal go through even if close emits
                    // after the state has been saved.
                    dismissAllowingStateLoss();
                }
        );
        return binding.getRoot();
    }

    //设置监听
    public void setOnUpdateListener(VersionHelper.OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
}
