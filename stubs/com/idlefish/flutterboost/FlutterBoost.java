package com.idlefish.flutterboost;

/**
 * Stand-in for FlutterBoost (no registry serves it), under the shrunk names its callers use: f is
 * the instance, g opens a Flutter page. No Flutter engine is bundled, so it keeps the page it was
 * asked to open.
 */
public class e0 {
    private static final e0 INSTANCE = new e0();
    private i0 lastOpened;

    public static e0 f() {
        return INSTANCE;
    }

    public void g(i0 options) {
        lastOpened = options;
    }

    public i0 lastOpened() {
        return lastOpened;
    }
}
