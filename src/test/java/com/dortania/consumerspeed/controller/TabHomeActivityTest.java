package com.dortania.consumerspeed.controller;

import static org.junit.Assert.assertTrue;

import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.core.cores.utils.CorePersistenceUtil;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen: the sell tab filled from the backend, the tab bar and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class TabHomeActivityTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void homeShowsTheSellTabFromTheBackend() {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        List<String> texts = ScreenText.of(home);
        assertTrue(texts.toString(), texts.contains("12860"));
        assertTrue(texts.toString(), texts.contains("[上海] 大众 朗逸 2018款 1.5L 自动舒适版"));
        assertTrue(texts.toString(), texts.contains("卖车需要准备什么材料？"));
        assertTrue(texts.toString(), texts.contains("已有12860位车主在这里卖车"));
    }
}
