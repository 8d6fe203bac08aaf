/*
 * Binds the buy-screen layout without evaluating any expressions. It locates the root, the WebView
 * and the load view once, and its rebinding pass only clears pending state. setVariable routes the
 * sellBuyCarVM and viewModel ids to their setters and reports success for both.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;

public class FragmentBuyBindingImpl extends FragmentBuyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Only the WebView (slot 1) and the load view (slot 2) are
        // found by id, and the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.load_view, 2);
    }

    public FragmentBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped before the call is chained, so the private constructor can cast
        // each view by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            , (com.dortania.consumerspeed.widget.CommonLoadView) bindings[2]
            );
        this.layout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the 0x4 full-refresh bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sellBuyCarVM == variableId) {
            setSellBuyCarVM((com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setBuyCarVM((com.dortania.consumerspeed.controller.buy.BuyCarVM) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSellBuyCarVM(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM SellBuyCarVM) {
    }
    public void setBuyCarVM(@Nullable com.dortania.consumerspeed.controller.buy.BuyCarVM BuyCarVM) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the bits. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
