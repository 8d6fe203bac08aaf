/*
 * Holder for one list of GrowthResult entries; getList returns null until setList has been called.
 */
package com.dortania.consumerspeed.bean.result;

import java.util.List;

public class GrowthListResult {
    private List<GrowthResult> list;

    public List<GrowthResult> getList() {
        return list;
    }

    public void setList(List<GrowthResult> list) {
        this.list = list;
    }
}
