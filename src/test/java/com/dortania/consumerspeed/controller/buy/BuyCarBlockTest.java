/*
 * Starts home with the privacy agreement and location consent stored and finds the BuyCarFragment
 * among the activity's fragments. It then drives the fragment by city_select events and reads its
 * view model. Between steps it edits the stub server's live data to change the next answer.
 */
package com.dortania.consumerspeed.controller.buy;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.app.ShareInfoHolder;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.consumerspeed.event.LiveEventBus;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The buy-car block: after a city is chosen it holds the server's cars there and links to the buy tab. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarBlockTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void citySelectLoadsTheCitysCarsAndTheTabLinkSwitchesTabs() {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        // Location consent is stored up front, alongside the privacy agreement.
        CorePersistenceUtil.setParam("agree_location", "1");
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        BuyCarFragment buy = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The last BuyCarFragment found wins; if there is none, buy stays null and the first
            // assert fails with a NullPointerException.
            if (f instanceof BuyCarFragment) buy = (BuyCarFragment) f;
        }

        LiveEventBus.getInstance().dispatchEvent("city_select", "杭州");
        StubServerRule.settle();
        assertEquals("凯美瑞", buy.sellBuyCarVM.firstItem.get().getModel().getFamilyName());
        // The stub has one car for this city, so the second place is empty and no third place is
        // checked.
        assertEquals(null, buy.sellBuyCarVM.secondItem.get());
        assertEquals("https://m.cars.example/hangzhou/buy/", ShareInfoHolder.getInstance().getContent());

        // A city with more cars than the block's three places shows its first three.
        JsonArray items = stub.server.data().getAsJsonObject("buycar").getAsJsonArray("items");
        // Appending two copies of the first item makes the answer longer than three: two cars
        // become four, and the three places show the first car, the second car and a copy of the
        // first.
        for (int i = 0; i < 2; i++) items.add(items.get(0).deepCopy());
        LiveEventBus.getInstance().dispatchEvent("city_select", "上海");
        StubServerRule.settle();
        assertEquals("朗逸", buy.sellBuyCarVM.firstItem.get().getModel().getFamilyName());
        assertEquals("英朗", buy.sellBuyCarVM.secondItem.get().getModel().getFamilyName());
        assertEquals("朗逸", buy.sellBuyCarVM.thirdItem.get().getModel().getFamilyName());

        final List<Integer> tabs = new ArrayList<>();
        // Reading the last recorded value ignores anything the bus replays to a new observer.
        LiveEventBus.getInstance().<Integer>observe("tab_change", tabs::add);
        View tab = new View(home);
        // The view only carries the id; onCarTabClick receives it as the clicked view.
        tab.setId(R.id.tv_car_tab);
        buy.sellBuyCarVM.onCarTabClick(tab);
        assertEquals(Integer.valueOf(2), tabs.get(tabs.size() - 1));
    }
}
