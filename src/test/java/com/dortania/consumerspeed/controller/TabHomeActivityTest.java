/*
 * Each test starts TabHomeActivity with the agreement already stored, waits for the stub backend,
 * and then drives the screen by clicks and bus events, settling after each click. pager() and
 * drawer() find views by child position, so a layout change that moves them breaks these helpers
 * with a ClassCastException.
 */
package com.dortania.consumerspeed.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.controller.moreproxy.MoreProxyActivity;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.widget.bottomNavigation.CustomViewPage;
import com.idlefish.flutterboost.FlutterBoost;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen: the sell tab filled from the backend, the tab bar and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class TabHomeActivityTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private TabHomeActivity home;

    @Before
    public void startHome() {
        // The agreement is stored as after the splash, and the activity is built directly,
        // skipping the splash.
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
    }

    private DrawerLayout drawer() {
        // Takes the first child of the content frame as the drawer; its first child is the tab
        // view, which holds the pager two levels down.
        return (DrawerLayout) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    private CustomViewPage pager() {
        ViewGroup tabView = (ViewGroup) drawer().getChildAt(0);
        return (CustomViewPage) ((ViewGroup) tabView.getChildAt(0)).getChildAt(0);
    }

    private void click(int id) {
        View view = home.findViewById(id);
        view.performClick();
        StubServerRule.settle();
    }

    @Test
    public void homeShowsTheSellTabFromTheBackend() {
        List<String> texts = ScreenText.of(home);
        // The list is the failure message, so a miss prints everything the screen shows.
        assertTrue(texts.toString(), texts.contains("12860"));
        assertTrue(texts.toString(), texts.contains("[上海] 大众 朗逸 2018款 1.5L 自动舒适版"));
        assertTrue(texts.toString(), texts.contains("卖车需要准备什么材料？"));
        assertTrue(texts.toString(), texts.contains("已有12860位车主在这里卖车"));
        // Three pages, and the sell tab at index 0 is open first.
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void tabBarAndTabChangeEventSwitchPages() {
        click(R.id.tab_valuation);
        assertEquals(1, pager().getCurrentItem());
        LiveEventBus.getInstance().dispatchEvent("tab_change", 2);
        assertEquals(2, pager().getCurrentItem());
        LiveEventBus.getInstance().dispatchEvent("tab_change", 4);
        // Index 4 is outside the three pages, so the pager stays at 2.
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void drawerOpensFromTheMenuAndItsItemsDoWhatTheySay() {
        click(R.id.home_menu);
        // The menu click counts itself in the persisted settings: one click on a fresh store gives
        // 1.
        assertEquals(1, CorePersistenceUtil.getParam("main_menu_click", 0));
        // Robolectric does not draw, so the drawer's slide never settles: the open request is checked.
        assertTrue(home.viewModel.getResultLiveData().getValue());

        click(R.id.v_download_app);
        // The store intent is checked by its data URI only.
        Intent market = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.dortania.consumerspeed", market.getDataString());

        click(R.id.v_about_us);
        // The about and contact items open pages through FlutterBoost, checked by the name of the
        // last page opened.
        assertEquals("about_us", FlutterBoost.instance().lastOpened().pageName());
        click(R.id.v_call_phone);
        assertEquals("contact_us", FlutterBoost.instance().lastOpened().pageName());

        click(R.id.v_update_app);
        // The update check's result shows only as a toast.
        assertEquals("当前版本为最新", ShadowToast.getTextOfLatestToast());

        // The label carries a version after the title; clicking it opens the same policy page as
        // the splash's link.
        assertEquals("隐私条款 V1.0.8", ((TextView) home.findViewById(R.id.v_privacy_policy)).getText().toString());
        click(R.id.v_privacy_policy);
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreProxyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://cms.example/policy/353.html", policy.getStringExtra("url"));
    }
}
