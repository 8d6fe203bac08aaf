/*
 * WebViewClient that logs page start, page finish and load errors, and turns tel: links into a
 * dial screen instead of loading them. Other URLs go to the default WebView handling. A static
 * join point, built once when the class loads, lets the tracking aspect be told before the dial
 * activity starts from an application context.
 */
package com.dortania.consumerspeed.web;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmedor.track.AopAspect;

import java.util.regex.Pattern;

public class SafeWebViewClient extends WebViewClient {
    private static final Pattern URL_PATTERN = Pattern.compile("(?i)((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)");
    private static JoinPoint.StaticPart startActivityStaticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("MiddlewareWebViewClient.java", SafeWebViewClient.class);
        // Describes a Context.startActivity(Intent) call returning void, which is passed to the
        // aspect together with each dial intent.
        startActivityStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 34);
    }

    private boolean isUrl(String url) {
        url = url.toLowerCase();
        return URL_PATTERN.matcher(url).matches();
    }
    static {
        // Runs at class load, so the join point exists before any instance handles a tel: link.
        initJoinPoints();
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("BaseWebClientInterface", " {WebView  MiddlewareWebViewClient} onPageFinished url " + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("BaseWebClientInterface", " {WebView  MiddlewareWebViewClient} onPageStarted url " + url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The WebResourceError getters need API 23, so older devices get no log line from this
        // overload.
        if (Build.VERSION.SDK_INT >= 23) {
            Log.d("BaseWebClientInterface", " {WebView  MiddlewareWebViewClient} onReceivedError url " + error.getDescription() + " ErrorCode = " + error.getErrorCode());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.d("BaseWebClientInterface", " {WebView  MiddlewareWebViewClient} onReceivedError url = " + description + " ErrorCode = " + errorCode);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("BaseWebClientInterface", " {WebView  MiddlewareWebViewClient} shouldOverrideUrlLoading url " + url);
        // Any URL containing "tel:" anywhere is intercepted, not only URLs that start with it.
        // Returning true keeps the WebView from loading it even when no dialer resolves.
        // resolveActivity guards startActivity against a missing dial activity.
        if (url.contains("tel:")) {
            Intent it = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(url);
            it.setData(data);
            if (it.resolveActivity(view.getContext().getPackageManager()) != null) {
                Context context = view.getContext();
                // The aspect is notified only for an application context. If it throws, the error
                // is rethrown as IllegalStateException and no dial screen opens.
                if (context instanceof Application) {
                    try {
                        AopAspect.getInstance().onActivityStart(Factory.makeJP(startActivityStaticPart, this, context, it));
                    } catch (Throwable thrown) {
                        throw new IllegalStateException(thrown);
                    }
                }
                context.startActivity(it);
            }
            return true;
        } else if (isUrl(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
