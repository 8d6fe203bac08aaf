/*
 * Shows a web page in a ProgressWebViewLayout under a WebTitleBar, with a loading view and a
 * network error panel with a retry button. onCreate reads the arguments, and onCreateView builds
 * the views once and starts the first load if the network is up. A load-complete callback hides
 * the loading view and shows the title only when the page has history. The hosting activity
 * forwards back presses to handleBack, which delegates to the title bar.
 */
package com.dortania.consumerspeed.controller.moreproxy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.device.NetworkStatus;
import com.dortania.consumerspeed.device.statusbar.StatusBarLightMode;
import com.dortania.consumerspeed.widget.CommonLoadView;
import com.dortania.consumerspeed.widget.ProgressWebViewLayout;
import com.dortania.consumerspeed.widget.WebTitleBar;
import com.dortania.newcore.patchmanager.base.CommonApplicationLike;
import com.dortania.widget.source.autolayout.AutoLinearLayout;
import com.umeng.analytics.MobclickAgent;

public class MoreProxyFragment extends Fragment {

    /**
     * Cached across onCreateView calls, so a recreated view reuses the same tree and does not
     * reload the page.
     */
    private View rootView;
    private boolean showLeftBack;
    private String title;
    private String url;
    private boolean supportJs;
    public ProgressWebViewLayout webLayout;
    private WebTitleBar titleBar;
    private AutoLinearLayout networkErrorLayout;
    private TextView retryView;
    private CommonLoadView loadView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_more_proxy, container, false);
            loadView = rootView.findViewById(R.id.load_view);
            webLayout = rootView.findViewById(R.id.webLayout);
            titleBar = rootView.findViewById(R.id.title_bar);
            // title is already set at this point because onCreate runs before onCreateView.
            titleBar.setTitle(title);
            titleBar.setWebView(webLayout.webView);
            if (!showLeftBack)
                titleBar.hideBackImage();
            networkErrorLayout = rootView.findViewById(R.id.network_error_layout);
            retryView = rootView.findViewById(R.id.retry_view);
            loadWebOrErrorFirst();
            retryView.setOnClickListener(v -> loadWebOrError());
            // The title bar text is shown only when the web view can go back. For example, on the
            // first page it is hidden, and after following a link it appears.
            webLayout.setmLoadCompleteListener(() -> {
                loadView.setVisibility(View.GONE);
                webLayout.setVisibility(View.VISIBLE);
                if (webLayout.canGoBack2()) {
                    titleBar.showTitle();
                } else {
                    titleBar.hideTitle();
                }
            });
            // With no title at all, the whole title bar is hidden rather than showing an empty
            // bar.
            if (TextUtils.isEmpty(title)) {
                titleBar.setVisibility(View.GONE);
            }
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * getArguments must be non-null, as MoreProxyActivity sets it. "showLeftBack" and
     * "isSupportJs" default to true when absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarLightMode.setFragmentStatusBarLightMode(this, true);
        title = getArguments().getString("title");
        showLeftBack = getArguments().getBoolean("showLeftBack", true);
        url = getArguments().getString("url");
        supportJs = getArguments().getBoolean("isSupportJs", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible period is reported under the same
        // page name.
        MobclickAgent.onPageEnd("MoreProxyFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MoreProxyFragment");

    }


    /**
     * This does nothing before the view exists, because titleBar is still null then.
     */
    public void handleBack() {
        if (titleBar != null) {
            titleBar.goBack();
        }
    }

    /**
     * Called from the retry button. With the network up, it hides the error panel, shows the
     * loading view and reloads. Offline, it shows only the error panel and leaves loadView's
     * visibility unchanged.
     */
    private void loadWebOrError() {
        if (NetworkStatus.isNetworkConnected(CommonApplicationLike.context)) {
            loadView.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.GONE);
            webLayout.setVisibility(View.VISIBLE);
            webLayout.setUrl(url, supportJs);
            webLayout.setupWebView();
        } else {
            webLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the first load from onCreateView. It does the same as loadWebOrError, but hides the
     * error panel after starting the load.
     */
    private void loadWebOrErrorFirst() {
        if (NetworkStatus.isNetworkConnected(CommonApplicationLike.context)) {
            loadView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.VISIBLE);
            webLayout.setUrl(url, supportJs);
            webLayout.setupWebView();
            networkErrorLayout.setVisibility(View.GONE);
        } else {
            webLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }
}
