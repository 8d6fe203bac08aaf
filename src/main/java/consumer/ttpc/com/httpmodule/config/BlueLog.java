/*
 * Error-level logging that can be switched off globally through the static enabled flag.
 */
package consumer.ttpc.com.httpmodule.config;

import android.util.Log;

/** Logging of the HTTP module. */
public class BlueLog {
    public static boolean enabled = true;

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
