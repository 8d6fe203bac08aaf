/*
 * Holds the valuation form as an observable bean. Brand, family, model and source are plain
 * fields, while only city name and mobile raise change events through BR ids, so only those two
 * refresh bound views when set.
 */
package com.dortania.consumerspeed.bean.request;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dortania.consumerspeed.BR;

/**
 * The sale or valuation form: car, city, mobile number and where it was sent from. The city (4)
 * and the mobile number (12) are bound to the forms.
 */
public class ValuationRequest extends BaseObservable {
    private String brand;
    private String family;
    private String model;
    private String cityName;
    private String mobile;
    private String source;

    public String getBrand() { return brand; }
    /**
     * These plain setters do not notify, so a bound view keeps the old value until something else
     * rebinds.
     */
    public void setBrand(String brand) { this.brand = brand; }
    public String getFamily() { return family; }
    public void setFamily(String family) { this.family = family; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }

    @Bindable
    public String getCityName() { return cityName; }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        // Notifies BR.cityName so views bound to getCityName re-read it; setting the same value
        // still notifies.
        notifyPropertyChanged(BR.cityName);
    }

    @Bindable
    public String getMobile() { return mobile; }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }
}
