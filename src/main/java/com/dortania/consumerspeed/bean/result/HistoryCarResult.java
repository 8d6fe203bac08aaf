/*
 * Serializable result carrying a URL and a list of past car deals, each stored as a
 * HistoryCarDetail. Every detail value is a string, and getCityBrandText joins the city and car
 * names into a single line of text.
 */
package com.dortania.consumerspeed.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryCarResult implements Serializable {
    /**
     * The field keeps its odd casing, and the accessors follow it as getuRL and setuRL.
     */
    private String uRL;
    public String getuRL() {
        return uRL;
    }
    public void setuRL(String uRL) {
        this.uRL = uRL;
    }
    /**
     * HistoryCarDetail is a non-static inner class, so each element holds a reference to a
     * HistoryCarResult, must be created through an instance of it, and serializes that instance
     * along with itself.
     */
    private ArrayList<HistoryCarDetail> dataList;
    public ArrayList<HistoryCarDetail> getDataList() {
        return dataList;
    }
    public void setDataList(ArrayList<HistoryCarDetail> dataList) {
        this.dataList = dataList;
    }

    /**
     * 车详情 bean
     */
    public class HistoryCarDetail implements Serializable{
        private String firstPic; //第一张图
        private String brandName;  // 品牌
        private String familyName;  // 车系
        private String modelName;    //车型
        private String registerDate;  //首次上牌日期
        /**
         * Price and deal time are strings; no number parsing is done here.
         */
        private String dealPrice;   //成交价格
        private String dealTime;    //成交天数
        private String zoneName;  //城市
        private String auctionDetailUrl;   //网页url
        /**
         * A string with no unit given; it is stored as received.
         */
        private String distance;
        private String contactMan;//用户名
        private String phoneNumber;  //用户电话
        private String carAge;     //车龄

        public String getBrandName() {
            return brandName;
        }

        public String getCityBrandText(){
            // String concatenation turns null parts into the text null: zone X, brand B, family F
            // and model M give "[X] B F M", and a missing model gives "[X] B F null".
            return "[" + getZoneName() + "] " + getBrandName() + " " + getFamilyName() + " " + getModelName();
        }
        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public String getAuctionDetailUrl() {
            return auctionDetailUrl;
        }

        public void setAuctionDetailUrl(String auctionDetailUrl) {
            this.auctionDetailUrl = auctionDetailUrl;
        }

        public String getFirstPic() {
            return firstPic;
        }

        public void setFirstPic(String firstPic) {
            this.firstPic = firstPic;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getContactMan() {
            return contactMan;
        }

        public void setContactMan(String contactMan) {
            this.contactMan = contactMan;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCarAge() {
            return carAge;
        }

        public void setCarAge(String carAge) {
            this.carAge = carAge;
        }
    }


}
