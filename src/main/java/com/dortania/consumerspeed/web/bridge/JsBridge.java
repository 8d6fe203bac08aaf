/*
 * Receives calls from page JavaScript on the WebView's bridge thread, which is not the main
 * thread. It parses the JSON parameter string and dispatches by method name to the JsBridgeHandler
 * stored by attach. attach must run before any page call, because invoke uses handler directly.
 */
package com.dortania.consumerspeed.web.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dortania.consumerspeed.bean.JsBridgeShareBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's object evmedorModel: invoke(method, params) hands a call, with its JSON parameters,
 * to the handler.
 */
public class JsBridge {
    private JsBridgeHandler handler;

    public void attach(WebView webView, JsBridgeHandler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void invoke(String method, String params) throws JSONException {
        // Null or empty params become an empty object. Malformed JSON throws JSONException before
        // any handler method is called.
        JSONObject args = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
        switch (method) {
            case "goAppLogin": handler.goAppLogin(); break;
            case "getAppVersion": handler.provideAppVersion(); break;
            case "getAppToken": handler.provideAppToken(); break;
            // optBoolean and optString fall back to false and an empty string when a key is
            // absent.
            case "openUrl": handler.openUrl(args.optBoolean("outside"), args.optString("url")); break;
            case "updateShareButton":
                // The parsed object is serialized again and mapped onto JsBridgeShareBean by Gson.
                // A call without params therefore yields a bean with default fields.
                handler.updateShareButton(new Gson().fromJson(args.toString(), JsBridgeShareBean.class));
                break;
            case "refreshPage": handler.refreshPage(); break;
            case "closePage": handler.closePage(); break;
            case "goBack": handler.goBack(); break;
            case "updateTitle": handler.updateTitle(args.optString("title")); break;
            // Unknown method names are ignored without error.
            default: break;
        }
    }
}
