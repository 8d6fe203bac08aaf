/*
 * Holds a list of stores, each a read-only record of name, address and phone number. The list
 * itself can be set and is null until then.
 */
package com.dortania.consumerspeed.bean.result;

import java.util.ArrayList;

/** The stores shown on the about page. */
public class StoreListResult {
    private ArrayList<Store> dataList;

    public ArrayList<Store> getDataList() { return dataList; }
    public void setDataList(ArrayList<Store> dataList) { this.dataList = dataList; }

    public static class Store {
        private String name;
        private String address;
        private String telPhone;

        public String getName() { return name; }
        public String getAddress() { return address; }
        public String getTelPhone() { return telPhone; }
    }
}
