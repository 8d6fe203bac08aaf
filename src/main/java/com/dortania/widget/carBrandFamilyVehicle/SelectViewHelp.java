/*
 * Helper in front of a BrandFamilyVehilceView for picking a brand, a family and a vehicle. Callers
 * store the preselected ids and flags with setSelectIdBeforClick. startRequest then installs the
 * ViewCallBack, passes those values to the view and asks the host for hot brands. Data the host
 * fetches comes back through the set*Response methods, and each one forwards to the view's
 * matching parsing method.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class SelectViewHelp {
    private BrandFamilyVehilceView rootView;

    /**
     * -1 means nothing is preselected; these keep their defaults unless setSelectIdBeforClick is
     * called before startRequest.
     */
    private int brandSelectId = -1;
    private int familySelectId = -1;
    private int vehicleSelectId = -1;

    private boolean brandSelectOther = true;
    private boolean familySelectOther = true;
    private boolean vehicleSelectOther = true;

    /**
     * Values for setViewType; saveSelectId treats TYPE_BRANDFAMILY as the case where the vehicle
     * level is hidden.
     */
    public static final int TYPE_BRANDFAMILY = 1;
    public static final int TYPE_BRANDFAMILYVEHICLE = 2;

    public SelectViewHelp(BrandFamilyVehilceView view) {
        this.rootView = view;
    }

    /**
     * The callback is put on the view first, so it is already in place when startWithIDs runs and
     * when the host answers requestHot.
     */
    public void startRequest(ViewCallBack viewCallBack) {
        rootView.callBack = viewCallBack;
        rootView.startWithIDs(brandSelectId, brandSelectOther, familySelectId, familySelectOther, vehicleSelectId, vehicleSelectOther);
        viewCallBack.requestHot();
    }

    /**
     * Writes the view's current selections into the given bundle under fixed keys and returns that
     * same bundle, so the bundle must not be null.
     */
    public Bundle saveSelectId(Bundle bundle) {
        bundle.putInt("brandSelectedId", rootView.brandSelectedId);
        bundle.putInt("familySelectedId", rootView.familySelectedId);
        bundle.putInt("vehicleSelectedId", rootView.vehicleSelectedId);
        bundle.putBoolean("is_hide_vehicle", rootView.viewType==TYPE_BRANDFAMILY);
        return bundle;
    }

    public void setBrandSelectAllItemShow(boolean isShow) {
        rootView.setBrandSelectAllShow(isShow);
    }

    public void setBrandSelectAllItemShow(boolean isShow, String name, int drawable) {
        rootView.setBrandSelectAllShow(isShow, name, drawable);
    }

    public void setFamilySelectAllItemShow(boolean isShow) {
        rootView.setFamilySelectAllShow(isShow);
    }

    public void setFamilySelectAllItemShow(boolean isShow, String name, int drawable) {
        rootView.setFamilySelectAllShow(isShow, name, drawable);
    }

    public void setVehicleSelectAllItemShow(boolean isShow) {
        rootView.setVehicleSelectAllShow(isShow);
    }

    public void setVehicleSelectAllItemShow(boolean isShow, String name, int drawable) {
        rootView.setVehicleSelectAllShow(isShow, name, drawable);
    }

    /**
     * Leaves the three Other flags unchanged, so they keep their earlier values or the default
     * true.
     */
    public void setSelectIdBeforClick(int brandSelectId, int familySelectId, int vehicleSelectId) {
        this.brandSelectId = brandSelectId;
        this.familySelectId = familySelectId;
        this.vehicleSelectId = vehicleSelectId;
    }

    public void setSelectIdBeforClick(int brandSelectId, boolean brandSelectOther, int familySelectId, boolean familySelectOther, int vehicleSelectId, boolean vehicleSelectOther) {
        this.brandSelectOther = brandSelectOther;
        this.familySelectOther = familySelectOther;
        this.vehicleSelectOther = vehicleSelectOther;
        setSelectIdBeforClick(brandSelectId, familySelectId, vehicleSelectId);
    }

    public void setHotResponse(ArrayList<AllBrands> arr) {
        rootView.parsingHotBrandDatas(arr);
    }

    public void setBrandResponse(ArrayList<AllBrands> arr) {
        rootView.parsingBrandDatas(arr);
    }

    public void setFamilyResponse(ArrayList<FamilyResult> arr) {
        rootView.parsingFamilyDatas(arr);
    }

    public void setVehicleResponse(ArrayList<VehicleResult> arr) {
        rootView.parsingVehicleDatas(arr);

    }

    public void setViewType(int type) {
        rootView.viewType = type;
    }

    public void resetAll() {
        rootView.resetAll();
    }

    public void setIsNeedPosition(boolean brand, boolean family, boolean vehicle) {
        rootView.setIsNeedPosition(brand, family, vehicle);
    }

    /**
     * Implemented by the host, which fetches the hot, brand, family and vehicle lists on request,
     * supplies the lifecycle owner and receives the final selection through selectResult.
     */
    public interface ViewCallBack {
        void requestHot();

        void requestBrand();

        void requestFamily(int brandId);

        void requestVechicle(int familyId);

        LifecycleOwner getLifecycleOwner();

        void selectResult(Bundle selectBundle);
    }
}
