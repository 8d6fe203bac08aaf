/*
 * Attaches FlutterCorePlugin to a BinaryMessenger and talks to it from the other end, as Dart
 * would, over the flutter_core method channel and the flutter_timer message channel. call clears
 * answer, invokes the method, settles, and returns the list its Result filled in. Each test then
 * checks both the reply and its side effects: stored params, stub server requests, toasts, crash
 * log lines, analytics events, started activities and timer ticks.
 */
package com.pelnevo.flutter_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortania.consumerspeed.StubServerRule;
import com.dortania.consumerspeed.controller.more.MoreWebActivity;
import com.dortania.core.cores.utils.CoreFileUtil;
import com.umeng.analytics.MobclickAgent;

import consumer.ttpc.com.httpmodule.rsa.RsaPubHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The plugin as the Flutter engine drives it: attached to a messenger, called from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class FlutterCorePluginTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private MethodChannel dart;
    private BinaryMessenger dartSide;

    /** What the Dart side received for one call: "success", value or "error", code, message. */
    private final List<Object> answer = new ArrayList<>();

    @Before
    public void attach() {
        // The plugin is attached to messenger, while the test's channels use dartSide from
        // connect, so calls travel between two ends.
        BinaryMessenger messenger = new BinaryMessenger();
        dartSide = messenger.connect();
        new FlutterCorePlugin().onAttachedToEngine(
                new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger));
        dart = new MethodChannel(dartSide, "flutter_core");
    }

    private List<Object> call(String method, Map<String, Object> arguments) {
        // answer is shared, so it is cleared on every call. A caller holding a returned list sees
        // its contents replaced by the next call.
        answer.clear();
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer.add("success");
                answer.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer.add("error");
                answer.add(errorCode);
                answer.add(errorMessage);
            }

            @Override
            public void notImplemented() {
                answer.add("notImplemented");
            }
        });
        StubServerRule.settle();
        return answer;
    }

    /**
     * Takes alternating keys and values. An odd count throws on the missing last value, and a
     * non-String key throws ClassCastException.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void paramsAreStoredReadAndRemoved() {
        call("setParam", args("key", "flutter_city", "value", "上海"));
        // Index 1 holds the value that follows "success".
        assertEquals("上海", call("getParam", args("key", "flutter_city", "default", "")).get(1));
        call("removeParam", args("key", "flutter_city"));
        // After removeParam, the default passed in, "none", comes back.
        assertEquals("none", call("getParam", args("key", "flutter_city", "default", "none")).get(1));
        assertEquals("notImplemented", call("noSuchMethod", args()).get(0));
    }

    @Test
    public void requestAnswersTheServiceDataAndAnUnknownServiceReachesTheAppListener() {
        List<Object> numbers = call("request", args("service", 100003, "showToast", 0));
        assertEquals("success", numbers.get(0));
        // The map itself is the failure message, so a missing key shows what came back.
        assertTrue(String.valueOf(numbers.get(1)), ((Map<?, ?>) numbers.get(1)).containsKey("signCount"));

        // 404 is no business error code (-1..-9): the Dart side still gets the error, the app's listener a toast.
        assertEquals(Arrays.asList("error", "404", "未知服务 199999"), call("request", args("service", 199999)));
        assertEquals("未知服务 199999", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadPostsTheFileAndAMissingFileAnswersMinus99() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.txt");
        Files.write(file.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        List<Object> uploaded = call("upload", args("file", file.getPath()));
        assertEquals("photo.txt", ((Map<?, ?>) uploaded.get(1)).get("name"));
        // The stub server's first report is the upload request. Its multipart body must name the
        // part aFile and carry the file's bytes.
        String body = stub.server.reports().get(0).get("body");
        assertTrue(body.contains("name=\"aFile\"") && body.contains("picture bytes"));

        // A path that does not exist answers with the string "-99" at index 1.
        assertEquals("-99", call("upload", args("file", file.getPath() + ".gone")).get(1));
    }

    @Test
    public void rsaEncryptAnswersTheEncryptedFields() {
        // The public key is fetched from the stub before encrypting, and the stub's key id comes
        // back as pubId.
        RsaPubHelper.getInstance().initPubKey("https://security.example/asym/key");
        StubServerRule.settle();
        List<String> fields = new ArrayList<>();
        fields.add("13800138000");
        Map<?, ?> encrypted = (Map<?, ?>) call("rsaEncrypt", args("fields", fields)).get(1);
        assertEquals("stub-key", encrypted.get("pubId"));
        List<?> values = (List<?>) encrypted.get("fields");
        assertEquals(1, values.size());
        // This only checks that the number did not come back unchanged. The cipher text itself is
        // not compared.
        assertNotEquals("13800138000", values.get(0));
    }

    @Test
    public void reportErrorAndEventsReachTheirServices() {
        call("reportError", args("reportError", "dart error on purpose"));
        // One reportError call both appends to the crash log file and sends an analytics error
        // report.
        assertTrue(CoreFileUtil.readFileByLines(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT).contains("dart error on purpose"));
        assertTrue(MobclickAgent.reported().contains("error dart error on purpose"));

        assertEquals(true, call("mobClickAgent", args("id", "flutter_click", "value", "sell")).get(1));
        assertTrue(MobclickAgent.reported().contains("event flutter_click sell"));
    }

    @Test
    public void openPageOpensTheWebPage() {
        // params is an empty map built by args(). The started page gets the URL as its "url"
        // extra.
        assertEquals(true, call("openPage", args("url", "https://m.example/page", "params", args())).get(1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoreWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example/page", started.getStringExtra("url"));
    }

    @Test
    public void aStartedTimerTicksAndStopsOnStopTimer() {
        List<Object> ticks = new ArrayList<>();
        List<Object> replies = new ArrayList<>();
        BasicMessageChannel<Object> timer = new BasicMessageChannel<>(dartSide, "flutter_timer", null);
        // Ticks sent by the plugin arrive through this handler and are collected in order.
        timer.setMessageHandler((message, reply) -> ticks.add(message));

        // hashcode 7 names the timer for the later stop and isTimerAlive calls. With time 3, 1.1 s
        // of main looper time is enough for a tick carrying 2.
        timer.send(args("method", "startTimer", "hashcode", 7, "time", 3), replies::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(ticks.toString(), ticks.contains(2));
        timer.send(args("method", "stopTimer", "hashcode", 7), replies::add);
        int stoppedAt = ticks.size();
        // Four more seconds runs past the count of 3. An unchanged tick count, with 0 never sent,
        // shows the stop took effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(stoppedAt, ticks.size());
        assertFalse(ticks.contains(0));

        timer.send(args("method", "isTimerAlive", "hashcode", 7), replies::add);
        // Index 2 is the third reply, the answer to isTimerAlive, and it is true even after
        // stopTimer.
        assertEquals(true, replies.get(2));
    }
}
