/*
 * A data-binding observable that is also Parcelable, so a chosen vehicle can be passed between
 * screens. Only vehicleSelect notifies bound views when set; id, salesName and makeYear are plain
 * fields that bound views see only when the binding refreshes.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import weight.ttpc.com.weight.BR;

/** A model (vehicle) of a series, with its year; selection is bound. */
public class VehicleResult extends BaseObservable implements Parcelable {
    private int id;
    private String salesName;
    private String makeYear;
    private boolean vehicleSelect;

    @Bindable
    public boolean isVehicleSelect() {
        return vehicleSelect;
    }

    public void setVehicleSelect(boolean vehicleSelect) {
        this.vehicleSelect = vehicleSelect;
        // Notifies the binding, so that views bound to vehicleSelect redraw.
        notifyPropertyChanged(BR.vehicleSelect);
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSalesName() { return salesName; }
    public void setSalesName(String salesName) { this.salesName = salesName; }
    public String getMakeYear() { return makeYear; }
    public void setMakeYear(String makeYear) { this.makeYear = makeYear; }

    public VehicleResult() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; the two must change together.
     */
    protected VehicleResult(Parcel in) {
        id = in.readInt();
        salesName = in.readString();
        makeYear = in.readString();
        vehicleSelect = in.readByte() != 0;
    }

    public static final Creator<VehicleResult> CREATOR = new Creator<VehicleResult>() {
        @Override
        public VehicleResult createFromParcel(Parcel in) {
            return new VehicleResult(in);
        }

        @Override
        public VehicleResult[] newArray(int size) {
            return new VehicleResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(salesName);
        dest.writeString(makeYear);
        // Written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (vehicleSelect ? 1 : 0));
    }
}
