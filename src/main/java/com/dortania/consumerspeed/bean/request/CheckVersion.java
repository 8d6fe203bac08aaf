/*
 * Carries the version-check request as three strings fixed at construction. With final fields and
 * no setters, an instance never changes after it is built.
 */
package com.dortania.consumerspeed.bean.request;

/**
 * The version check: the device, the app and the installed version.
 */
public class CheckVersion {
    private final String deviceId;
    private final String app;
    private final String version;

    public CheckVersion(String deviceId, String app, String version) {
        this.deviceId = deviceId;
        this.app = app;
        this.version = version;
    }

    public String getDeviceId() { return deviceId; }
    public String getApp() { return app; }
    public String getVersion() { return version; }
}
