/*
 * Feeds a HotBrandVM into the brand grid: its items, adapter and item binding are passed together
 * to BindGridViewAdapter.setAdapter. The items list is watched in slot 0 (bit 1), a new view model
 * sets bit 2, and invalidateAll sets bit 4. All three bits fall in mask 7, so any of them re-reads
 * the view model and rebinds the grid; the title text has no binding and is only looked up.
 */
package weight.ttpc.com.weight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.dortania.widget.carBrandFamilyVehicle.AllBrands;
import com.dortania.widget.carBrandFamilyVehicle.HotBrandVM;
import com.dortania.widget.carBrandFamilyVehicle.bindGridView.AutoGridView;
import com.dortania.widget.carBrandFamilyVehicle.bindGridView.BindGridViewAdapter;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;

public class LayoutHotBrandBindingImpl extends LayoutHotBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AutoLinearLayout root;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is fetched into slot 2 for titleText even though nothing binds to it.
        sViewsWithIds.put(R.id.title, 2);
    }

    public LayoutHotBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 for the root, 1 for the grid and 2 for the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutHotBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the watched items list.
        super(bindingComponent, root, 1, (AutoGridView) bindings[1], (TextView) bindings[2]);
        this.brandGrid.setTag((Object) null);
        this.root = (AutoLinearLayout) bindings[0];
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 on its own is enough because mask 7 contains it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setHotBrandVM((HotBrandVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHotBrandVM(@Nullable HotBrandVM hotBrandVM) {
        this.hotBrandVM = hotBrandVM;
        synchronized (this) {
            // Bit 2 falls in mask 7, so a new view model rebinds the grid.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemsChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemsChanged(ObservableList<AllBrands> items, int fieldId) {
        // Only a whole-list change counts; returning true schedules executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HotBrandVM vm = this.hotBrandVM;
        ObservableList<AllBrands> items = null;
        BindGridViewAdapter adapter = null;
        ItemBinding itemBinding = null;

        // Each pending bit re-reads all three view-model fields and re-registers the items; with a
        // null view model everything stays null and the old list stops being watched.
        if ((dirtyFlags & 7L) != 0L) {
            if (vm != null) {
                itemBinding = vm.itemBinding;
                adapter = vm.adapter;
                items = vm.items;
            }
            this.updateRegistration(0, items);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The view model itself is passed along with its items, adapter and item binding.
            BindGridViewAdapter.setAdapter(brandGrid, vm, items, adapter, itemBinding);
        }
    }

}
