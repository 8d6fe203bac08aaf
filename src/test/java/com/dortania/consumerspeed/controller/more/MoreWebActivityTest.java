/*
 * Tests the web page activity that loads its url extra into a WebView and exposes a page bridge
 * named "evmedorModel". open builds the activity, finds its WebView and keeps the bridge. call
 * invokes a bridge method and idles the main looper, so work the handler posts to the main thread
 * is done before the checks. The tests cover the back arrow, back-key handling, retry on the load
 * view, the effect of each bridge method on the page, and tel links opening the dialer.
 */
package com.dortania.consumerspeed.controller.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.web.SafeWebViewClient;
import com.dortania.consumerspeed.web.bridge.JsBridge;
import com.dortania.consumerspeed.widget.CommonLoadView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The web page screen and the page bridge. */
@RunWith(RobolectricTestRunner.class)
public class MoreWebActivityTest {
    private MoreWebActivity page;
    private WebView webView;
    private JsBridge bridge;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreWebActivity.class)
                .putExtra("url", "https://m.cars.example/deal/1001");
        page = Robolectric.buildActivity(MoreWebActivity.class, intent).setup().get();
        webView = ScreenText.find(page.getWindow().getDecorView(), WebView.class);
        bridge = (JsBridge) ((ShadowWebView) shadowOf(webView)).getJavascriptInterface("evmedorModel");
    }

    private void call(String method, String params) throws Exception {
        bridge.invoke(method, params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsItsUrlAndTheBackArrowFinishes() {
        assertEquals("https://m.cars.example/deal/1001", shadowOf(webView).getLastLoadedUrl());
        TextView arrow = (TextView) ScreenText.find(page.getWindow().getDecorView(), "\u2039");
        arrow.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void onlyBackGoesBackInThePageAndAFailedLoadRetriesOnTap() {
        shadowOf(webView).setCanGoBack(true);
        // The page's key listener, called as View.dispatchKeyEvent calls it on a device.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        // A non-back key returns false and makes no goBack call. Only back, with canGoBack set,
        // navigates inside the page.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        CommonLoadView load = ScreenText.find(page.getWindow().getDecorView(), CommonLoadView.class);
        List<String> retries = new ArrayList<>();
        // The listener set here replaces the activity's own, so a retry click is recorded in
        // retries.
        load.setCommonLoadListener(() -> retries.add("retry"));
        // Once a no-data text is set, a click on the load view calls the listener exactly once.
        load.setNoDataStr("加载失败，点击重试");
        load.performClick();
        assertEquals("[retry]", retries.toString());
    }

    @Test
    public void pageCallsReachTheBridgeHandler() throws Exception {
        call("getAppVersion", null);
        // The reply is evaluated as a guarded call: window.getAppVersion is called only if the
        // page defines it, because && short-circuits.
        assertEquals("javascript:window.getAppVersion && window.getAppVersion(\"1.0.8\")",
                shadowOf(webView).getLastEvaluatedJavascript());
        call("getAppToken", null);
        // With no token stored, the token reply carries an empty string.
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.getAppToken(\"\")"));

        call("updateTitle", "{\"title\":\"成交详情\"}");
        assertTrue(ScreenText.of(page).contains("成交详情"));

        // openUrl starts another activity with the page's URL in the "url" extra, and the current
        // page stays open.
        call("openUrl", "{\"url\":\"https://m.cars.example/car/2001\"}");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("https://m.cars.example/car/2001", opened.getStringExtra("url"));

        call("refreshPage", null);
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // canGoBack was never set in this test, and goBack finishes the activity.
        call("goBack", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void closePageFinishesAndATelLinkStartsTheDialer() throws Exception {
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        // Registers a dialer activity with a DEFAULT-category ACTION_DIAL filter for tel, so the
        // dial intent has a target to resolve to.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        // Returning true means the WebView does not load the tel URL itself; the client starts an
        // ACTION_DIAL activity instead.
        assertTrue(new SafeWebViewClient().shouldOverrideUrlLoading(webView, "tel:4000000000"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        call("closePage", null);
        assertTrue(page.isFinishing());
    }
}
