/*
 * Sets up a WebView step by step. attachBridge links a JS bridge and its handler and exposes the
 * bridge to page scripts. enableWebSettings optionally applies shared settings, and setupClient
 * installs the logging, dial-link client. Each method returns the binder for chaining, and nothing
 * enforces an order among them.
 */
package com.dortania.consumerspeed.web;

import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.dortania.consumerspeed.web.bridge.JsBridge;
import com.dortania.consumerspeed.web.bridge.JsBridgeHandler;

public class WebViewBinder {
    JsBridgeHandler navigator;
    private FragmentManager fragmentManager;
    private WebView webView;

    public WebViewBinder(WebView webView, FragmentManager fragmentManager) {
        this.webView = webView;
        this.fragmentManager = fragmentManager;
    }

    public WebViewBinder attachBridge(JsBridgeHandler navigator) {
        this.navigator = navigator;
        JsBridge bridgeProcessor = new JsBridge();
        // The handler receives the WebView and fragment manager before the bridge is attached to
        // it.
        navigator.attachWebView(webView, fragmentManager);
        bridgeProcessor.attach(webView, navigator);
        // Pages reach this object as evmedorModel only after the next page load, and only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(bridgeProcessor, "evmedorModel");
        return this;
    }

    public WebViewBinder enableWebSettings(boolean enable) {
        if(enable) {
            new WebViewSettings()
                    .apply(webView);
        }

        return this;
    }

    public WebViewBinder setupClient() {
        webView.setWebViewClient(new SafeWebViewClient());
        return this;
    }
}
