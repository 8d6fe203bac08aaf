/*
 * Exercises the buy-car tab inside the home activity against the stub backend. Setup stores
 * privacy consent and a cached buy-car URL, builds the home activity, opens the buy tab and keeps
 * that tab's WebView for the tests. The tests then check that this WebView loaded the cached URL,
 * that its key listener turns only the back key into page navigation, and that a share request
 * sent through the page bridge shows a share sheet.
 */
package com.dortania.consumerspeed.controller.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.app.ShareInfoHolder;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.web.bridge.JsBridge;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The buy tab's page: the cached buy-car URL, and a page's share request. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private TabHomeActivity home;
    private WebView web;

    @Before
    public void openTheBuyTab() {
        // Both values are stored before the activity is built, so they are in place when it starts
        // and when the tab is first shown.
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        ShareInfoHolder.getInstance().setContent("https://m.cars.example/shanghai/buy/");
        home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        // Each step that can start requests or posted work is followed by settle before the next
        // step reads the screen.
        home.findViewById(R.id.tab_buy_car).performClick();
        StubServerRule.settle();
        // The buy fragment is found by type among the attached fragments. If none matches, web
        // stays null and every test fails on its first use.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyCarFragment) web = ((BuyCarFragment) f).webView;
        }
    }

    @Test
    public void theTabLoadsTheCachedBuyCarUrlWhenShown() {
        assertEquals("https://m.cars.example/shanghai/buy/", shadowOf(web).getLastLoadedUrl());
        // The pager may mark a page visible before its view exists.
        new BuyCarFragment().setUserVisibleHint(true);
    }

    @Test
    public void onlyBackGoesBackInThePage() {
        shadowOf(web).setCanGoBack(true);
        // The page's key listener, called as View.dispatchKeyEvent calls it on a device.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        // Any other key returns false so the event goes on to normal handling. Back returns true
        // and calls goBack once, because canGoBack was set above.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void aPagesShareButtonOpensTheShareSheet() throws Exception {
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("evmedorModel");
        // The parameters carry a title, a content line and one platform entry with shareType 1 and
        // the URL to share.
        bridge.invoke("updateShareButton", "{\"shareTitle\":\"好车推荐\",\"shareContent\":\"来看看\","
                + "\"platform\":[{\"shareType\":1,\"shareUrl\":\"https://m.cars.example/car/2001\"}]}");
        StubServerRule.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's decor view must hold the "复制链接" label, which shows the dialog is the share
        // sheet and not some other dialog.
        assertTrue(ScreenText.of(sheet.getWindow().getDecorView()).contains("复制链接"));
    }
}
