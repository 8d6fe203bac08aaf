/*
 * Holds one count as a String, not a number, so callers have to parse it before doing arithmetic.
 */
package com.dortania.consumerspeed.bean.result;

public class NumberResult {
    private String signCount;

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }
}
