/*
 * Builds the share payload each platform asks for, with a fresh ShareData per call. The
 * constructor's shareType chooses between two sets of texts and targets. 1 selects the car-selling
 * title and the site home page, and any other value selects the car-valuation title and the
 * evaluation page. The link, QQ zone, Weibo and WeChat payloads use share type 0, while WeChat
 * Moments uses type 2 and carries a mini-program path.
 */
package com.dortania.consumerspeed.app;

import com.dortania.module_share.model.ShareData;
import com.dortania.module_share.model.ShareDataSource;

import java.util.ArrayList;

public class ShareInfoProvider implements ShareDataSource {
    /**
     * Only the value 1 is tested, so 0, 2 or any other number all take the second branch of each
     * conditional.
     */
    private int shareType;

    public ShareInfoProvider(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public ShareData getLinkData() {
        ShareData shareData = new ShareData();
        // Title and summary are the same string here, unlike the QQ zone, Weibo and WeChat
        // payloads, which pair a short title with a longer summary.
        shareData.setTitle(shareType == 1 ? "示例平台 高价卖车平台" : "示例平台 看看您的爱车值多少钱");
        shareData.setSummary(shareType == 1 ? "示例平台 高价卖车平台" : "示例平台 看看您的爱车值多少钱");
        shareData.setAppName("示例平台");
        shareData.setImageUrl("https://cdn01.cars-cdn.example/appimages/cons4636/jisu_logo.png");
        shareData.setShareType(0);
        shareData.setTargetUrl(shareType == 1 ? "https://m.cars.example/" : "https://m.cars.example/shanghai/pinggu/");
        return shareData;
    }

    @Override
    public ShareData getQqData() {
        // Only the target URL is set, so title, summary and image keep whatever ShareData holds by
        // default.
        ShareData shareData = new ShareData();
        shareData.setTargetUrl(shareType == 1 ? "https://m.cars.example/" : "https://m.cars.example/shanghai/pinggu/");
        return shareData;
    }

    @Override
    public ShareData getQzoneData() {
        ShareData shareData = new ShareData();
        shareData.setTitle(shareType == 1 ? "示例平台高价卖车" : "示例平台二手车估价");
        shareData.setSummary(shareType == 1 ? "免费上门检测 全国竞价 最快一天成交" : "看看您的爱车值多少钱");
        shareData.setAppName("示例平台");
        shareData.setImageUrl("http://static.cars-cdn.example/down/app/customerapp/jisu_logo.png");
        shareData.setShareType(0);
        shareData.setTargetUrl(shareType == 1 ? "https://m.cars.example/" : "https://m.cars.example/shanghai/pinggu/");
        return shareData;
    }

    @Override
    public ShareData getWeiboData() {
        ShareData shareData = new ShareData();
        shareData.setTitle(shareType == 1 ? "示例平台高价卖车" : "示例平台二手车估价");
        shareData.setSummary(shareType == 1 ? "免费上门检测 全国竞价 最快一天成交" : "看看您的爱车值多少钱");
        shareData.setAppName("示例平台");
        shareData.setImageUrl("http://static.cars-cdn.example/down/app/customerapp/jisu_logo.png");
        shareData.setShareType(0);
        shareData.setTargetUrl(shareType == 1 ? "https://m.cars.example/" : "https://m.cars.example/shanghai/pinggu/");
        // Weibo also gets the logo as a one-element image list, in addition to imageUrl.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add("http://static.cars-cdn.example/down/app/customerapp/jisu_logo.png");
        shareData.setImageList(imageList);
        return shareData;
    }

    @Override
    public ShareData getWechatData() {
        ShareData shareData = new ShareData();
        shareData.setTitle(shareType == 1 ? "示例平台高价卖车" : "示例平台二手车估价");
        shareData.setSummary(shareType == 1 ? "免费上门检测 全国竞价 最快一天成交" : "看看您的爱车值多少钱");
        shareData.setAppName("示例平台");
        shareData.setImageUrl("https://cdn01.cars-cdn.example/appimages/cons4636/jisu_logo.png");
        shareData.setShareType(0);
        shareData.setTargetUrl(shareType == 1 ? "https://m.cars.example/" : "https://m.cars.example/shanghai/pinggu/");
        return shareData;
    }

    @Override
    public ShareData getWechatMomentsData() {
        ShareData shareData = new ShareData();
        shareData.setTitle(shareType == 1 ? "示例平台高价卖车" : "示例平台二手车估价");
        shareData.setSummary(shareType == 1 ? "示例平台高价卖车" : "示例平台二手车估价");
        shareData.setAppName("示例平台");

        // userName names the mini-program and path picks its page: index for type 1, evaluate
        // otherwise. extra and imageUrl carry the same picture URL, pic1 for type 1 and pic2
        // otherwise.
        shareData.setUserName("YOUR_MINI_PROGRAM_ID");
        shareData.setPath(shareType == 1 ? "/pages/index/index" : "/pages/evaluate/evaluate");
        shareData.setExtra(shareType == 1 ? "https://cdn01.cars-cdn.example/appimages/cons4636/jisu_share_pic1.png" :
                "https://cdn01.cars-cdn.example/appimages/cons4636/jisu_share_pic2.png");
        // Type 2 here differs from the 0 set by every other method in this class.
        shareData.setShareType(2);
        shareData.setImageUrl(shareType == 1 ? "https://cdn01.cars-cdn.example/appimages/cons4636/jisu_share_pic1.png" :
                "https://cdn01.cars-cdn.example/appimages/cons4636/jisu_share_pic2.png");

        return shareData;
    }
}
