/*
 * Holds the empty-state layout's container and hint TextView, together with a bindable
 * SelectEmptyItemVM. LayoutSelecttabNoDataBindingImpl supplies the views and reads the view model
 * to fill in the hint.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.widget.carBrandFamilyVehicle.SelectEmptyItemVM;

abstract public class LayoutSelecttabNoDataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView hintText;
    @Bindable
    protected SelectEmptyItemVM selectEmptyVM;

    /**
     * msgLayout is the root container (slot 0 in the subclass) and hintView the hint text (slot
     * 1).
     */
    protected LayoutSelecttabNoDataBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount, LinearLayout msgLayout, TextView hintView) {
        super(dataBindingComponent, view, localFieldCount);
        this.containerLayout = msgLayout;
        this.hintText = hintView;
    }


}
