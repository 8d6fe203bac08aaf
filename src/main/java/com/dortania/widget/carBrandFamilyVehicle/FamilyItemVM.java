/*
 * View model for one car-family row: tapping the family name posts this row's FamilyResult to
 * modelLiveData, and each id on clickIdLiveData sets familySelect, which notifies the bound views,
 * to true only on the row whose id matches.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.databinding.ItemFamilyListLayoutBinding;

public class FamilyItemVM extends BusinessBaseItemVM<FamilyResult, ItemFamilyListLayoutBinding> {

    public final ObservableBoolean showLine = new ObservableBoolean(true);

    public FamilyItemVM() {
    }

    @Override
    public void onViewBind() {
        super.onViewBind();
        getClickIdLiveData().observe(getLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // getId returns int, so the Integer is unboxed and compared by value; a null
                // posted id would throw NullPointerException.
                getModel().setFamilySelect(integer == getModel().getId());
            }
        });
    }

    public void onClick(View view) {
        if (view.getId()==R.id.family_name){
            getModelLiveData().postValue(getModel());
        }
    }

    @Override
    public FamilyResult getModel() {
        return super.getModel();
    }
}
