package e.c.a;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (OnPermissionCallback; the library is not served by any
 * registry): a = granted, b = denied.
 */
public interface e_2 {
    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
        d_2.a(this, denied, never);
    }
}
