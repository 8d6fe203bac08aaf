/*
 * Drives the brand and series picker activity against the stub backend by finding views through
 * their text and clicking them. tap searches the window for a shown TextView with the given text,
 * climbs to the nearest ancestor that has a click listener, clicks it and settles. The tests check
 * the lettered brand list, a brand listing its series, the letter index moving the list, the
 * select-all row surviving repeated hot-brand loads, and the result intent returned when a series
 * is chosen.
 */
package com.dortania.consumerspeed.controller.carmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.widget.carBrandFamilyVehicle.AllBrands;
import com.dortania.widget.carBrandFamilyVehicle.BrandFamilyVehilceView;
import com.dortania.widget.carBrandFamilyVehicle.FamilyResult;
import com.dortania.widget.carBrandFamilyVehicle.LetterListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The brand and series picker against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class BrandSelectActivityTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private BrandSelectActivity picker;

    @Before
    public void open() {
        picker = Robolectric.buildActivity(BrandSelectActivity.class).setup().get();
        StubServerRule.settle();
    }

    /**
     * Depth-first search from view. It returns the first shown TextView whose text equals text
     * exactly, or null when nothing in the subtree matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(String text) {
        View view = findText(picker.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        StubServerRule.settle();
    }

    @Test
    public void brandsAreListedByLetterAndABrandListsItsSeries() {
        List<String> texts = ScreenText.of(picker);
        // The screen's texts are the assertion message, so a failure shows what the picker
        // actually held.
        assertTrue(texts.toString(), texts.containsAll(List.of("A", "奥迪", "B", "宝马")));
        tap("宝马");
        texts = ScreenText.of(picker);
        assertTrue(texts.toString(), texts.containsAll(List.of("华晨宝马", "3系")));
    }

    @Test
    public void aLetterMovesTheListAndABrandWithoutSeriesShowsNoData() {
        LetterListView letters = ScreenText.find(picker.getWindow().getDecorView(), LetterListView.class);
        RecyclerView brands = ScreenText.find(picker.getWindow().getDecorView(), RecyclerView.class);
        // The index holds A B D F G H J: J is the last slot.
        float y = letters.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, x 5 inside the bar, make one tap on the last slot.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A positive offset means the brand list has left its top and moved towards the J group.
        assertTrue(brands.computeVerticalScrollOffset() > 0);

        // Going by the test's name, this brand has no series, so its series pane shows the no-data
        // text "暂无数据".
        tap("吉利");
        assertTrue(ScreenText.of(picker).toString(), ScreenText.of(picker).contains("暂无数据"));
    }

    @Test
    public void aSecondHotBrandLoadKeepsTheSelectAllRow() {
        BrandFamilyVehilceView view = ScreenText.find(picker.getWindow().getDecorView(), BrandFamilyVehilceView.class);
        // The select-all row is switched on before any hot-brand load, so both loads below start
        // with it enabled.
        view.setBrandSelectAllShow(true);
        AllBrands hot = new AllBrands();
        hot.setName("宝马");
        hot.setLetter("B");
        // The same single hot brand is loaded twice; after the second load the "全部品牌" row must
        // still be on screen.
        for (int i = 0; i < 2; i++) {
            view.parsingHotBrandDatas(new ArrayList<>(List.of(hot)));
            StubServerRule.settle();
        }
        assertTrue(ScreenText.of(picker).toString(), ScreenText.of(picker).contains("全部品牌"));
    }

    @Test
    public void aSeriesReturnsBrandAndSeries() {
        tap("奥迪");
        tap("A4L");
        // Choosing a series finishes the picker and puts both parcelables in the result intent,
        // under brand_result and family_result.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("奥迪", ((AllBrands) result.getParcelableExtra("brand_result")).getName());
        assertEquals("A4L", ((FamilyResult) result.getParcelableExtra("family_result")).getName());
    }
}
