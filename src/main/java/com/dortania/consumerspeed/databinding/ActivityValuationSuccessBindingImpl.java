/*
 * Binds the valuation-success screen. It wraps a constraint-layout root that holds a toolbar, a
 * result image, two result texts and an included history-deal layout, and it passes a
 * LayoutHistoryDealVM into that include. Setting the view model marks a dirty bit and requests a
 * rebind. executeBindings later snapshots the bits, pushes the model into the include when needed
 * and runs the include's own bindings in the same pass. The include also shares this binding's
 * invalidation, pending check and lifecycle owner.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;

public class ActivityValuationSuccessBindingImpl extends ActivityValuationSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @Nullable
    private final com.dortania.consumerspeed.databinding.LayoutValuationHistoryDealBinding historyDealBinding;
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout mboundView0;

    static {
        // Six slots: the root at 0, the include at 1 and four id-tagged views at 2–5. Index 0
        // lists the include because it sits directly in the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] { "layout_valuation_history_deal" }, new int[] { 1 }, new int[] { R.layout.layout_valuation_history_deal });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.result_image, 3);
        sViewsWithIds.put(R.id.result_text, 4);
        sViewsWithIds.put(R.id.result_hint, 5);
    }

    public ActivityValuationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-slot array. The private
        // constructor then casts each entry by slot number, so these numbers must match the ones
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityValuationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dortania.widget.toolBar.CustomToolbar) bindings[2]
            );
        // The include arrives as its own binding object, and registering it as contained lets this
        // binding drive its rebinding.
        this.historyDealBinding = (com.dortania.consumerspeed.databinding.LayoutValuationHistoryDealBinding) bindings[1];
        setContainedBinding(this.historyDealBinding);
        this.mboundView0 = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and left every dirty bit set. This call
        // replaces them with the single 0x4 full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full refresh also redraws the history-deal views.
        historyDealBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (historyDealBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        if (BR.historyDealVM == variableId) {
            setLayoutHistoryDealVM((com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setValuationSuccessVM((com.dortania.consumerspeed.controller.valuation.result.ValuationSuccessVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutHistoryDealVM(@Nullable com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM LayoutHistoryDealVM) {
        this.mLayoutHistoryDealVM = LayoutHistoryDealVM;
        synchronized(this) {
            // Bit 0x1 records that the model changed. notifyPropertyChanged then tells listeners
            // on historyDealVM, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyDealVM);
        super.requestRebind();
    }
    public void setValuationSuccessVM(@Nullable com.dortania.consumerspeed.controller.valuation.result.ValuationSuccessVM ValuationSuccessVM) {
    }

    /**
     * Set the lifecycle owner.
     *
     * @param lifecycleOwner
     *     LifecycleOwner to use with the Observables bound to this View.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so observables bound inside the include follow the same owner.
        this.historyDealBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so every change report is
        // declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM layoutHistoryDealVM = mLayoutHistoryDealVM;

        // 0x5 combines the model bit 0x1 and the full-refresh bit 0x4. After construction the
        // flags are 0x4, and 0x4 & 0x5 = 0x4, so the model is pushed into the include even if it
        // is still null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.historyDealBinding.setViewModel(layoutHistoryDealVM);
        }
        // Runs the include's bindings now so its views update in the same pass as this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(historyDealBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHistoryDealVM
    flag mapping end*/
}
