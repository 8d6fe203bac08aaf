/*
 * Holds a buy-car response: a page link kept in the field uRL and a list of car items. Each item
 * is a read-only record of names, age, distance, price, city, image and detail link.
 */
package com.dortania.consumerspeed.bean.result;

import java.util.ArrayList;

/** The buy-car page of a city and the cars on sale there. */
public class BuyCarUrlResult {
    private String uRL;
    private ArrayList<BuyCarItemResult> dataList;

    /**
     * The accessor pair keeps the field's spelling, as getuRL and setuRL.
     */
    public String getuRL() { return uRL; }
    public void setuRL(String uRL) { this.uRL = uRL; }
    public ArrayList<BuyCarItemResult> getDataList() { return dataList; }
    public void setDataList(ArrayList<BuyCarItemResult> dataList) { this.dataList = dataList; }

    /**
     * Items have getters only, so their int and double fields read as 0, and their strings as
     * null, when never set.
     */
    public static class BuyCarItemResult {
        private String brandName;
        private String familyName;
        private String modelName;
        private int carAge;
        private double distance;
        private double netPrice;
        private String locationCityName;
        private String imageLeft;
        private String detailLink;

        public String getBrandName() { return brandName; }
        public String getFamilyName() { return familyName; }
        public String getModelName() { return modelName; }
        public int getCarAge() { return carAge; }
        public double getDistance() { return distance; }
        public double getNetPrice() { return netPrice; }
        public String getLocationCityName() { return locationCityName; }
        public String getImageLeft() { return imageLeft; }
        public String getDetailLink() { return detailLink; }
    }
}
