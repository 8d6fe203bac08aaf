/*
 * Supplies the ids and key the share module's three share targets need.
 */
package com.dortania.module_share.image;

public interface ShareConfig{

    /*QQ AppId*/
    String getQqAppId();

    /*微信 AppId*/
    String getWxAppId();

    /*微博 AppKey*/
    String getWbAppKey();
}
