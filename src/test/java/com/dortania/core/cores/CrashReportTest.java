/*
 * Checks the crash path. CoreCrashManager, used as the uncaught-exception handler, writes the
 * exception to the crash log file. CrashReportTask posts that file to the stub's log service and
 * deletes it only after the post succeeds. ApmReportTask posts it as an exception report. Setup
 * gives the wifi shadow a DhcpInfo, creates the crash manager and deletes any old log, so each
 * test sees only its own crash.
 */
package com.dortania.core.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.dortania.consumerspeed.StubServerRule;
import com.dortania.core.cores.net.crash.CrashReportTask;
import com.dortania.core.cores.utils.CoreCrashManager;
import com.dortania.core.cores.utils.CoreFileUtil;
import com.dortania.newcore.apm.ApmReportTask;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash log, crash report to the log service and APM report, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void noLogYet() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        CoreCrashManager.getInstance(RuntimeEnvironment.getApplication());
        CoreFileUtil.deleteFile(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT);
    }

    /** The app's handler as the JVM calls it for a thread that dies of an exception. */
    private void crash(String message) {
        // getInstance returns the manager, typed here as the handler the JVM would call.
        Thread.UncaughtExceptionHandler handler = CoreCrashManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException(message));
        } catch (RuntimeException handedOn) {
            // the platform's default handler, which would end the process, is not installed here
        }
    }

    @Test
    public void anUncaughtExceptionIsLoggedAndPostedOnTheNextStart() throws Exception {
        crash("boom on purpose");
        // The handler has written the message to the log file by the time it returns.
        assertTrue(CoreFileUtil.readFileByLines(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT).contains("boom on purpose"));

        new CrashReportTask(RuntimeEnvironment.getApplication(), "android_consumer_speed", null, null)
                .execute().get(10, TimeUnit.SECONDS);
        List<Map<String, String>> reports = stub.server.reports();
        // The first recorded report went to the log service's add path with the log text as its
        // content.
        assertEquals("/logappapi/add", reports.get(0).get("path"));
        assertTrue(reports.toString(), reports.get(0).get("content").contains("boom on purpose"));
        // After a successful post the log file is gone.
        assertFalse(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.exists());
    }

    @Test
    public void aFailedPostKeepsTheLog() throws Exception {
        crash("kept for later");
        // Points the host at a local port where the post cannot succeed, so the task ends without
        // deleting the log.
        System.setProperty("consumerspeed.host", "http://127.0.0.1:9/");
        new CrashReportTask(RuntimeEnvironment.getApplication(), "android_consumer_speed", null, null)
                .execute().get(10, TimeUnit.SECONDS);
        assertTrue(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT.exists());
        // Deleted by hand, because the failed post kept it.
        CoreFileUtil.deleteFile(CoreFileUtil.LOG_FILE_FOR_CRASH_REPORT);
    }

    @Test
    public void apmPostsAnExceptionReport() throws Exception {
        crash("apm exception");
        new ApmReportTask(RuntimeEnvironment.getApplication(), "consumer-speed", 0).execute().get(10, TimeUnit.SECONDS);
        // The report is read only after two extra rounds of settle following the task's own
        // result.
        StubServerRule.settle();
        StubServerRule.settle();
        Map<String, String> report = stub.server.reports().get(0);
        assertEquals("/apm/addExceptionEx", report.get("path"));
        // The appid passed to the task comes back as a field of the report.
        assertEquals("consumer-speed", report.get("appid"));
        assertTrue(report.get("content").contains("apm exception"));
    }
}
