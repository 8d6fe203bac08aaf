package e.c.a;

import java.util.List;

/** Stand-in for the holder of OnPermissionCallback's default onDenied, which does nothing. */
public class d_2 {
    public static void a(e_2 callback, List<String> denied, boolean never) {
    }
}
