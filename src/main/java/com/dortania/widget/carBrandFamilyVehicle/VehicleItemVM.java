/*
 * View model for one vehicle row: tapping the vehicle name posts this row's VehicleResult to
 * modelLiveData, and each id on clickIdLiveData sets the row's vehicle-selected flag to whether it
 * equals this row's id.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.databinding.ItemTypeListLayoutBinding;

public class VehicleItemVM extends BusinessBaseItemVM<VehicleResult, ItemTypeListLayoutBinding> {

    public final ObservableBoolean showLine = new ObservableBoolean(true);

    public VehicleItemVM() {
    }

    @Override
    public void onViewBind() {
        super.onViewBind();
        getClickIdLiveData().observe(getLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getModel().setVehicleSelect(integer==getModel().getId());
            }
        });
    }

    /**
     * Clicks on other views inside the row are ignored.
     */
    public void onClick(View view) {
        if (view.getId()==R.id.vehicle_name_tv) {
            getModelLiveData().postValue(getModel());
        }
    }
}
