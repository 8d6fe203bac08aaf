/*
 * Shows a single web page in a WebView under a dark title bar. initActivity reads the "url" extra
 * and configures the WebView through WebViewBinder with the BuyCarJsInterface bridge. It then
 * loads the page and pads the root layout below the status bar. A loading overlay stays up until
 * the page reports its title. Back presses walk the page history before closing the screen. The
 * WebView is destroyed with the activity.
 */
package com.dortania.consumerspeed.controller.more;

import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.web.WebViewBinder;
import com.dortania.consumerspeed.base.BaseSpeedActivity;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.controller.buy.BuyCarJsInterface;
import com.dortania.consumerspeed.databinding.ActivityMoreWebBinding;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.widget.CommonLoadView;
import com.dortania.module_share.ShareManager;

public class MoreWebActivity extends BaseSpeedActivity<ActivityMoreWebBinding> {
    /**
     * Package-private so that MoreWebActivity$ViewModel, in the same package, can assign it while
     * binding.
     */
    MoreWebVM viewModel;


    private String url;
    public WebView webView;
    private CommonLoadView loadView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_more_web;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initActivity() {
        super.initActivity();
        // Must be read before initWebView, which loads it. It is null if the launching request had
        // no "url" extra, such as the JumpRequests built by the sell item view models.
        url=getIntent().getStringExtra("url");
        initTitleBar();
        initWebView();
        initStatusBarPadding();
        // The page's share sheet opens over this screen.
        ShareManager.getInstance().attachActivity(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title the page sets shows in this screen's own title bar.
        getDataBinding().toolbar.setTitle(title);
    }

    private void initTitleBar() {
        getDataBinding().toolbar.bindActivity(this).setBackListener(this::finish)
                .setBarBackgroundColor(Color.parseColor("#1F213A"))
                .setTitleTextColor(Color.WHITE);
    }

    private void initWebView() {
        webView = getDataBinding().webView;
        loadView = getDataBinding().loadView;
        // The first title the page reports is taken as the sign that it has rendered enough to
        // hide the loading overlay shown just before loadUrl.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                loadView.setVisibility(View.GONE);
            }
        });
        WebViewBinder binder = new WebViewBinder(webView, getSupportFragmentManager());
        binder.enableWebSettings(true);
        binder.attachBridge(new BuyCarJsInterface());
        binder.setupClient();
        // Only the back key-down is handled. If the WebView has history, it goes back one page and
        // consumes the event. Otherwise it returns false, so the activity's normal back handling
        // finishes the screen.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            return false;
        });
        // The overlay is shown before loadUrl so that it covers the page until onReceivedTitle
        // hides it.
        loadView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void initStatusBarPadding() {
        // On API 19 and above, the root layout's top padding equals the status bar height, which
        // keeps content from drawing under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(BaseSpeedApplicationLike.getAppContext());
            getDataBinding().rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy makes the key listener's null check skip the destroyed
        // WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

}
