/*
 * Plain holder of start-up settings: push timing and switch, server and patch addresses, version
 * numbers for the privacy terms and the city data, and several flags and strings. Every field has
 * only a getter and a setter with no checks, so object fields stay null and numbers stay 0 until
 * they are set.
 */
package com.dortania.consumerspeed.bean.result;

public class AppInitInfo {
    /**
     * A long with no unit stated here; the setter stores it as given.
     */
    private long delayedTime;  //延时
    private int pushCycle;    //推送时间片时长
    /**
     * An int flag, not a boolean; no check on its range is made here.
     */
    private int pushSwitch;  //推送总开关
    private String pushURL;  //推送服务器地址
    private String uploadURL;//上传文件服务器地址

    private String interfaceURL;//正式接口地址

    private String host;

    /**
     * Paired with patchUrl and stored as a plain string; nothing in this class checks the patch
     * against it.
     */
    private String md5;// patch md5
    private String patchUrl; //热修复 patch

    private String privacyVersion; //隐私协议版本号

    /**
     * An int, unlike privacyVersion and targetVersion, which are strings, so the two kinds of
     * version are compared differently.
     */
    private int  cityVersion;   //城市 版本号

    /**
     * The notice URL accessors come before their field; the field is declared further down.
     */
    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    private String noticeUrl   ;//公告

    public int getLogout() {
        return logout;
    }

    public void setLogout(int logout) {
        this.logout = logout;
    }

    /**
     * 获取城市版本号
     */
    public int getCityVersion() {
        return cityVersion;
    }


    /**
     * An int flag read through getLogout; it is 0 when it has not been set.
     */
    private int  logout;   //退出登录

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * These are kept as raw strings with no format check or parsing in this class.
     */
    private String startTime;
    private String endTime;

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    private String telPhone;


    public void setCityVersion(int cityVersion) {
        this.cityVersion = cityVersion;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }


    /**
     * Target version and channel are strings; they have getters and setters and no other logic.
     */
    private String targetVersion;//目标版本号
    private String targetChannel;//目标 渠道
    /**
     * An int rather than a boolean, so callers compare it with a number; the getter keeps the is
     * prefix while returning an int.
     */
    private int isShareEnabled ;       //是否允许分享
    private String wxmarket;

    public String getWxmarket() {
        return wxmarket;
    }

    public void setWxmarket(String wxmarket) {
        this.wxmarket = wxmarket;
    }

    public int getIsShareEnabled() {
        return isShareEnabled;
    }

    public void setIsShareEnabled(int isShareEnabled) {
        this.isShareEnabled = isShareEnabled;
    }

    public long getDelayedTime() {
        return delayedTime;
    }

    public int getPushCycle() {
        return pushCycle;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    public String getPushURL() {
        return pushURL;
    }



    public String getUploadURL() {
        return uploadURL;
    }

    public String getInterfaceURL() {
        return interfaceURL;
    }

    public String getMd5() {
        return md5;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getTargetChannel() {
        return targetChannel;
    }

    public void setDelayedTime(long delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setPushCycle(int pushCycle) {
        this.pushCycle = pushCycle;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public void setPushURL(String pushURL) {
        this.pushURL = pushURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public void setInterfaceURL(String interfaceURL) {
        this.interfaceURL = interfaceURL;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setTargetChannel(String targetChannel) {
        this.targetChannel = targetChannel;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }
}
