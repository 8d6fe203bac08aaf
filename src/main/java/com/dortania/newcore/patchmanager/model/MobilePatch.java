/*
 * A plain serializable holder. PatchManager reads patchUrl to download and md5 to verify, while
 * patchVersion is not read there.
 */
package com.dortania.newcore.patchmanager.model;

import java.io.Serializable;

/** A hot patch offered with the version answer: where to fetch it and its MD5. */
public class MobilePatch implements Serializable {
    private String patchUrl;
    private String patchVersion;
    /**
     * Compared case-insensitively with the downloaded file's digest; null skips the check.
     */
    private String md5;

    public String getPatchUrl() { return patchUrl; }
    public void setPatchUrl(String patchUrl) { this.patchUrl = patchUrl; }
    public String getPatchVersion() { return patchVersion; }
    public void setPatchVersion(String patchVersion) { this.patchVersion = patchVersion; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
}
