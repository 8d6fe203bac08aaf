/*
 * Shows the hint of a SelectEmptyItemVM in hintText. The view model's ObservableField hint is
 * watched in slot 0, so its changes set bit 1. A new model sets bit 2 and invalidateAll sets bit
 * 4. executeBindings takes and clears the bits, and because mask 7 covers all three, it re-reads
 * the hint and sets the text after any of them.
 */
package weight.ttpc.com.weight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortania.widget.carBrandFamilyVehicle.SelectEmptyItemVM;

import weight.ttpc.com.weight.BR;

public class LayoutSelecttabNoDataBindingImpl extends LayoutSelecttabNoDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both are null: there are no includes and no id-only views, so both views are found by
        // tag.
        sViewsWithIds = null;
    }

    public LayoutSelecttabNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutSelecttabNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is containerLayout in slot 0, so no separate root field is kept.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.containerLayout.setTag((Object) null);
        this.hintText.setTag((Object) null);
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
            this.setSelectEmptyVM((SelectEmptyItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectEmptyVM(@Nullable SelectEmptyItemVM selectEmptyItemVM) {
        this.selectEmptyVM = selectEmptyItemVM;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onHintChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHintChanged(ObservableField<String> hint, int fieldId) {
        // Only a whole-field change counts; returning true schedules executeBindings, which
        // re-reads the hint.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelectEmptyItemVM selectEmpty = this.selectEmptyVM;
        ObservableField observableHintField = null;
        String showEmptyHintField = null;
        if ((dirtyFlags & 7L) != 0L) {
            if (selectEmpty != null) {
                observableHintField = selectEmpty.hint;
            }

            // Re-registers slot 0 on each pass; a null model registers null, which stops watching
            // the previous hint field.
            this.updateRegistration(0, observableHintField);

            if (observableHintField != null) {
                // A missing model or hint field leaves the text null.
                showEmptyHintField = (String) observableHintField.get();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Runs for any pending bit, so a new model, a new hint value or a full invalidation
            // all refresh hintText.
            TextViewBindingAdapter.setText(this.hintText, showEmptyHintField);
        }
    }
}
