/*
 * Declares the views of the brand, family and vehicle picker: three RecyclerViews, a
 * LetterListView, a container view and a text view. It also holds the bindable
 * BrandFamilyVehilceView that LayoutBrandFamilyVehicleBindingImpl reads when it binds the lists,
 * and its constructor only stores the view references the subclass resolves.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortania.widget.carBrandFamilyVehicle.BrandFamilyVehilceView;
import com.dortania.widget.carBrandFamilyVehicle.LetterListView;

abstract public class LayoutBrandFamilyVehicleBinding extends ViewDataBinding {
    @NonNull public final RecyclerView brandList;
    @NonNull public final RecyclerView familyList;
    @NonNull public final LetterListView letterList;
    @NonNull public final View listContainer;
    @NonNull public final TextView brandShowText;
    @NonNull public final RecyclerView vehicleList;

    /**
     * Written by setBrandFamilyView in the subclass and read by its executeBindings; a null value
     * binds all three lists with no items.
     */
    @Bindable protected BrandFamilyVehilceView brandFamilyView;

    /**
     * Parameter names differ from the fields they fill: recyclerView2 becomes brandList,
     * recyclerView3 familyList, contentBackGround listContainer and recyclerView vehicleList.
     */
    protected LayoutBrandFamilyVehicleBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, RecyclerView recyclerView2,
                                              RecyclerView recyclerView3, LetterListView letterListView, View contentBackGround, TextView textView, RecyclerView recyclerView) {
        super(dataBindingComponent, view, localFieldCount);
        this.brandList = recyclerView2;
        this.familyList = recyclerView3;
        this.letterList = letterListView;
        this.listContainer = contentBackGround;
        this.brandShowText = textView;
        this.vehicleList = recyclerView;
    }

    public abstract void setBrandFamilyView(@Nullable BrandFamilyVehilceView brandFamilyView);
}
