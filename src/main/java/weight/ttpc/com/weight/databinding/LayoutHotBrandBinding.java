/*
 * Holds the hot-brand layout's AutoGridView and title TextView, plus the bindable HotBrandVM.
 * LayoutHotBrandBindingImpl fills these fields through the constructor and reads the view model
 * when it binds the grid.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.widget.carBrandFamilyVehicle.HotBrandVM;
import com.dortania.widget.carBrandFamilyVehicle.bindGridView.AutoGridView;

abstract public class LayoutHotBrandBinding extends ViewDataBinding {
    @NonNull
    public final AutoGridView brandGrid;
    @NonNull
    public final TextView titleText;
    /**
     * Assigned by setHotBrandVM in the subclass; a null value binds the grid with no items.
     */
    @Bindable
    protected HotBrandVM hotBrandVM;

    protected LayoutHotBrandBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, AutoGridView brandGrid, TextView titleText) {
        super(dataBindingComponent, view, localFieldCount);
        this.brandGrid = brandGrid;
        this.titleText = titleText;
    }

}
