/*
 * Fills a question view and an answer view from the QAResult behind a LayoutSellQAItemVM. Both
 * views are private and come from a three-slot bindings array; nothing is looked up by id and
 * there is no click handling. setViewModel and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings clears those bits and rewrites both texts.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortania.consumerspeed.BR;

public class ItemSellQaBindingImpl extends ItemSellQaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views looked up by id, every slot is found through binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.dortania.widget.source.autolayout.AutoLinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView questionView;
    @NonNull
    private final android.widget.TextView answerView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemSellQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the question at 1 and the answer at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSellQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.questionView = (android.widget.TextView) bindings[1];
        this.questionView.setTag(null);
        this.answerView = (android.widget.TextView) bindings[2];
        this.answerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass sets both texts even before any
                // view model exists.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.qaViewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellQAItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellQAItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit intact.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qaViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a rebind requested during this pass is kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dortania.consumerspeed.controller.sell.LayoutSellQAItemVM viewModel = mViewModel;
        java.lang.String viewModelModelAnswer = null;
        java.lang.String viewModelModelQuestion = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.model
                java.lang.Object viewModelModel = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The model is read and checked inside the view-model check, so a null view model or a
            // null model both leave the two texts null.
            if (viewModelJavaLangObjectNull) {
                viewModelModel = (java.lang.Object) ((java.lang.Object) (com.dortania.consumerspeed.bean.result.QAResult) viewModel.getModel());

                boolean viewModelModelJavaLangObjectNull = false;

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {
                    viewModelModelQuestion = ((com.dortania.consumerspeed.bean.result.QAResult) viewModelModel).getQuestion();
                    viewModelModelAnswer = ((com.dortania.consumerspeed.bean.result.QAResult) viewModelModel).getAnswer();
                }
            }
        }
        // Uses the same mask as the read, so both texts are rewritten, possibly to null, whenever
        // either bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, viewModelModelQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerView, viewModelModelAnswer);
        }
    }
}
