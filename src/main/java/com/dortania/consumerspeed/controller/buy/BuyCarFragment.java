/*
 * Hosts a WebView page inside a fragment whose layout binds BuyCarVM and LayoutSellBuyCarVM.
 * initFragment configures the WebView through WebViewBinder with the BuyCarJsInterface bridge,
 * then pads the layout below the status bar. No URL is loaded during setup. The page loads
 * whenever the fragment becomes visible and ShareInfoHolder holds non-empty content, so the
 * WebView must already exist by then. onDestroy releases the WebView.
 */
package com.dortania.consumerspeed.controller.buy;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.app.ShareInfoHolder;
import com.dortania.consumerspeed.web.WebViewBinder;
import com.dortania.consumerspeed.base.BaseSpeedFragment;
import com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM;
import com.dortania.consumerspeed.databinding.FragmentBuyBinding;
import com.dortania.consumerspeed.device.CommonUtils;
import com.dortania.consumerspeed.widget.CommonLoadView;

public class BuyCarFragment extends BaseSpeedFragment<FragmentBuyBinding> {

    public WebView webView;

    /**
     * Assigned by BuyCarFragment$ViewModel when the binding is created, which is why it is
     * package-visible.
     */
    BuyCarVM buyCarVM;

    LayoutSellBuyCarVM sellBuyCarVM;

    private CommonLoadView loadView;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_buy;
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        initData();
        initWebView();
        adjustStatusBarPadding();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }


    private void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while webView is still null, that is before initWebView has run; each visible
        // call with content loads the URL again.
        if (getUserVisibleHint() && webView != null && !TextUtils.isEmpty(ShareInfoHolder.getInstance().getContent())) {
            webView.loadUrl(ShareInfoHolder.getInstance().getContent());
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        webView = getDataBinding().webView;
        loadView = getDataBinding().loadView;

        // The loading view is hidden as soon as any page reports a title, which serves as the
        // first sign that content arrived.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                loadView.setVisibility(View.GONE);
            }
        });
        WebViewBinder binder =  new WebViewBinder(webView,getFragmentManager());
        binder.enableWebSettings(true);
        binder.attachBridge(new BuyCarJsInterface());
        binder.setupClient();
        // Back presses walk the WebView history and are consumed; on the first page false is
        // returned so the host handles back itself.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            return false;
        });
        // Shown last, after the clients are attached; onReceivedTitle hides it again.
        loadView.setVisibility(View.VISIBLE);

    }

    private void adjustStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(getContext());
            getDataBinding().layout.setPadding(0, statusBarHeight, 0, 0);
        }
    }

}
