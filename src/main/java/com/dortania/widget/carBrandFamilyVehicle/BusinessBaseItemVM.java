/*
 * Base for the list-item view models. It adds to BaseItemViewModel two LiveData channels, one that
 * carries a tapped item's model outward and one that carries a selected id inward, plus a
 * lifecycle owner for observing and a stored list position. Subclasses observe clickIdLiveData in
 * onViewBind through getLifecycleOwner, so the owner must be set first. The setters let many items
 * share one channel instance.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dortania.newcore.binding.base.BaseItemViewModel;
import com.dortania.newcore.binding.base.NewCoreBaseActivity;
import com.dortania.newcore.binding.base.NewCoreBaseFragment;

public class BusinessBaseItemVM<T,R extends ViewDataBinding> extends BaseItemViewModel<T, R, NewCoreBaseActivity<?>, NewCoreBaseFragment<?>> {
    private MutableLiveData<T> modelLiveData = new MutableLiveData<T>();

    private int inItemsPosition;

    private LifecycleOwner lifecycleOwner;

    private MutableLiveData<Integer> clickIdLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    public MutableLiveData<T> getModelLiveData() {
        return modelLiveData;
    }

    public void setModelLiveData(MutableLiveData<T> modelLiveData) {
        this.modelLiveData = modelLiveData;
    }

    public MutableLiveData<Integer> getClickIdLiveData() {
        return clickIdLiveData;
    }

    /**
     * Passing the same instance to every item lets one posted id update all rows at once: rows
     * with ids 3, 5 and 7 that receive 5 mark only row 5 as selected.
     */
    public void setClickIdLiveData(MutableLiveData<Integer> clickIdLiveData) {
        this.clickIdLiveData = clickIdLiveData;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public int getInItemsPosition() {
        return inItemsPosition;
    }

    public void setInItemsPosition(int inItemsPosition) {
        this.inItemsPosition = inItemsPosition;
    }
}
