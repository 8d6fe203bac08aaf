/*
 * Drives the valuation tab of the home activity end to end against the stub server. The @Before
 * step opens the tab and keeps the fragment's root view in page, which the click helper and every
 * assertion search. chooseCity and chooseModel stand in for the picker screens: each asserts the
 * intent that was started and feeds back a result with receiveResult, so they must run after the
 * tab is open and before submit. The submit test reads the request the stub recorded, builds the
 * success activity from the started intent and follows a deal row to the web page. The other tests
 * cover the refusal toasts and the help dialog.
 */
package com.dortania.consumerspeed.controller.valuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.controller.carmodel.BrandSelectActivity;
import com.dortania.consumerspeed.controller.city.CityActivity;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.consumerspeed.controller.valuation.result.ValuationSuccessActivity;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.widget.carBrandFamilyVehicle.AllBrands;
import com.dortania.widget.carBrandFamilyVehicle.FamilyResult;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The valuation tab, its result page and its help dialog, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class ValuationFragmentTest {
    /**
     * Gives access to stub.server, whose recorded applications the submit tests read back.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * The shadow of this activity records every activity the fragment starts.
     */
    private TabHomeActivity home;
    /**
     * Stays null if no ValuationFragment is attached, and then every click helper fails with a
     * NullPointerException.
     */
    private View page;

    @Before
    public void openTheTab() {
        // Marks the privacy agreement as accepted before the home activity is built, which is the
        // state these tests start from.
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        // The fragment is reached by clicking the bottom tab, so it is the instance the activity
        // itself attaches.
        home.findViewById(R.id.tab_valuation).performClick();
        StubServerRule.settle();
        // The fragment is found by its type among all attached fragments. If there were several,
        // the last one would win.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ValuationFragment) page = f.getView();
        }
    }

    /**
     * Clicks a view inside the valuation page and then settles, so every caller sees the screen as
     * it is after the click.
     */
    private void click(int id) {
        page.findViewById(id).performClick();
        StubServerRule.settle();
    }

    /**
     * getNextStartedActivity consumes the intent it returns. A second call for the same click
     * returns the next start or null.
     */
    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void chooseCity() {
        click(R.id.valuation_view_city);
        Intent pick = started();
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // Delivers the city as if CityActivity had finished with RESULT_OK. The submit test later
        // finds the same city in the recorded request.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", "杭州"));
        StubServerRule.settle();
    }

    private void chooseModel() {
        click(R.id.valuation_view_brand_family);
        Intent pick = started();
        assertEquals(BrandSelectActivity.class.getName(), pick.getComponent().getClassName());
        AllBrands brand = new AllBrands();
        brand.setName("丰田");
        // The family is built from JSON with an id and a name. Only the name is checked later,
        // against the family field of the request.
        FamilyResult family = new Gson().fromJson("{\"id\":501,\"name\":\"卡罗拉\"}", FamilyResult.class);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("brand_result", brand).putExtra("family_result", family));
        StubServerRule.settle();
    }

    @Test
    public void completeFormSendsTheRequestAndTheResultShowsDeals() {
        chooseCity();
        chooseModel();
        // The model line shows brand and family joined without a space. The full list of screen
        // texts serves as the failure message.
        assertTrue(ScreenText.of(page).toString(), ScreenText.of(page).contains("丰田卡罗拉"));
        ScreenText.find(page, EditText.class).setText("13900000000");
        click(R.id.valuation_view_btn_submit);

        // The first recorded application is the one this submit sent. It carries the typed number
        // and the picked city, brand and family.
        Map<String, String> sent = stub.server.applications().get(0);
        assertEquals("13900000000", sent.get("mobile"));
        assertEquals("杭州", sent.get("cityName"));
        assertEquals("丰田", sent.get("brand"));
        assertEquals("卡罗拉", sent.get("family"));
        Intent result = started();
        assertEquals(ValuationSuccessActivity.class.getName(), result.getComponent().getClassName());

        // The success activity is built from the exact intent the fragment started, so it reads
        // the extras the fragment put there.
        ValuationSuccessActivity success = Robolectric.buildActivity(ValuationSuccessActivity.class, result).setup().get();
        // A tap on the deals link before they arrive opens nothing.
        success.findViewById(R.id.layout_history_deal_detail).performClick();
        StubServerRule.settle();
        // The deal rows come from the stub data and are only on screen after settle.
        assertTrue(ScreenText.of(success).contains("[杭州] 丰田 卡罗拉 2017款 1.2T 自动GL"));
        // The deal text sits inside its row, so the click goes to the text view's parent.
        View row = ScreenText.find(success.getWindow().getDecorView(), "[北京] 本田 思域 2019款 220TURBO 自动劲动版");
        ((View) row.getParent()).performClick();
        StubServerRule.settle();
        Intent deal = shadowOf(success).getNextStartedActivity();
        assertEquals(MoreWebActivity.class.getName(), deal.getComponent().getClassName());
        // The web page receives the deal's address from the row through the url extra.
        assertEquals("https://m.cars.example/deal/1003", deal.getStringExtra("url"));
    }

    @Test
    public void missingFieldsAndABadNumberAreRefused() {
        // With nothing chosen, the city is refused first. Each later step fills one field, so the
        // toasts show the checks run in the order city, model, phone.
        click(R.id.valuation_view_btn_submit);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        chooseCity();
        click(R.id.valuation_view_btn_submit);
        assertEquals("请选择汽车型号", ShadowToast.getTextOfLatestToast());
        chooseModel();
        click(R.id.valuation_view_btn_submit);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        // This number has the same length as the accepted one and differs only in its leading
        // digit, so the refusal is about its form, not its length.
        ScreenText.find(page, EditText.class).setText("23900000000");
        click(R.id.valuation_view_btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server.
        assertTrue(stub.server.applications().isEmpty());
    }

    @Test
    public void helpOpensTheDialogAndCloseDismissesIt() {
        click(R.id.valuation_view_help);
        // getLatestDialog returns the last dialog shown, which here is the one the help click
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ScreenText.of(dialog.getWindow().getDecorView()).contains("二手车价格如何评估?"));
        // The close image inside the dialog dismisses it.
        dialog.findViewById(R.id.image_blur_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
