package e.f.b;

import android.app.Activity;

/**
 * Stand-in for an unidentified shrunk initializer that the home screen calls last with itself
 * (no registry serves it); it does nothing.
 */
public class a {
    public static void a(Activity activity) {
    }
}
