/*
 * Holder for one list of AllBrands entries; getList returns null until setList has been called.
 */
package com.dortania.consumerspeed.bean.result;

import com.dortania.widget.carBrandFamilyVehicle.AllBrands;

import java.util.ArrayList;

public class AllBrandsResult {
    private ArrayList<AllBrands> list;

    public ArrayList<AllBrands> getList() {
        return list;
    }

    public void setList(ArrayList<AllBrands> list) {
        this.list = list;
    }
}
