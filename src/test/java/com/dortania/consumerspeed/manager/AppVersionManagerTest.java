/*
 * Tests the version check that the home activity runs at start, using the stub server's version
 * object, which each test edits before the request that should see it. Setup creates the
 * OkDownload provider and clears FileProvider's path cache, so downloads and content URIs use this
 * test's folders. Helpers find the update dialog by its fragment tag. awaitStarted and
 * awaitService poll the started intents and settle between tries, because downloads and checks
 * finish over several rounds. The paths covered are: no update, a recommended update, a required
 * update, a full APK download, the browser fallback, a merged patch, privacy re-consent and a
 * Tinker patch.
 */
package com.dortania.consumerspeed.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.ScreenText;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.app.AppInfo;
import com.dortania.consumerspeed.controller.TabHomeActivity;
import com.dortania.core.cores.utils.CorePersistenceUtil;
import com.dortania.core.databinding.DialogVersionBinding;
import com.dortania.newcore.patchmanager.base.PatchCueDialogActivity;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.service.TinkerPatchService;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import stubserver.StubServer;

/** The version check the home screen sends at start: the update dialog, its download, and privacy re-consent. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionManagerTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * Properties added here before a request are what that request answers with. The drawer test
     * edits it after start, then triggers a new check.
     */
    private JsonObject version;

    @Before
    public void agreed() throws Exception {
        CorePersistenceUtil.setParam("privacy_agreement_key", true);
        version = stub.server.data().getAsJsonObject("version");
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.dortania.consumerspeed.com.liulishuo.okdownload");
        // FileProvider keeps the first run's cache folder for the JVM; each test has its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, and get(null) reads it as a static field.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Builds the home activity through setup and settles, so the start-up version request has been
     * answered and any dialog is shown.
     */
    private TabHomeActivity startHome() {
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        StubServerRule.settle();
        return home;
    }

    private static View dialogView(TabHomeActivity home) {
        // The update dialog is a DialogFragment tagged UpdateFragment. This returns null when no
        // update was offered, which the up-to-date test relies on.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UpdateFragment");
        return dialog == null ? null : dialog.getView();
    }

    private static DialogVersionBinding dialog(TabHomeActivity home) {
        // Returns the data binding attached to the dialog's root view, which gives typed access to
        // updateTv and progressView.
        return DataBindingUtil.getBinding(dialogView(home));
    }

    private static TextView withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. get(0)
        // throws if nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    @Test
    public void upToDateShowsNoDialog() {
        TabHomeActivity home = startHome();
        assertNull(dialogView(home));
        // With the stub's default data no update is offered, and the installed version 1.0.8 is
        // stored under VERSION.
        assertEquals("1.0.8", CorePersistenceUtil.getParam("VERSION", ""));
    }

    @Test
    public void recommendedUpdateShowsTheDialogAndCloses() {
        version.addProperty("latest", "1.1.0");
        TabHomeActivity home = startHome();
        View dialog = dialogView(home);
        List<String> texts = ScreenText.of(dialog);
        assertTrue(texts.toString(), texts.contains("修复已知问题"));
        assertTrue(texts.toString(), texts.contains("立即更新"));
        // The dialog root's first child is the close control. It is visible for a recommended
        // update and GONE for a required one.
        View close = ((android.view.ViewGroup) dialog).getChildAt(0);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        StubServerRule.settle();
        assertNull(dialogView(home));
    }

    @Test
    public void requiredUpdateHasNoClose() {
        version.addProperty("latest", "1.1.0");
        // A minVersion equal to latest makes the update required.
        version.addProperty("minVersion", "1.1.0");
        View dialog = dialogView(startHome());
        assertEquals(View.GONE, ((android.view.ViewGroup) dialog).getChildAt(0).getVisibility());
    }

    @Test
    public void theDrawersUpdateItemDownloadsTheApkAndAsksToInstall() throws Exception {
        TabHomeActivity home = startHome();
        version.addProperty("latest", "1.1.0");
        // This is the real digest of the served APK, so the downloaded file passes the check and
        // goes on to install.
        version.addProperty("sha1", digest("SHA-1", StubServer.download("/download/consumer-speed-1.0.8.apk")));
        home.findViewById(R.id.v_update_app).performClick();
        StubServerRule.settle();
        withText(dialogView(home), "立即更新").performClick();
        // Robolectric hands out the most recently started intent first, so the settings screen
        // comes off before the installer that was started ahead of it.
        Intent allow = awaitStarted(intent -> Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction()));
        assertEquals("package:" + home.getPackageName(), allow.getDataString());
        // The installer was started just before.
        Intent install = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI means the APK is shared through FileProvider, which is why its cache is
        // cleared in setup.
        assertEquals("content", install.getData().getScheme());
        // Without the permission Android lists no unknown-sources setting for the app.
        String[] requested = home.getPackageManager().getPackageInfo(home.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
    }

    @Test
    public void aWrongSha1FallsBackToTheBrowser() {
        version.addProperty("latest", "1.1.0");
        version.addProperty("sha1", "0000000000000000000000000000000000000000");
        TabHomeActivity home = startHome();
        withText(dialogView(home), "立即更新").performClick();
        Intent browser = awaitStarted();
        // The browser gets the stub's download address as a view intent with no MIME type, unlike
        // the installer intent.
        assertEquals(stub.server.url() + "download/consumer-speed-1.0.8.apk", browser.getDataString());
        assertNull(browser.getType());
    }

    @Test
    public void aStaleApkWithAnotherSha1IsNotInstalledFromTheProgressControl() throws Exception {
        version.addProperty("latest", "1.1.0");
        version.addProperty("sha1", "0000000000000000000000000000000000000000");
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The external cache holds a file named after the app label plus _1.1.0.apk, so the dialog
        // finds an earlier download and offers to install it.
        String name = app.getApplicationInfo().loadLabel(app.getPackageManager()) + "_1.1.0.apk";
        Files.write(new File(app.getExternalCacheDir(), name).toPath(), new byte[]{1, 2, 3});
        TabHomeActivity home = startHome();
        DialogVersionBinding dialog = dialog(home);
        assertEquals("立即安装", dialog.updateTv.getText().toString());
        dialog.updateTv.performClick();
        // Installing that file falls back to the browser, because its bytes do not match the sha1
        // given.
        assertNull(awaitStarted().getType());
        // The progress control takes the same fallback and does not install the file either.
        dialog.progressView.performClick();
        Intent next = awaitStarted();
        assertEquals(stub.server.url() + "download/consumer-speed-1.0.8.apk", next.getDataString());
        assertNull(next.getType());
    }

    @Test
    public void aPatchIsMergedWithTheInstalledApkAndInstalled() throws Exception {
        version.addProperty("latest", "1.1.0");
        // Only the patch is served: the whole APK's address answers 404.
        version.addProperty("downloadUrl", "missing/consumer-speed-1.1.0.apk");
        // The sha1 is the digest of the full 1.1.0 APK, so the APK merged from the patch must
        // equal that file for the installer to be started.
        version.addProperty("sha1", digest("SHA-1", StubServer.download("/download/consumer-speed-1.1.0.apk")));
        JsonObject init = version.getAsJsonObject("appInitInfo");
        init.addProperty("patchUrl", "download/installed.apk~consumer-speed-1.1.0.apk.patch");
        init.addProperty("targetVersion", "1.0.8");
        // targetVersion and targetChannel match the running app, so the patch applies to the
        // installed APK.
        init.addProperty("targetChannel", AppInfo.getChannel());
        Path installed = Files.write(Files.createTempFile("installed", ".apk"), StubServer.download("/download/installed.apk"));
        android.content.Context app = RuntimeEnvironment.getApplication();
        // sourceDir points at a copy of the stub's installed.apk, so that file is the base the
        // patch is merged with.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.sourceDir = installed.toString();
        TabHomeActivity home = startHome();
        withText(dialogView(home), "立即更新").performClick();
        Intent install = awaitStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aNewPrivacyVersionAsksAgainAndRefusalFinishes() {
        JsonObject init = version.getAsJsonObject("appInitInfo");
        // A privacy version different from the stored one brings the consent popup back. The
        // telPhone from the same response is stored either way.
        init.addProperty("privacyVersion", "v2");
        init.addProperty("telPhone", "400-111-2222");
        TabHomeActivity home = startHome();
        assertEquals("400-111-2222", CorePersistenceUtil.getParam("telPhone", ""));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_refuse).performClick();
        StubServerRule.settle();
        assertTrue(home.isFinishing());
        // After refusal no new privacy version is stored, so the read returns its default.
        assertEquals("v0", CorePersistenceUtil.getParam("privacyVersion", "v0"));
    }

    @Test
    public void aMobilePatchIsFetchedAndAsksToRestart() throws Exception {
        JsonObject patch = new JsonObject();
        patch.addProperty("patchUrl", "download/dealer.patch");
        // The real MD5 of the served patch, so the download is kept and handed on.
        patch.addProperty("md5", digest("MD5", StubServer.download("/download/dealer.patch")));
        version.add("mobilePatch", patch);
        startHome();
        // The cue dialog is started with an explicit component, so the predicate filters on that
        // and not on the view action.
        Intent cue = awaitStarted(intent -> intent.getComponent() != null);
        assertEquals(PatchCueDialogActivity.class.getName(), cue.getComponent().getClassName());
        // Tinker's patch service gets the saved file; Android would run it, here the test does.
        Intent patching = awaitService(TinkerPatchService.class);
        String saved = TinkerPatchService.getPatchPathExtra(patching);
        assertTrue(new File(saved).exists());
        // The test runs the service itself with the recorded intent, using 0 as flags and 1 as the
        // start id.
        Robolectric.buildService(TinkerPatchService.class, patching).create().startCommand(0, 1);
        Intent reported = awaitService(DefaultTinkerResultService.class);
        // The outcome reaches DefaultTinkerResultService as the result_extra of its start intent.
        PatchResult result = (PatchResult) reported.getSerializableExtra("result_extra");
        // The stub's patch is not a Tinker patch: Tinker refuses it.
        assertEquals(saved, result.rawPatchFilePath);
        assertFalse(result.isSuccess);
    }

    @Test
    public void aPatchWithAnotherMd5IsDropped() {
        JsonObject patch = new JsonObject();
        patch.addProperty("patchUrl", "download/dealer.patch");
        patch.addProperty("md5", "00000000000000000000000000000000");
        version.add("mobilePatch", patch);
        startHome();
        StubServerRule.settle();
        // Because the MD5 does not match, nothing is started, not even the cue dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void patchCueLaterClosesAndNowRestarts() {
        PatchCueDialogActivity cue = Robolectric.buildActivity(PatchCueDialogActivity.class).setup().get();
        cue.findViewById(R.id.dialogPatchAfter).performClick();
        assertTrue(cue.isFinishing());
        // After later has finished the activity, now still runs, and it kills the process.
        cue.findViewById(R.id.dialogPatchNow).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private static Intent awaitStarted() {
        return awaitStarted(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
    }

    /**
     * Tries up to 50 rounds and settles before each read. An intent that fails the predicate is
     * consumed and lost to later calls.
     */
    private static Intent awaitStarted(Predicate<Intent> wanted) {
        for (int i = 0; i < 50; i++) {
            StubServerRule.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && wanted.test(next)) return next;
        }
        throw new AssertionError("nothing started");
    }

    /** A service started for the given class, resolved through the manifest as Android would. */
    private static Intent awaitService(Class<?> service) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            StubServerRule.settle();
            // Drains every service started so far, and stops at the first one for the wanted
            // class.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent().getClassName().equals(service.getName())) {
                    // resolveService finds the service only if the manifest declares it, so this
                    // checks the same lookup Android would do.
                    assertNotNull(app.getPackageManager().resolveService(next, 0));
                    return next;
                }
            }
        }
        throw new AssertionError(service.getName() + " not started");
    }

    private static String digest(String algorithm, byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Writes two lowercase hex digits per byte, with negative bytes formatted as unsigned; for
        // example, a byte of -1 becomes ff.
        for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
