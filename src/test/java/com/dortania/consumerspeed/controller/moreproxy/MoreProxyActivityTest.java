/*
 * Tests the policy page activity, which is built from a url extra and a title extra, with
 * connectivity set through the ConnectivityManager shadow. online chooses a connected Wi-Fi
 * network or no network before the page is opened or retried. The tests check the shown title and
 * loaded URL, the WebView's mixed-content setting, a geolocation prompt that waits for the user's
 * answer, progress views owned by each page separately, and the offline error view with its retry.
 */
package com.dortania.consumerspeed.controller.moreproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The policy page: its title and URL, and the error view with retry when offline. */
@RunWith(RobolectricTestRunner.class)
public class MoreProxyActivityTest {
    /**
     * The policy URL. It is passed in the extra and also compared with the WebView's last loaded
     * URL.
     */
    private static final String POLICY = "https://cms.example/policy/353.html";

    private MoreProxyActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProxyActivity.class)
                .putExtra("url", POLICY).putExtra("title", "隐私条款");
        return Robolectric.buildActivity(MoreProxyActivity.class, intent).setup().get();
    }

    private void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info stands for no connection, and the connected info stands for
        // Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void showsTheTitleAndLoadsThePolicy() {
        online(true);
        MoreProxyActivity page = open();
        assertTrue(ScreenText.of(page).toString(), ScreenText.of(page).contains("隐私条款"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(POLICY, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thePageRefusesMixedContentAsksBeforeLocatingAndEachPageEndsItsOwnProgress() {
        online(true);
        MoreProxyActivity page = open();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        List<Boolean> allowed = new ArrayList<>();
        // The callback records each allow decision. Nothing may be recorded until the user answers
        // the dialog the prompt opens.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(POLICY, (origin, allow, retain) -> allowed.add(allow));
        assertTrue(allowed.isEmpty());
        // The negative button answers the prompt with allow false; idling lets the posted answer
        // reach the callback.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[false]", allowed.toString());

        // A second page gets its own WebView. Progress 100 on the first page must hide that page's
        // load and progress views, and progress 30 on the other page must not keep them shown.
        WebView other = open().findViewById(R.id.webview);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(other).getWebChromeClient().onProgressChanged(other, 30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.load_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progressContainer).getVisibility());
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryLoads() {
        online(false);
        MoreProxyActivity page = open();
        // Opened with no network, the page shows its error layout.
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_error_layout).getVisibility());
        online(true);
        // With the network back, retry hides the error layout and loads POLICY.
        page.findViewById(R.id.retry_view).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.network_error_layout).getVisibility());
        assertEquals(POLICY, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
