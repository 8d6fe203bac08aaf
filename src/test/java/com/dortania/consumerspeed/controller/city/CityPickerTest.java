/*
 * Tests the city picker and the location-consent flow reached from the home activity's city
 * selector, against the stub backend. home stores privacy consent and an agree_location value
 * before building the activity. In the tests, "1" makes the selector open the picker directly,
 * while "0" first shows a consent dialog whose two buttons lead to the refusal or the locating
 * path. openPicker clicks the selector, keeps the started intent in pick so a result can later be
 * matched to it, and builds the CityActivity from that intent. Tests that set a location fix on
 * LocationClient clear it at their end.
 */
package com.dortania.consumerspeed.controller.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.bean.result.CityListResult;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.consumerspeed.widget.QuickIndexBar;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The city picker and location, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * agreeLocation is stored before the activity is built, so the selector's first click already
     * sees it.
     */
    private TabHomeActivity home(String agreeLocation) {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        CorePersistenceUtil.setParam("agree_location", agreeLocation);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        return home;
    }

    /**
     * Set by openPicker. receiveResult needs the same intent the home activity started, so the
     * result is matched to its request.
     */
    private Intent pick;

    private CityActivity openPicker(TabHomeActivity home) {
        home.findViewById(R.id.selected_city_layout).performClick();
        StubServerRule.settle();
        pick = shadowOf(home).getNextStartedActivity();
        CityActivity picker = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        // Runs work posted to the main looper during setup before the picker's screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void theListShowsTheServersCitiesAndATapReturnsTheCity() {
        TabHomeActivity home = home("1");
        final List<String> selected = new ArrayList<>();
        // Records every value posted under "city_select", so the last entry is the most recent
        // selection.
        LiveEventBus.getInstance().<String>observe("city_select", selected::add);
        CityActivity picker = openPicker(home);
        List<String> texts = ScreenText.of(picker);
        assertTrue(texts.toString(), texts.containsAll(List.of("当前定位城市", "附近城市", "苏州", "B", "北京", "成都")));

        View chengdu = ScreenText.find(picker.getWindow().getDecorView(), "成都");
        // A cell a person can see and tap: the grid gives it a column's width.
        assertTrue(chengdu.getWidth() > 0);
        // Tapping a cell finishes the picker and puts the city in the "city" extra.
        chengdu.performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("成都", result.getStringExtra("city"));

        // Delivering that result to home must both update its visible city and post the city on
        // the bus.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, result);
        StubServerRule.settle();
        assertTrue(ScreenText.of(home).contains("成都"));
        assertEquals("成都", selected.get(selected.size() - 1));
    }

    @Test
    public void anIndexLetterScrollsToItsGroupAndNoDataCloses() {
        CityActivity picker = openPicker(home("1"));
        QuickIndexBar bar = picker.findViewById(R.id.index_bar);
        // createBitmap rejects a zero width or height, so the size is held at 1 by 1 or more
        // before layout has given the bar a size.
        bar.draw(new Canvas(Bitmap.createBitmap(Math.max(1, bar.getWidth()), Math.max(1, bar.getHeight()), Bitmap.Config.ARGB_8888)));
        ExpandableListView list = picker.findViewById(R.id.elv);
        // The bar holds "#" and the labels B C H N S; C is the third of six, group 3 of the list.
        float y = bar.getHeight() * (2.5f / 6);
        // x is the bar's centre. For a bar 600 pixels high, y is 600 × 2.5 / 6 = 250, the middle
        // of the third slot between 200 and 300.
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The flat first visible position is turned into a packed expandable position. Group 3 at
        // the top means the list scrolled to the C group.
        assertEquals(3, ExpandableListView.getPackedPositionGroup(list.getExpandableListPosition(list.getFirstVisiblePosition())));

        // Built without an intent, the picker has no city data and finishes at once.
        CityActivity empty = Robolectric.buildActivity(CityActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void consentRefusedOpensTheListAndAgreedWithAFixSetsTheCity() {
        TabHomeActivity refusing = home("0");
        refusing.findViewById(R.id.selected_city_layout).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        // In this flow the confirm button is the refusal: it stores "1" and starts the picker list
        // instead of locating.
        consent.findViewById(R.id.huosuanzi_confirm_btn).performClick();
        StubServerRule.settle();
        assertEquals("1", CorePersistenceUtil.getParam("agree_location", "0"));
        assertEquals(CityActivity.class.getName(), shadowOf(refusing).getNextStartedActivity().getComponent().getClassName());

        // Permissions are granted and a fix is set before the second home is built, so the
        // agreeing path can locate without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationClient.setLocation(new BDLocation(31.23, 121.47, new BDLocation.Address("上海市")));
        // The refusal above stored "1", so the value is reset to "0" to make the consent dialog
        // show again.
        CorePersistenceUtil.setParam("agree_location", "0");
        TabHomeActivity agreeing = home("0");
        agreeing.findViewById(R.id.selected_city_layout).performClick();
        // The cancel button is the agreeing path. With the fix "上海市" it stores "2" and saves the
        // city name without the trailing 市, as "上海".
        ShadowDialog.getLatestDialog().findViewById(R.id.huosuanzi_cancel_btn).performClick();
        StubServerRule.settle();
        assertEquals("2", CorePersistenceUtil.getParam("agree_location", "0"));
        assertEquals("上海", CorePersistenceUtil.getParam("cityname", ""));
        assertTrue(ScreenText.of(agreeing).contains("上海"));
        // Clears the fix so it does not reach other tests.
        LocationClient.setLocation(null);
    }

    @Test
    public void deniedPermissionStoresTheRefusal() {
        TabHomeActivity home = home("0");
        home.findViewById(R.id.selected_city_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.huosuanzi_cancel_btn).performClick();
        StubServerRule.settle();
        // No permissions were granted, so the agreeing path asked for them. Answering with two
        // denials stores the refusal "1".
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        StubServerRule.settle();
        assertEquals("1", CorePersistenceUtil.getParam("agree_location", "0"));
    }

    @Test
    public void locationOffSendsTheSettingsIntentAndAsksAgainOnReturn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the agreeing path sends the user to the location settings
        // screen instead of locating.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TabHomeActivity home = home("0");
        home.findViewById(R.id.selected_city_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.huosuanzi_cancel_btn).performClick();
        StubServerRule.settle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationClient.setLocation(new BDLocation(30.27, 120.15, new BDLocation.Address("杭州市")));
        // Returning from settings, even with RESULT_CANCELED, asks for the location again. GPS is
        // now on, permission is granted and the fix is "杭州市", so "杭州" is saved.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        StubServerRule.settle();
        assertEquals("杭州", CorePersistenceUtil.getParam("cityname", ""));
        LocationClient.setLocation(null);
    }
}
