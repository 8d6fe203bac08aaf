package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (the library is not served by any registry): onGranted
 * and onDenied, whose default does nothing.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> granted, boolean all);

    default void onDenied(List<String> denied, boolean never) {
    }
}
