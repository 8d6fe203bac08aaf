package com.dortania.widget.carBrandFamilyVehicle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import weight.ttpc.com.weight.BR;

/**
 * Family record that can be used in bindings and can be passed in a Parcel. Only the selection
 * flag notifies bound views.
 */
public class FamilyResult extends BaseObservable implements Parcelable {
    private int id;

    private String name;
    private int makeId;
    private String makeName;
    private String makeInport;
    private String inport;

    private boolean familySelect;

    @Bindable
    public boolean isFamilySelect() {
        return familySelect;
    }

    /**
     * Notifies BR.familySelect so bound views redraw the selected state. The other setters do not
     * notify anyone.
     */
    public void setFamilySelect(boolean familySelect) {
        this.familySelect = familySelect;
        notifyPropertyChanged(BR.familySelect);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getMakeInport() {
        return makeInport;
    }

    public void setMakeInport(String makeInport) {
        this.makeInport = makeInport;
    }

    public String getInport() {
        return inport;
    }

    public void setInport(String inport) {
        this.inport = inport;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. A new field must go in the same
     * position on both sides.
     */
    protected FamilyResult(Parcel in) {
        id = in.readInt();
        name = in.readString();
        makeId = in.readInt();
        makeName = in.readString();
        makeInport = in.readString();
        inport = in.readString();
        // Stored as one byte: 1 means true and 0 means false. When reading, any nonzero byte
        // counts as true.
        familySelect = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<FamilyResult> CREATOR = new Creator<FamilyResult>() {
        @Override
        public FamilyResult createFromParcel(Parcel in) {
            return new FamilyResult(in);
        }

        @Override
        public FamilyResult[] newArray(int size) {
            return new FamilyResult[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(makeId);
        dest.writeString(makeName);
        dest.writeString(makeInport);
        dest.writeString(inport);
        dest.writeByte((byte) (familySelect ? 1 : 0));
    }
}
