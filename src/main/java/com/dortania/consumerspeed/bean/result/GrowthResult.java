/*
 * One growth entry with times, abstract, title and URL, plus two display flags.
 */
package com.dortania.consumerspeed.bean.result;

public class GrowthResult {
    /**
     * The raw time and its text form are separate strings; this class never converts one into the
     * other.
     */
    private String arriveTime;
    private String arriveTimeStr;
    private String textAbstract;
    private String title;
    private String url;
    /**
     * Both flags default to false and change only through setTop and setEnd.
     */
    private boolean isTop=false;
    private boolean isEnd=false;

    public String getArriveTime() {
        return arriveTime;
    }

    public String getArriveTimeStr() {
        return arriveTimeStr;
    }

    public String getTextAbstract() {
        return textAbstract;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setArriveTimeStr(String arriveTimeStr) {
        this.arriveTimeStr = arriveTimeStr;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setTextAbstract(String textAbstract) {
        this.textAbstract = textAbstract;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
