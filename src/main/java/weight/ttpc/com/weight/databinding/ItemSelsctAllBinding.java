/*
 * Abstract base of the select-all row binding, holding the bound text view and the SelectAllItemVM
 * that subclasses read when binding.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.widget.carBrandFamilyVehicle.SelectAllItemVM;

public abstract class ItemSelsctAllBinding extends ViewDataBinding {
    @NonNull
    public final TextView selectAllText;
    @Bindable
    protected SelectAllItemVM mViewModel;

    /**
     * The local field count goes straight to ViewDataBinding, and selectAllText is the view a
     * subclass found in the layout.
     */
    protected ItemSelsctAllBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView selectAllText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllText = selectAllText;
    }
}
