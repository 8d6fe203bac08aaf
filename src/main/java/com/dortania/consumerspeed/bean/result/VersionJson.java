/*
 * Serializable description of an available app update, of related server and push settings, and of
 * an embedded patch record. The LEVEL_ constants are ints while suggestionLevel is kept as a
 * String, so a caller must parse it before comparing: "2" parses to LEVEL_RECOMMEND.
 */
package com.dortania.consumerspeed.bean.result;

import com.dortania.newcore.patchmanager.model.MobilePatch;

import java.io.Serializable;

public class VersionJson implements Serializable {
    /**
     * The levels go from 1, update required, to 4, already up to date; a larger value means a
     * weaker push to update.
     */
    public static final int LEVEL_MUST = 1;// 必须更新
    public static final int LEVEL_RECOMMEND = 2;// 建议更新
    public static final int LEVEL_CAN_IGNORE = 3;// 可以忽略
    public static final int LEVEL_NONE = 4;// 已是最新

    private MobilePatch mobilePatch;
    /**
     * These two default to the empty string rather than null, unlike the other string fields.
     */
    private String version = "", downloadUrl = "";
    private String description;// 更新提示
    /**
     * Stored as given; nothing in this class checks a download against it.
     */
    private String sha1;// APK的sha1
    private String scoreUrl;
    /**
     * The inline note covers only 1 to 3, while LEVEL_NONE is 4.
     */
    private String suggestionLevel; // 1：必须升级 ，2：建议升级 3：可以忽略

    private String interfaceURL;//正式接口

    private String uploadURL;//上传文件地址

    private String pushURL;//推送地址

    /**
     * Kept as a raw string; this class does not parse it into an AppInitInfo.
     */
    private String appInitInfo;

    private int pushCycle;//  消息推送时间片
    private int pushSwitch;//  消息推送 开关

    public String getAppInitInfo() {
        return appInitInfo;
    }

    public void setAppInitInfo(String appInitInfo) {
        this.appInitInfo = appInitInfo;
    }

    public String getPushURL() {
        return pushURL;
    }

    public void setPushURL(String pushURL) {
        this.pushURL = pushURL;
    }



    public String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public String getInterfaceURL() {
        return interfaceURL;
    }

    public void setInterfaceURL(String interfaceURL) {
        this.interfaceURL = interfaceURL;
    }

    public String getSuggestionLevel() {
        return suggestionLevel;
    }

    public void setSuggestionLevel(String suggestionLevel) {
        this.suggestionLevel = suggestionLevel;
    }





    /**
     * An explicit no-argument constructor that leaves every field at its default.
     */
    public VersionJson() {
    }

    public String getSha1() {
        return sha1;
    }

    public MobilePatch getMobilePatch() {
        return mobilePatch;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setMobilePatch(MobilePatch mobilePatch) {
        this.mobilePatch = mobilePatch;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScoreUrl() {
        return scoreUrl;
    }

    public void setScoreUrl(String scoreUrl) {
        this.scoreUrl = scoreUrl;
    }

    public int getPushCycle() {
        return pushCycle;
    }

    public void setPushCycle(int pushCycle) {
        this.pushCycle = pushCycle;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }
}
