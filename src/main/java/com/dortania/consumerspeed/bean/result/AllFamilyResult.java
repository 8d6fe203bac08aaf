/*
 * Holder for one list of FamilyResult entries; getList returns null until setList has been called.
 */
package com.dortania.consumerspeed.bean.result;

import com.dortania.widget.carBrandFamilyVehicle.FamilyResult;

import java.util.ArrayList;

public class AllFamilyResult {
    private ArrayList<FamilyResult> list;

    public ArrayList<FamilyResult> getList() {
        return list;
    }

    public void setList(ArrayList<FamilyResult> list) {
        this.list = list;
    }
}
