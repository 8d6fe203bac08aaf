/*
 * Drives the share sheet as a user would: setup stores the privacy flag, builds the home activity,
 * clicks its share button and keeps the latest dialog in sheet, which each test then clicks
 * through. Each target is judged by what leaves the app (clipboard text, the next started Intent,
 * the message the Weibo handler last got) and by what comes back. Platform answers are fed to a
 * ShareResultListener, set either on one target's handler through record or on the manager through
 * setCallback, and that listener appends to the shared results list in arrival order. Tests that
 * need a different sheet close this one with its cancel button first.
 */
package com.dortania.module_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.app.ShareResultListener;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.module_share.listener.WechatCallbackActivity;
import com.dortania.module_share.model.BasePlatform;
import com.dortania.module_share.model.ShareData;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    /**
     * Outcome strings in arrival order. The listeners append here and the assertions compare the
     * whole list, so an extra, missing or reordered callback fails the test.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void openTheSheet() {
        // Written through CorePersistenceUtil before buildActivity, so the value is already stored
        // when setup creates the activity.
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        home.findViewById(R.id.share_image_btn).performClick();
        StubServerRule.settle();
        // getLatestDialog returns whichever dialog was shown most recently, so this runs only
        // after the click and settle. Tests that open another sheet look it up again rather than
        // reuse this field.
        sheet = ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyLinkPutsTheSellPageOnTheClipboard() {
        assertTrue(sheet.isShowing());
        // Reads all text under the dialog's decor view, so the copy label must be on screen, not
        // just in the layout.
        assertTrue(ScreenText.of(sheet.getWindow().getDecorView()).contains("复制链接"));
        sheet.findViewById(R.id.wx_dialog_fragment_link).performClick();
        // The sell tab's copy target puts the host's root page on the clipboard, compared exactly,
        // including the trailing slash.
        assertEquals("https://m.cars.example/", clipboardText());
    }

    @Test
    public void aTargetIsReportedToTheTabAndCancelCloses() {
        // No WeChat package is installed here, so this only checks that the click is reported as
        // the sell_sharewxfriend analytics event before cancel closes the sheet.
        sheet.findViewById(R.id.wx_dialog_fragment_wechat).performClick();
        StubServerRule.settle();
        assertTrue(MobclickAgent.reported().contains("event sell_sharewxfriend"));
        sheet.findViewById(R.id.wx_dialog_fragment_cancel).performClick();
        StubServerRule.settle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theValuationTabSharesItsOwnPage() {
        // Closed before switching tabs. The valuation share button opens a second sheet, which is
        // looked up afresh from getLatestDialog.
        sheet.findViewById(R.id.wx_dialog_fragment_cancel).performClick();
        home.findViewById(R.id.tab_valuation).performClick();
        home.findViewById(R.id.valuation_view_share).performClick();
        StubServerRule.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_dialog_fragment_link).performClick();
        // Same copy button, different page: the link now carries the valuation tab's path.
        assertEquals("https://m.cars.example/shanghai/pinggu/", clipboardText());
    }

    private String clipboardText() {
        // Takes the text of the primary clip's first item. If nothing was copied, getPrimaryClip
        // gives no clip and the calling test fails rather than passing silently.
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Puts a listener on the handler that ShareManager keeps for the given target number. Each
     * outcome is recorded as a string, and a failure carries the platform's error message, so a
     * missing QQ becomes "fail " followed by that message. record(3) is used before the QQ and
     * Qzone shares.
     */
    private void record(int target) {
        ShareManager.getInstance().getHandler(target).setListener(new ShareResultListener() {
            @Override
            public void onSuccess(BasePlatform platform) {
                results.add("success");
            }

            @Override
            public void onFail(BasePlatform platform) {
                results.add("fail " + platform.getErrorMsg());
            }

            @Override
            public void onCancel(BasePlatform platform) {
                results.add("cancel");
            }
        });
    }

    /**
     * Clicks one target and returns the next Intent the application started, or null if none
     * started. Each call consumes one started Intent, so consecutive shares each see their own.
     */
    private Intent shareTo(int view) {
        sheet.findViewById(view).performClick();
        StubServerRule.settle();
        return shadowOf(home.getApplication()).getNextStartedActivity();
    }

    @Test
    public void qqAndQzoneGetTheMessageAndTheirAnswerComesBack() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Robolectric's package manager now lists QQ as installed. qqMissingIsReportedAsAFailure
        // omits this step and gets no Intent.
        shadowOf(home.getPackageManager()).installPackage(qq);
        record(3);
        Intent toQq = shareTo(R.id.wx_dialog_fragment_qq);
        assertEquals("https://m.cars.example/", toQq.getStringExtra("targetUrl"));
        // Answering the started Intent on the home activity delivers the result back. The recorded
        // list shows that RESULT_OK with an empty Intent becomes success, and RESULT_CANCELED with
        // null data becomes cancel.
        shadowOf(home).receiveResult(toQq, Activity.RESULT_OK, new Intent());
        Intent toQzone = shareTo(R.id.wx_dialog_fragment_zone);
        assertEquals("示例平台高价卖车", toQzone.getStringExtra("title"));
        assertEquals("免费上门检测 全国竞价 最快一天成交", toQzone.getStringExtra("summary"));
        shadowOf(home).receiveResult(toQzone, Activity.RESULT_CANCELED, null);
        // Both answers arrive at the same handler for target 3: one from QQ and one from Qzone.
        assertEquals(Arrays.asList("success", "cancel"), results);
    }

    @Test
    public void aSingleTypeSharesThroughItsOwnPlatformAndGetsItsAnswer() {
        sheet.findViewById(R.id.wx_dialog_fragment_cancel).performClick();
        ShareData car = new ShareData();
        car.setTitle("好车推荐");
        car.setTargetUrl("https://m.cars.example/car/2001");
        // With a single type set, show shares at once without a target click. Type 6 copies the
        // car's link to the clipboard, and type 3 starts the QQ Intent directly.
        ShareManager.getInstance().setShareType(6).shareContent(car).show();
        assertEquals("https://m.cars.example/car/2001", clipboardText());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(home.getPackageManager()).installPackage(qq);
        // Here the callback is set on the manager, not on a target's handler, and the QQ result
        // still reaches it. Only onSuccess is overridden.
        ShareManager.getInstance().setCallback(new ShareResultListener() {
            @Override
            public void onSuccess(BasePlatform platform) {
                results.add("success");
            }
        });
        ShareManager.getInstance().setShareType(3).shareContent(car).show();
        Intent toQq = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("https://m.cars.example/car/2001", toQq.getStringExtra("targetUrl"));
        shadowOf(home).receiveResult(toQq, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("success"), results);
    }

    @Test
    public void qqMissingIsReportedAsAFailure() {
        record(3);
        // No QQ package is installed in this test. No Intent starts, and the handler's listener
        // gets onFail with the platform's message.
        assertNull(shareTo(R.id.wx_dialog_fragment_qq));
        assertEquals(Arrays.asList("fail QQ未安装"), results);
    }

    /** WeChat as Android would report it installed: its certificate and the SDK level it serves. */
    private void installWeChat() throws Exception {
        // The certificate is read by reflection from the SDK class's private static field, so the
        // fake package's signature equals the value the SDK itself holds.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The signature is built from the string read above. The cast to String fails if the field
        // holds another type.
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x26000000);
        shadowOf(home.getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer, sent back the way WeChat sends it, to the app's callback activity. */
    private void weChatAnswers(int errCode) {
        // The response is packed into a bundle and sent through the SDK's own MMessageActV2,
        // addressed to this app's callback activity by package and class name.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = home.getPackageName();
        args.targetClassName = WechatCallbackActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(home, args);
        // send only starts the callback activity as an Intent. Building that activity from the
        // Intent and running setup is what lets it handle the response.
        Robolectric.buildActivity(WechatCallbackActivity.class, shadowOf(home.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void weChatAndMomentsGetTheMessageAndTheirAnswerComesBack() throws Exception {
        installWeChat();
        ShareManager.getInstance().setCallback(new ShareResultListener() {
            @Override
            public void onSuccess(BasePlatform platform) {
                results.add("success");
            }

            @Override
            public void onCancel(BasePlatform platform) {
                results.add("cancel");
            }
        });
        Intent toWeChat = shareTo(R.id.wx_dialog_fragment_wechat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request is rebuilt from the started Intent's extras, so the scene, title,
        // description and webpage URL are read as the receiving app would read them.
        SendMessageToWX.Req chat = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals("示例平台高价卖车", chat.message.title);
        assertEquals("免费上门检测 全国竞价 最快一天成交", chat.message.description);
        assertEquals("https://m.cars.example/", ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);

        // The Moments button sends a mini-program object, not a webpage. The cast throws if the
        // media object has another type.
        SendMessageToWX.Req moments = new SendMessageToWX.Req(shareTo(R.id.wx_dialog_fragment_friends).getExtras());
        assertEquals("/pages/index/index.html", ((WXMiniProgramObject) moments.message.mediaObject).path);
        // ERR_OK and then ERR_USER_CANCEL reach the manager's callback as success and then cancel.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(Arrays.asList("success", "cancel"), results);
    }

    @Test
    public void weiboGetsTheWebpageMessage() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(home.getPackageManager()).installPackage(weibo);
        // Only the full-screen sheet offers Weibo; the home screen opens the short one.
        sheet.findViewById(R.id.wx_dialog_fragment_cancel).performClick();
        // Set on the shared manager before the share button is clicked again, so the sheet that
        // opens next is the full-screen one.
        ShareManager.getInstance().setFullScreen(true);
        home.findViewById(R.id.share_image_btn).performClick();
        StubServerRule.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_dialog_fragment_weibo).performClick();
        StubServerRule.settle();
        // The text joins the title and the summary, each followed by "。". The action URL is the
        // root page, and the thumbnail must be non-empty.
        WeiboMultiMessage message = WbShareHandler.getLastMessage();
        assertEquals("示例平台高价卖车。免费上门检测 全国竞价 最快一天成交。", message.textObject.text);
        assertEquals("https://m.cars.example/", message.mediaObject.actionUrl);
        assertTrue(message.mediaObject.thumbData.length > 0);
    }
}
