/*
 * Holds the hint text for an empty list, either a fixed default message or the string given to the
 * constructor.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import androidx.databinding.ObservableField;

public class SelectEmptyItemVM {
    public ObservableField<String> hint = new ObservableField<>();

    public SelectEmptyItemVM() {
        hint.set("暂无数据");
    }

    public SelectEmptyItemVM(String s) {
        hint.set(s);
    }
}
