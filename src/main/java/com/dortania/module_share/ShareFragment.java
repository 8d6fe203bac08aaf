/*
 * Shows a bottom-anchored share dialog whose buttons each map to a numeric share type, the same
 * numbering ShareManager uses. A click looks up that type's platform in the ShareManager
 * singleton's shared handler map, calls share on it, then reports the type to the manager's result
 * listener. The manager and listener are read once in onCreate, so the listener must be set on the
 * manager before the dialog is created. The static showShareDialog is the entry point, and its
 * flag picks between the full and compact layouts.
 */
package com.dortania.module_share;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortania.module_share.listener.ResultListener;
import com.dortania.module_share.model.BasePlatform;

import java.lang.ref.WeakReference;

public class ShareFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Cached so that a repeated onCreateView on the same instance reuses the inflated view instead
     * of inflating again.
     */
    private View contentView;
    /**
     * Set by showShareDialog before show; it chooses the layout and whether the weibo button gets
     * a click listener.
     */
    private boolean fullScreen = true;
    private ShareManager shareManager;
    private ResultListener shareListener;
    private WeakReference<Activity> activityRef;

    /**
     * The listener is captured in onCreate, so a null there means the click is simply not
     * reported.
     */
    private void notifyListener(int shareType) {
        if (shareListener != null) {
            shareListener.onResult(shareType);
        }
    }

    /**
     * The map is filled only by ShareManager.initHandlers in "all" mode (type 99); a type with no
     * entry shares nothing, but onClick still notifies the listener.
     */
    private void performShare(int shareType) {
        BasePlatform platform = shareManager.getHandlers().get(shareType);
        if (null != platform) {
            platform.share();
        }
    }

    /**
     * A null manager means ShareManager.attachActivity was never called; the class name is used as
     * the fragment tag.
     */
    public static void showShareDialog(final FragmentManager fm, boolean full) {
        if (null == fm) {
            throw new RuntimeException("must setFragmentManager befor share!!");
        }
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.fullScreen = full;
        shareFragment.show(fm, ShareFragment.class.getName());
    }

    // 分享类型：1 微信，2 朋友圈，3 QQ，4 QQ空间，5 微博，6 链接
    @Override
    public void onClick(View view) {
        // Share is attempted first and the listener is notified afterwards, whether or not a
        // platform existed; the cancel button only closes the dialog.
        int id = view.getId();
        if (id == R.id.wx_dialog_fragment_cancel) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
            // state has been saved.
            if (!isDetached()) {
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.wx_dialog_fragment_wechat) {
            performShare(1);
            notifyListener(1);
        } else if (id == R.id.wx_dialog_fragment_friends) {
            performShare(2);
            notifyListener(2);
        } else if (id == R.id.wx_dialog_fragment_weibo) {
            performShare(5);
            notifyListener(5);
        } else if (id == R.id.wx_dialog_fragment_qq) {
            performShare(3);
            notifyListener(3);
        } else if (id == R.id.wx_dialog_fragment_zone) {
            performShare(4);
            notifyListener(4);
        } else if (id == R.id.wx_dialog_fragment_link) {
            performShare(6);
            notifyListener(6);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        // With cancel disabled, back presses and outside touches do not close the dialog; only the
        // cancel button does.
        setCancelable(false);
        activityRef = new WeakReference<>(getActivity());
        shareManager = ShareManager.getInstance();
        // Read once here, so a later ShareManager.setListener does not reach a dialog that already
        // exists.
        shareListener = shareManager.getListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(fullScreen ? R.layout.fragment_share_dialog_full : R.layout.fragment_share_dialog, container, false);
        }
        View cancel = contentView.findViewById(R.id.wx_dialog_fragment_cancel);
        cancel.setOnClickListener(this);
        View wechat = contentView.findViewById(R.id.wx_dialog_fragment_wechat);
        wechat.setOnClickListener(this);
        View friends = contentView.findViewById(R.id.wx_dialog_fragment_friends);
        friends.setOnClickListener(this);
        View qq = contentView.findViewById(R.id.wx_dialog_fragment_qq);
        qq.setOnClickListener(this);
        View qZone = contentView.findViewById(R.id.wx_dialog_fragment_zone);
        qZone.setOnClickListener(this);
        View link = contentView.findViewById(R.id.wx_dialog_fragment_link);
        link.setOnClickListener(this);
        // The weibo button is wired only for the full layout.
        if (fullScreen) {
            View weibo = contentView.findViewById(R.id.wx_dialog_fragment_weibo);
            weibo.setOnClickListener(this);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window is set up by then; bottom gravity with full
        // width and wrapped height gives a sheet at the screen's bottom edge.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.gray_dialog_bg);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityRef.clear();
    }

}
