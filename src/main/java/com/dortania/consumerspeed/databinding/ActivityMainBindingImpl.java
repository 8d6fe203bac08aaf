/*
 * Implements the home screen binding and keeps the included left drawer in step with it.
 * Invalidation, pending checks, the lifecycle owner and the view model are all passed on to the
 * nested LayoutMainLeftBinding. The static include table tells mapBindings to bind
 * layout_main_left into slot 2. executeBindings pushes the screen's TabHomeVM into that nested
 * binding before running its bindings.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the drawer (root), 1 the tab view, 2 the included left drawer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "layout_main_left" }, new int[] { 2 },
                new int[] { com.dortania.consumerspeed.R.layout.layout_main_left });
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots plus the include table, and the slot indexes must match the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortania.consumerspeed.widget.ConsumerDrawLayout) bindings[0]
            , (com.dortania.consumerspeed.databinding.LayoutMainLeftBinding) bindings[2]
            , (com.dortania.widget.bottomNavigation.TabHomeView) bindings[1]
            );
        // Makes this binding the drawer binding's container, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.leftLayout);
        this.drawerLayout.setTag(null);
        this.tabHomeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The drawer is invalidated too, so a full rebind also refreshes it.
        leftLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // The parent counts as pending while the drawer has unapplied changes.
        return leftLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.TabHomeVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.TabHomeVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the drawer's layout is observed with the same owner.
        leftLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, and the work below runs outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The drawer's rows bind to the same view model as the screen.
        if ((dirtyFlags & 0x3L) != 0) {
            leftLayout.setViewModel(mViewModel);
        }
        // Runs whatever the flags say, so drawer changes apply in the same pass. For example,
        // after setViewModel the flags are 0x1, 0x1 & 0x3 is 1, so the view model is passed on and
        // then the drawer binds.
        executeBindingsOn(leftLayout);
    }
}
