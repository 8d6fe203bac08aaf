/*
 * Pairs a growth list and a store list into one result; both are set in the constructor and can be
 * replaced through the setters.
 */
package com.dortania.consumerspeed.bean.result;

public class AboutUsResult {
    private GrowthListResult course;
    private StoreListResult store;

    public AboutUsResult(GrowthListResult course,StoreListResult store){
        this.course=course;
        this.store=store;
    }

    public GrowthListResult getCourse() {
        return course;
    }

    public StoreListResult getStore() {
        return store;
    }

    public void setCourse(GrowthListResult course) {
        this.course = course;
    }

    public void setStore(StoreListResult store) {
        this.store = store;
    }
}
