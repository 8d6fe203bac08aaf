/*
 * Holds two strings, app and version, which only the setters write; the class itself offers no way
 * to read them back.
 */
package com.dortania.core.cores.bean.request;

/** The old framework's version query. */
public class CoreVersionRequest {
    private String app;
    private String version;

    public void setApp(String app) { this.app = app; }
    public void setVersion(String version) { this.version = version; }
}
