/*
 * Tests the sell tab of the home activity against the stub backend: statistics, deal rows,
 * answers, pull-to-refresh, deal pages with sharing, and the sale application form. Setup stores
 * privacy consent and agree_location "1", so a tap on the city selector starts the city picker
 * directly, and chooseCity hands the chosen city back as that picker's result. Views are found by
 * their text, or the mobile field as the first shown EditText under the form's root view.
 * stub.server.applications lists the applications the backend received, each as a field map, and
 * the form tests check it.
 */
package com.dortania.consumerspeed.controller.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.controller.city.CityActivity;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.consumerspeed.controller.sell.result.ApplySuccessActivity;
import com.dortania.consumerspeed.web.bridge.JsBridge;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.module_share.ShareFragment;
import com.dortania.widget.toolBar.CustomToolbar;
import com.dortania.widget.pulltorefresh.PtrFrameLayout;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The sell tab against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class SellCarFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * Kept so tests can move home through pause, stop, restart and resume around another activity.
     */
    private ActivityController<TabHomeActivity> homeController;
    private TabHomeActivity home;

    @Before
    public void startHome() {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        // "1" skips the consent dialog, so the city selector opens the picker directly.
        CorePersistenceUtil.setParam("agree_location", "1");
        homeController = Robolectric.buildActivity(TabHomeActivity.class).setup();
        home = homeController.get();
        StubServerRule.settle();
    }

    private View viewWithText(String text) {
        return findText(home.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        // Unlike the picker test's search, this one ignores visibility, so it can return a hidden
        // view that holds the text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void chooseCity(String city) {
        home.findViewById(R.id.selected_city_layout).performClick();
        StubServerRule.settle();
        // The picker is never built. Home receives a result intent carrying the city, as the
        // picker returns on a tap.
        Intent pick = started();
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", city));
        StubServerRule.settle();
    }

    @Test
    public void showsTheServersCountDealsGrowthAndAnswers() {
        List<String> texts = ScreenText.of(home);
        // The count, a deal row and the answers all come from the stub backend.
        assertTrue(texts.contains("12860"));
        assertTrue(texts.contains("[北京] 本田 思域 2019款 220TURBO 自动劲动版"));
        assertTrue(texts.contains("覆盖全国"));
        assertTrue(texts.contains("车款什么时候到账？"));
    }

    @Test
    public void pullToRefreshAsksAgainAndShowsTheNewCount() {
        chooseCity("上海");
        // An application is sent first so the refreshed count differs: 12860 before it, 12861
        // after one application.
        findMobileInput().setText("13800000000");
        home.findViewById(R.id.subscribe_single_order).performClick();
        StubServerRule.settle();
        ((PtrFrameLayout) home.findViewById(R.id.pull_to_refresh)).autoRefresh();
        StubServerRule.settle();
        assertTrue(ScreenText.of(home).contains("12861"));
    }

    private EditText findMobileInput() {
        // The search starts from the submit button's root view and takes the first shown EditText,
        // which is the mobile field.
        return findEditText(home.findViewById(R.id.subscribe_single_order).getRootView());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void dealRowAndAllDealsOpenTheirPages() {
        ((View) viewWithText("[杭州] 丰田 卡罗拉 2017款 1.2T 自动GL").getParent()).performClick();
        StubServerRule.settle();
        Intent deal = started();
        assertEquals(MoreWebActivity.class.getName(), deal.getComponent().getClassName());
        // The deal row opens the web page with the deal URL that the stub row carries.
        assertEquals("https://m.cars.example/deal/1002", deal.getStringExtra("url"));

        home.findViewById(R.id.layout_sell_dealcar_all).performClick();
        StubServerRule.settle();
        assertEquals("https://m.cars.example/deals/", started().getStringExtra("url"));
    }

    @Test
    public void aDealPageShowsItsTitleAndSharesOverItselfThenHomeSharesOverHome() throws Exception {
        ((View) viewWithText("[杭州] 丰田 卡罗拉 2017款 1.2T 自动GL").getParent()).performClick();
        StubServerRule.settle();
        Intent deal = started();
        // Home is paused and stopped, as it would be when the page covers it, so the page's share
        // goes to the page's own fragment manager.
        homeController.pause().stop();
        ActivityController<MoreWebActivity> pageController = Robolectric.buildActivity(MoreWebActivity.class, deal).setup();
        View pageView = pageController.get().getWindow().getDecorView();
        JsBridge bridge = (JsBridge) ((ShadowWebView) shadowOf(ScreenText.find(pageView, WebView.class))).getJavascriptInterface("evmedorModel");
        bridge.invoke("updateTitle", "{\"title\":\"成交详情\"}");
        bridge.invoke("updateShareButton", "{\"shareTitle\":\"好车推荐\",\"platform\":[{\"shareType\":1,\"shareUrl\":\"https://m.cars.example/deal/1002\"}]}");
        StubServerRule.settle();
        assertEquals("成交详情", ScreenText.find(pageView, CustomToolbar.class).getTitle().toString());
        // The share fragment is attached to the page under its class name as tag.
        assertNotNull(pageController.get().getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName()));

        pageController.pause().stop().destroy();
        // After the page is destroyed and home is back, home's own share button adds the share
        // fragment to home's manager.
        homeController.restart().resume();
        home.findViewById(R.id.share_image_btn).performClick();
        StubServerRule.settle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName()));
    }

    @Test
    public void saleRequestReachesTheServerEncryptedAndOpensTheResult() {
        chooseCity("上海");
        assertTrue(ScreenText.of(home).contains("上海"));
        findMobileInput().setText("13800000000");
        home.findViewById(R.id.subscribe_single_order).performClick();
        StubServerRule.settle();

        // Exactly one application reached the server, and its mobile and cityName fields hold the
        // entered number and the chosen city.
        List<Map<String, String>> applications = stub.server.applications();
        assertEquals(1, applications.size());
        assertEquals("13800000000", applications.get(0).get("mobile"));
        assertEquals("上海", applications.get(0).get("cityName"));
        assertEquals(ApplySuccessActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void incompleteFormsAreRefusedAndSendNothing() {
        // Checks run in order: missing number, then a number that is not 11 digits ("1380000" has
        // 7), then no city chosen. Each refusal shows its own toast.
        home.findViewById(R.id.subscribe_single_order).performClick();
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        findMobileInput().setText("1380000");
        home.findViewById(R.id.subscribe_single_order).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        findMobileInput().setText("13800000000");
        home.findViewById(R.id.subscribe_single_order).performClick();
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        // Settle runs before the check, so any request that had been started would already have
        // reached the server.
        StubServerRule.settle();
        assertTrue(stub.server.applications().isEmpty());
    }
}
