/*
 * A serializable data holder with no logic of its own, carrying where to fetch a patch and the
 * version and channel it produces, filled through its setters.
 */
package com.dortania.newcore.version.model;

import java.io.Serializable;

/** A patch that turns the installed APK into the target version for one channel. */
public class ApkPatch implements Serializable {
    private String patchUrl;
    private String targetVersion;
    private String targetChannel;

    public String getPatchUrl() { return patchUrl; }
    public void setPatchUrl(String patchUrl) { this.patchUrl = patchUrl; }
    public String getTargetVersion() { return targetVersion; }
    public void setTargetVersion(String targetVersion) { this.targetVersion = targetVersion; }
    public String getTargetChannel() { return targetChannel; }
    public void setTargetChannel(String targetChannel) { this.targetChannel = targetChannel; }
}
