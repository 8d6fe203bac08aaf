package com.dortania.module_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet from the sell tab and its targets. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private TabHomeActivity home;
    private Dialog sheet;

    @Before
    public void openTheSheet() {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        home.findViewById(R.id.share_image_btn).performClick();
        StubServerRule.settle();
        sheet = ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyLinkPutsTheSellPageOnTheClipboard() {
        assertTrue(sheet.isShowing());
        assertTrue(ScreenText.of(sheet.getWindow().getDecorView()).contains("复制链接"));
        sheet.findViewById(R.id.wx_dialog_fragment_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.cars.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTargetIsReportedToTheTabAndCancelCloses() {
        sheet.findViewById(R.id.wx_dialog_fragment_wechat).performClick();
        StubServerRule.settle();
        assertTrue(MobclickAgent.reported().contains("event sell_sharewxfriend"));
        sheet.findViewById(R.id.wx_dialog_fragment_cancel).performClick();
        StubServerRule.settle();
        assertFalse(sheet.isShowing());
    }
}
