package com.idlefish.flutterboost;

/**
 * Stand-in for FlutterBoost (no registry serves it): instance() is the instance, open opens a
 * Flutter page. No Flutter engine is bundled, so it keeps the page it was asked to open.
 */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterBoostRouteOptions lastOpened;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void open(FlutterBoostRouteOptions options) {
        lastOpened = options;
    }

    public FlutterBoostRouteOptions lastOpened() {
        return lastOpened;
    }
}
