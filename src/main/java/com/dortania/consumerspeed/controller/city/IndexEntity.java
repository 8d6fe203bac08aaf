package com.dortania.consumerspeed.controller.city;

/** One letter of the city index bar. */
public class IndexEntity {
    private String index;

    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
}
