/*
 * A data-binding observable that can also travel in a Bundle or Intent as a Parcelable. Only
 * brandSelect notifies bound views when set; changes to id, name, letter or picurl are not
 * announced, so bound views show them only when the binding refreshes.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import weight.ttpc.com.weight.BR;

/** A car brand of the brand list, with its index letter and logo; selection is bound. */
public class AllBrands extends BaseObservable implements Parcelable {
    private int id;
    private String name;
    private String letter;
    private String picurl;
    private boolean brandSelect;

    @Bindable
    public boolean isBrandSelect() {
        return brandSelect;
    }

    public void setBrandSelect(boolean brandSelect) {
        this.brandSelect = brandSelect;
        // Notifies the binding, so that views bound to brandSelect, such as a highlighted cell,
        // redraw.
        notifyPropertyChanged(BR.brandSelect);
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLetter() { return letter; }
    public void setLetter(String letter) { this.letter = letter; }
    public String getPicurl() { return picurl; }
    public void setPicurl(String picurl) { this.picurl = picurl; }

    public AllBrands() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other scrambles the fields.
     */
    protected AllBrands(Parcel in) {
        id = in.readInt();
        name = in.readString();
        letter = in.readString();
        picurl = in.readString();
        brandSelect = in.readByte() != 0;
    }

    public static final Creator<AllBrands> CREATOR = new Creator<AllBrands>() {
        @Override
        public AllBrands createFromParcel(Parcel in) {
            return new AllBrands(in);
        }

        @Override
        public AllBrands[] newArray(int size) {
            return new AllBrands[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(letter);
        dest.writeString(picurl);
        // The boolean travels as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte as true.
        dest.writeByte((byte) (brandSelect ? 1 : 0));
    }
}
