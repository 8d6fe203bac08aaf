/*
 * Serializable holder for a version-check reply: the newest version string with its description
 * and download link, several server URLs, push switch and cycle values, an untyped init payload
 * and a suggestion level. All fields are read and written through plain getters and setters, which
 * store whatever they are given without checks.
 */
package com.dortania.core.cores.bean.response;

import java.io.Serializable;

public class CoreVersionInfoResponse implements Serializable{

  /**
   * The levels run from 1, the strongest, to 4. suggestionLevel defaults to 0, which matches none
   * of them, and its setter accepts any int.
   */
  public static final int LEVEL_MUST = 1;//强制更新
  public static final int LEVEL_RECOMMEND = 2;//推荐更新
  public static final int LEVEL_CAN_IGNORE = 3;//可忽略
  public static final int LEVEL_NONE = 4;//没得提醒

  private int pushSwitch;
  private int pushCycle;
  private String pushURL;
  private String scoreUrl;
  private String interfaceURL;
  private String uploadURL;
  /**
   * version and downloadUrl start as empty strings, so on an instance whose setters were never
   * called they return "" while the other strings return null.
   */
  private String version = "";
  private String description;
  private String downloadUrl = "";
  private Object appInitInfo;
  private int suggestionLevel;
  public CoreVersionInfoResponse() {
  }

  public Object getAppInitInfo() {
    return appInitInfo;
  }

  public String getDescription() {
    return description;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getInterfaceURL() {
    return interfaceURL;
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

  public String getScoreUrl() {
    return scoreUrl;
  }

  public int getSuggestionLevel() {
    return suggestionLevel;
  }

  public String getUploadURL() {
    return uploadURL;
  }

  public String getVersion() {
    return version;
  }

  public void setAppInitInfo(Object appInitInfo) {
    this.appInitInfo = appInitInfo;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setInterfaceURL(String interfaceURL) {
    this.interfaceURL = interfaceURL;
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

  public void setScoreUrl(String scoreUrl) {
    this.scoreUrl = scoreUrl;
  }

  public void setSuggestionLevel(int suggestionLevel) {
    this.suggestionLevel = suggestionLevel;
  }

  public void setUploadURL(String uploadURL) {
    this.uploadURL = uploadURL;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
