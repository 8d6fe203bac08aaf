/*
 * Hosts MoreProxyFragment in R.id.fragment_host_layout. It copies the "title", "url" and "flag"
 * intent extras into the fragment's arguments. The back key is always routed to the fragment's
 * handleBack, and the activity's pause and resume are reported to MobclickAgent.
 */
package com.dortania.consumerspeed.controller.moreproxy;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.device.statusbar.StatusBarLightMode;
import com.umeng.analytics.MobclickAgent;

public class MoreProxyActivity extends AppCompatActivity {

    private String title;
    private String url;
    private Bundle args = new Bundle();
    /**
     * Created with the activity, so the arguments are set on it before it is ever added.
     */
    private MoreProxyFragment fragment = new MoreProxyFragment();
    private boolean showFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarLightMode.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_more_proxy);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        showFlag = getIntent().getBooleanExtra("flag", false);
        args.putString("title", title);
        args.putString("url", url);
        args.putBoolean("flag", showFlag);
        fragment.setArguments(args);
        showFragment(R.id.fragment_host_layout, fragment);
    }


    /**
     * Back is consumed here in every case. Whether the page steps back or the screen closes
     * depends entirely on the fragment's handleBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                fragment.handleBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * There are three cases. If the frame is empty, the given fragment is added. If a fragment
     * already in the frame is added, that one is shown and the given instance is ignored; this
     * happens when the activity is recreated and the fragment manager restores its fragment.
     * Otherwise the stale one is removed and the given one is added, in two separate commits.
     */
    protected void showFragment(int frameId, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment rootFragment = fm.findFragmentById(frameId);
        if (rootFragment == null) {
            fm.beginTransaction().add(frameId, fragment).commit();
        } else if (rootFragment.isAdded()) {
            fm.beginTransaction().show(rootFragment).commit();
        } else {
            fm.beginTransaction().remove(rootFragment).commit();
            fm.beginTransaction().add(frameId, fragment).commit();
        }
    }
}
