/*
 * Base class that the bridge dispatches page requests to. Subclasses implement each request, and
 * evaluateCallback sends values back into the page. attachWebView supplies the WebView and
 * FragmentManager that subclasses and evaluateCallback use; before it is called, callbacks are
 * dropped.
 */
package com.dortania.consumerspeed.web.bridge;

import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.dortania.consumerspeed.bean.JsBridgeShareBean;

import org.json.JSONObject;

/**
 * What a web page can ask of the app through the bridge; answers go back to the page's window
 * functions named after the call (evaluateCallback).
 */
public abstract class JsBridgeHandler {
    protected WebView webView;
    protected FragmentManager fragmentManager;

    public void attachWebView(WebView webView, FragmentManager fragmentManager) {
        this.webView = webView;
        this.fragmentManager = fragmentManager;
    }

    /** Calls window[name](value) in the page, on its thread; null passes no argument. */
    protected void evaluateCallback(String name, String value) {
        if (webView == null) return;
        // The window.name && guard makes a missing page function a no-op. JSONObject.quote escapes
        // the value into a JavaScript string, so a"b is sent as "a\"b".
        final String script = "javascript:window." + name + " && window." + name + "("
                + (value == null ? "" : JSONObject.quote(value)) + ")";
        // Posted to the view's thread because bridge calls arrive on another thread.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    public abstract void goAppLogin();

    public abstract void provideAppVersion();

    public abstract void openUrl(boolean outside, String url);

    public abstract void provideAppToken();

    public abstract void updateShareButton(JsBridgeShareBean shareBean);

    public abstract void refreshPage();

    public abstract void closePage();

    public abstract void goBack();

    public abstract void updateTitle(String title);
}
