/*
 * Static helpers with no state: getApplication uses reflection, and isEmulator only reads Build
 * fields.
 */
package consumer.ttpc.com.httpmodule.utils;

import android.app.Application;
import android.os.Build;

/** The running application, and whether this device is an emulator. */
public class EmulatorUtil {
    public static Application getApplication() throws Exception {
        // Calls the static ActivityThread.currentApplication through reflection; any reflective
        // failure reaches the caller as the declared Exception.
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    public static boolean isEmulator(Application application) {
        // String.valueOf turns a null field into "null", so lowercasing cannot throw; MODEL is
        // compared with its case kept.
        String fingerprint = String.valueOf(Build.FINGERPRINT).toLowerCase();
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("robolectric") || String.valueOf(Build.MODEL).contains("Emulator")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }
}
