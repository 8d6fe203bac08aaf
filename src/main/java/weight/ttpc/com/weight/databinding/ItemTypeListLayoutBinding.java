/*
 * Abstract base for the vehicle type row binding, holding its divider, name and letter views and
 * the VehicleItemVM that subclasses bind.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.widget.carBrandFamilyVehicle.VehicleItemVM;

public abstract class ItemTypeListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView letterText;
    @Bindable
    protected VehicleItemVM viewModel;

    /**
     * Stores the three views passed in by a subclass after ViewDataBinding records the local field
     * count.
     */
    protected ItemTypeListLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View lineView, TextView nameText, TextView letterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.nameText = nameText;
        this.letterText = letterText;
    }
}
