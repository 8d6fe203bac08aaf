/*
 * Connects a BrandFamilyVehilceView to three RecyclerViews. The brand, family and vehicle lists
 * each get an adapter built from the view's ObservableList and OnItemBind. Each list is watched in
 * its own slot (0 brand, 1 family, 2 vehicle), and a whole-list change sets bit 1, 2 or 4. A new
 * view sets bit 8 and invalidateAll sets bit 16. executeBindings takes and clears the bits and
 * rebinds only the lists whose mask meets a set bit, so one list changing leaves the other two
 * adapters untouched.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortania.newcore.binding.bindingadapter.recyclerview.BindingRecyclerViewAdapters;
import com.dortania.widget.carBrandFamilyVehicle.BrandFamilyVehilceView;
import com.dortania.widget.carBrandFamilyVehicle.LetterListView;
import com.dortania.widget.source.autolayout.AutoRelativeLayout;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;

public class LayoutBrandFamilyVehicleBindingImpl extends LayoutBrandFamilyVehicleBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    @NonNull private final AutoRelativeLayout crlRoot;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // These views have no binding expressions but are still fetched by id into fixed slots to
        // fill the base fields: 4 brandShowText, 5 letterList and 6 listContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_brand_show_key, 4);
        sViewsWithIds.put(R.id.llv_brands_letters, 5);
        sViewsWithIds.put(R.id.lv_view, 6);
    }

    public LayoutBrandFamilyVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 for the root, 1 to 3 for the lists found by tag, and 4 to 6 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutBrandFamilyVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 brandList, 2 familyList and 3 vehicleList; the count 3 matches the three
        // watched ObservableLists.
        super(bindingComponent, root, 3, (RecyclerView) bindings[1], (RecyclerView) bindings[2], (LetterListView) bindings[5], (View) bindings[6], (TextView) bindings[4], (RecyclerView) bindings[3]);
        // Only the views found by tag have their tags cleared; the id-mapped slots 4 to 6 are left
        // alone.
        this.brandList.setTag((Object) null);
        this.familyList.setTag((Object) null);
        this.crlRoot = (AutoRelativeLayout) bindings[0];
        this.crlRoot.setTag((Object) null);
        this.vehicleList.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in all three list masks (25, 26, 28), so the first pass sets every adapter.
            this.dirtyFlags = 16L;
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
            this.setBrandFamilyView((BrandFamilyVehilceView) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setBrandFamilyView(@Nullable BrandFamilyVehilceView brandFamilyVehilceView) {
        this.brandFamilyView = brandFamilyVehilceView;
        synchronized (this) {
            // Bit 8 is in all three masks, so replacing the view re-registers and rebinds all
            // three lists.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onBrandItemsChanged((ObservableList) object, fieldId);
            case 1:
                return this.onFamilyItemsChanged((ObservableList) object, fieldId);
            case 2:
                return this.onVehicleItemsChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBrandItemsChanged(final ObservableList items, int fieldId) {
        // Returning true schedules executeBindings; bit 1 reaches only mask 25, so only brandList
        // is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }


    private boolean onFamilyItemsChanged(final ObservableList items, int fieldId) {
        // Bit 2 reaches only mask 26, so only familyList is rebound.
        if(fieldId == BR._all){
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

    private boolean onVehicleItemsChanged(final ObservableList items, int fieldId) {
        // Bit 4 reaches only mask 28, so only vehicleList is rebound.
        if(fieldId == BR._all){
            synchronized (this) {
                this.dirtyFlags |= 4L;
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
            // The snapshot is taken and cleared under the lock, so changes flagged during binding
            // start a new pass.
            this.dirtyFlags = 0L;
        }

        OnItemBind brandOnItemBind = null;
        ObservableList brandItems = null;
        ObservableList familyItems = null;
        OnItemBind familyOnItemBind= null;
        ObservableList vehicleItems = null;
        OnItemBind vehicleOnItemBind = null;
        // Read once so all three lists are bound from the same view.
        BrandFamilyVehilceView brandFamilyView = this.brandFamilyView;

        // 31 covers every bit, so this test passes whenever anything is pending.
        if ((dirtyFlags & 31L) != 0L) {
            if((dirtyFlags & 28L) != 0L){
                if (brandFamilyView != null) {
                    vehicleOnItemBind = brandFamilyView.vehicleOnItemBind;
                    vehicleItems = brandFamilyView.vehicleItems;
                }
                // With a null view this registers null, which stops watching the previous vehicle
                // list.
                this.updateRegistration(2, vehicleItems);
            }

            if((dirtyFlags & 25L) != 0L){
                if (brandFamilyView != null) {
                    brandOnItemBind = brandFamilyView.brandOnItemBind;
                    brandItems = brandFamilyView.brandItems;
                }
                // Brand items are watched in slot 0, matching onBrandItemsChanged.
                this.updateRegistration(0, brandItems);
            }

            if((dirtyFlags & 26L) != 0L){
                if (brandFamilyView != null) {
                    familyItems = brandFamilyView.familyItems;
                    familyOnItemBind = brandFamilyView.familyOnItemBind;
                }
                this.updateRegistration(1, familyItems);
            }
        }

        if((dirtyFlags & 25L) != 0L){
            // Example: a brand list change sets bit 1; 1 & 25 is 1, while 1 & 26 and 1 & 28 are 0,
            // so only brandList gets a new adapter.
            BindingRecyclerViewAdapters.setAdapter(this.brandList, null, BindingRecyclerViewAdapters.toItemBinding(brandOnItemBind), brandItems,null, null, null);
        }

        if ((dirtyFlags & 26L) != 0L) {
            // Mask 26 is bits 2, 8 and 16.
            BindingRecyclerViewAdapters.setAdapter(this.familyList, null, BindingRecyclerViewAdapters.toItemBinding(familyOnItemBind), familyItems,null, null, null);
        }

        if((dirtyFlags & 28L) != 0L){
            // Mask 28 is bits 4, 8 and 16.
            BindingRecyclerViewAdapters.setAdapter(this.vehicleList, null, BindingRecyclerViewAdapters.toItemBinding(vehicleOnItemBind), vehicleItems, null,null, null);
        }
    }
}
