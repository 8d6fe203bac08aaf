/*
 * apply turns on JavaScript, DOM storage and a wide, zoomed-out viewport in the given WebView's
 * settings object.
 */
package com.dortania.consumerspeed.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The web pages' settings: scripts, DOM storage, wide viewport. */
public class WebViewSettings {
    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // With the wide viewport on, this zooms the page out so its full width fits the view when
        // it first loads.
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
