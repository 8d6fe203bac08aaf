/*
 * Serializable holder of city choices: the located city, an array of nearby city names and the
 * full list of CityBeanResult entries.
 */
package com.dortania.consumerspeed.bean.result;

import java.io.Serializable;
import java.util.List;

public class CityListResult implements Serializable {
    private String gpsCity;     //定位城市
    /**
     * This is a plain array; the getter returns the same array object, so changes a caller makes
     * to it show up here.
     */
    private String[] nearbycity; //附近城市
    private List<CityBeanResult> allcity; //所有城市

    public List<CityBeanResult> getAllcity() {
        return allcity;
    }

    public String getGpsCity() {
        return gpsCity;
    }

    public String[] getNearbycity() {
        return nearbycity;
    }

    public void setAllcity(List<CityBeanResult> allcity) {
        this.allcity = allcity;
    }

    public void setGpsCity(String gpsCity) {
        this.gpsCity = gpsCity;
    }

    public void setNearbycity(String[] nearbycity) {
        this.nearbycity = nearbycity;
    }
}
