/*
 * Shows a WebView under a progress strip. The chrome client posts each progress value to a
 * Handler, which shows or hides the strip and notifies a completion listener at 100. Call setUrl
 * before setupWebView, because setupWebView loads the stored url and the Handler compares against
 * it.
 */
package com.dortania.consumerspeed.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dortania.consumerspeed.R;

/**
 * 有进度的WebView
 */

public class ProgressWebViewLayout extends LinearLayout {

    public WebView webView;
    private ProgressBar progressBar;
    private String url;
    private Context context;
    /**
     * Static, so the last progress value is shared by every instance of this class.
     */
    private static int progress;
    private LinearLayout progressContainer;
    private LoadCompleteListener loadCompleteListener;
    /**
     * When true, http and https links clicked in the page are loaded into this same WebView.
     */
    private boolean interceptUrls;


    public ProgressWebViewLayout(Context context) {
        super(context);
        initView(context);
    }

    public ProgressWebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgressWebViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.progress_webview, this);
        progressBar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        webView = (WebView) view.findViewById(R.id.webview);
        webView.canGoBack();
        progressContainer = (LinearLayout) view.findViewById(R.id.progressContainer);
        webView.setWebChromeClient(new ProgressChromeClient());
        progressBar.setMax(100);
    }

    /**
     * Delegates to the WebView so a host can decide whether Back navigates the page history or
     * leaves.
     */
    public boolean canGoBack2() {
        return webView.canGoBack();
    }

    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept in a folder under the app's cache directory.
        String dir = context.getCacheDir() + "/" + "baidudata";
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // MIXED_CONTENT_NEVER_ALLOW exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Either way, the default result is returned, so the return value does not depend
                // on interceptUrls.
                if (interceptUrls && (url.startsWith("http:") || url.startsWith("https:"))) {
                    webView.loadUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The user decides for each request; nothing is remembered.
            new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            // The bar is re-shown on every progress event, but the container holding it is shown
            // or hidden separately by the Handler.
            if (progressBar.getVisibility() == GONE) {
                progressBar.setVisibility(VISIBLE);
            }

            // Sent in order from this thread, each message carrying its own value.
            Message message = handler.obtainMessage();
            message.what = 2;
            message.arg1 = newProgress;
            handler.sendMessage(message);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Bound to the looper of the thread that creates the view, so its updates run on that thread.
     * Only what == 2 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    progress = msg.arg1;
                    // Every report of 100 hides the strip and calls the listener, so the listener
                    // can run more than once per page.
                    if (progress == 100) {
                        progressContainer.setVisibility(View.GONE);
                        if (loadCompleteListener != null) {
                            loadCompleteListener.applyComplete();
                        }
                    } else {
                        // For these two fixed addresses the strip stays hidden throughout,
                        // although the bar value is still updated. Any other url shows it: for
                        // example, a report of 35 makes the container visible and sets the bar to
                        // 35.
                        if (url.equals("http://cms.carvendor.example/newcar/460") || url.equals("http://cms.carvendor.example/newcar/1")) {
                            progressContainer.setVisibility(View.GONE);
                        } else {
                            progressContainer.setVisibility(VISIBLE);
                        }
                        progressBar.setProgress(progress);
                    }
            }
        }
    };

    public void setUrl(String url, boolean interceptUrls) {
        this.url = url;
        this.interceptUrls = interceptUrls;
    }

    public void setmLoadCompleteListener(LoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    public interface LoadCompleteListener {
        void applyComplete();
    }

}
