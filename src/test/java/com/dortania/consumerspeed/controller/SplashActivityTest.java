/*
 * Each test builds a fresh SplashActivity in a fresh Robolectric application whose stored settings
 * start empty. So the first-run popup shows unless a test stores the agreement first. The helpers
 * give window focus, read the latest popup and take the next started intent. No stub server is
 * used.
 */
package com.dortania.consumerspeed.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.base.BaseSpeedApplicationLike;
import com.dortania.consumerspeed.base.SpeedApplication;
import com.dortania.consumerspeed.controller.moreproxy.MoreProxyActivity;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** App start: the Tinker application, the splash screen and the first-run privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity focus(ActivityController<SplashActivity> controller) {
        // Focus is given by hand and the main looper idled so that the work the splash posts runs
        // before the assertions.
        controller.get().onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Intent nextStarted(SplashActivity activity) {
        // Pops the intent: a second call returns the next one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsThePopupAndAgreeGoesHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SpeedApplication);
        SplashActivity splash = focus(Robolectric.buildActivity(SplashActivity.class).setup());
        // Reading with the default "no" tells a stored version apart from an absent one; the first
        // focus stores "v0".
        assertEquals("v0", CorePersistenceUtil.getParam("privacyVersion", "no"));
        assertTrue(popup().isShowing());
        assertTrue(BaseSpeedApplicationLike.firstPrivacy);

        // The agree and refuse views live in the popup's content view, not in the activity, so
        // they are looked up there.
        popup().getContentView().findViewById(R.id.agree_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored flag, read with default false, is what makes later starts skip the popup, as
        // secondStartGoesStraightHome checks.
        assertTrue((boolean) CorePersistenceUtil.getParam("privacy_agreement_key", false));
        assertEquals(TabHomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseStartsNothingAndFinishes() {
        SplashActivity splash = focus(Robolectric.buildActivity(SplashActivity.class).setup());
        popup().getContentView().findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(nextStarted(splash));
        // Refusal leaves the agreement unstored, so the next start would show the popup again.
        assertFalse((boolean) CorePersistenceUtil.getParam("privacy_agreement_key", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondStartGoesStraightHome() {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        SplashActivity splash = focus(Robolectric.buildActivity(SplashActivity.class).setup());
        // Nothing showed a popup in this fresh application, so null means the popup never
        // appeared.
        assertNull(popup());
        assertEquals(TabHomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void policyLinkOpensThePolicyPage() {
        SplashActivity splash = focus(Robolectric.buildActivity(SplashActivity.class).setup());
        View link = popup().getContentView().findViewById(R.id.tv_content);
        // No looper idle is needed here, because the activity is already started by the time the
        // click returns.
        link.performClick();

        Intent policy = nextStarted(splash);
        assertEquals(MoreProxyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://cms.example/policy/353.html", policy.getStringExtra("url"));
        assertEquals("隐私条款", policy.getStringExtra("title"));
    }
}
