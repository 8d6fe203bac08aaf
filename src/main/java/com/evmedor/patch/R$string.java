/*
 * Holds one int resource constant, app_name, and cannot be instantiated.
 */
package com.evmedor.patch;

public final class R$string {

    public static final int app_name = 0x7f10001b;

    private R$string() {
    }
}
