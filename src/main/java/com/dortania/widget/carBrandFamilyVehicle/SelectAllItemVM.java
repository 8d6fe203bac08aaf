/*
 * View model for a select-all row: a click toggles the select flag and posts the new value on
 * selectkLiveData, and the allSelect binding adapter colors the row's text from that flag.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import weight.ttpc.com.weight.databinding.ItemSelsctAllBinding;

public class SelectAllItemVM extends BusinessBaseItemVM<Object, ItemSelsctAllBinding> {
    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<Boolean> select = new ObservableField<Boolean>(false);

    private MutableLiveData<Boolean> selectkLiveData = new MutableLiveData<Boolean>();

    public SelectAllItemVM() {
    }

    @Override
    public void onViewBind() {
        super.onViewBind();
    }
    

    public void setName(String nameS) {
        this.name.set(nameS);
    }

    public MutableLiveData<Boolean> getSelectkLiveData() {
        return selectkLiveData;
    }

    void setSelect(boolean select){
        this.select.set(select);
    }

    public void onClick(View view) {
        this.select.set(!this.select.get());
        // postValue delivers on the main thread later, and only the latest value is delivered if
        // several clicks land before it runs.
        selectkLiveData.postValue(this.select.get());
    }

    /**
     * Static, so setTextColor on any instance changes the color used by every row; zero means no
     * custom color has been set.
     */
    private static int textColor = 0;

    public void setTextColor(int color){
        textColor = color;
    }

    /**
     * With a custom color set, selected and unselected text use that same color. Only when
     * textColor is zero do the two states get different fixed colors, and a null field gets the
     * unselected color.
     */
    @BindingAdapter(value = {"allSelect"})
    public static void allSelect(TextView textview, ObservableField<Boolean> select) {
        if (select == null) {
            textview.setTextColor(Color.parseColor("#333333"));
        } else {
            if (select.get()) {
                if (textColor==0) {
                    textview.setTextColor(Color.parseColor("#1AC4E2"));
                }else {
                    textview.setTextColor(textColor);
                }
            } else  {
                if (textColor==0) {
                    textview.setTextColor(Color.parseColor("#333333"));
                }else {
                    textview.setTextColor(textColor);
                }
            }
        }
    }
}
