/*
 * Keeps one lazily created instance that stores a single content string, which stays null until
 * setContent is called.
 */
package com.dortania.consumerspeed.app;

public class ShareInfoHolder {
    private static ShareInfoHolder instance;
    private String content;

    public static ShareInfoHolder getInstance() {
        if(instance == null) {
            instance = new ShareInfoHolder();
        }
        return instance;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
