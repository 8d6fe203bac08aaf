package com.dortania.module_share.image;

public interface ShareTextProvider{

    /*分享标题*/
    String getTitle();

    /*分享内容*/
    String getDescription();

    /*web url*/
    String getUrl();
}
