/*
 * View model for one brand row in the letter-grouped list: tapping the brand picture or the name
 * posts this row's model to modelLiveData, and each id that arrives on clickIdLiveData sets the
 * model's brand-selected flag to whether it equals this row's id.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.databinding.ItemLetterListLayoutBinding;

public class BrandSelectItemVM extends BusinessBaseItemVM<AllBrands, ItemLetterListLayoutBinding> {

    public final ObservableBoolean showLine = new ObservableBoolean(true);

    public BrandSelectItemVM() {
    }

    @Override
    public void onViewBind() {
        super.onViewBind();
        // The observer is tied to the owner from setLifecycleOwner, so that owner must be set
        // before this item is bound.
        getClickIdLiveData().observe(getLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getModel().setBrandSelect(integer == getModel().getId());
            }
        });
    }

    public void onClick(View view) {
        if (view.getId()==R.id.brand_pic_iv || view.getId()==R.id.name_tv){
            getModelLiveData().postValue(getModel());
        }
    }
}
