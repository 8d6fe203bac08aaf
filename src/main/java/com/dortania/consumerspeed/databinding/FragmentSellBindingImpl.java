/*
 * Binds the sell fragment: a relative-layout root holds a slide-title include, a pull-to-refresh
 * frame and a scroll view, and an inner linear layout holds the title, deal-car, Q&A and about
 * includes. Four model setters each store their model, set a dirty bit, notify listeners and
 * request a rebind. executeBindings then snapshots the bits, hands each changed model to its
 * include (the sell-car model goes to both title includes) and runs every include's bindings in
 * that pass. Field-change callbacks from the five includes set bits of their own, and
 * invalidation, pending checks and the lifecycle owner are propagated to every include.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;

public class FragmentSellBindingImpl extends FragmentSellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.dortania.widget.source.autolayout.AutoRelativeLayout mboundView0;
    @NonNull
    private final com.dortania.widget.source.autolayout.AutoLinearLayout mboundView1;

    static {
        // Nine slots: root 0, inner linear layout 1, includes 2–6, pull-to-refresh 7 and scroll
        // view 8. Index 0 lists the slide-title include because it sits in the root. Index 1 lists
        // the other four, which sit in the inner layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "layout_sell_slide_title" }, new int[] { 6 }, new int[] { R.layout.layout_sell_slide_title });
        sIncludes.setIncludes(1, new String[] { "layout_sell_title", "layout_sell_dealcar", "layout_sell_qa", "layout_sell_about" }, new int[] { 2, 3, 4, 5 }, new int[] { R.layout.layout_sell_title, R.layout.layout_sell_dealcar, R.layout.layout_sell_qa, R.layout.layout_sell_about });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
    }

    public FragmentSellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed, and their ids 0–4 are the values onFieldChange receives.
        // The casts pick slots by number, so they must match the static block.
        super(bindingComponent, root, 5
            , (com.dortania.consumerspeed.databinding.LayoutSellAboutBinding) bindings[5]
            , (com.dortania.consumerspeed.databinding.LayoutSellDealcarBinding) bindings[3]
            , (com.dortania.consumerspeed.databinding.LayoutSellQaBinding) bindings[4]
            , (com.dortania.widget.pulltorefresh.consumer.WptrAnimationFrameLayout) bindings[7]
            , (com.dortania.consumerspeed.widget.ListenScrollView) bindings[8]
            , (com.dortania.consumerspeed.databinding.LayoutSellTitleBinding) bindings[2]
            , (com.dortania.consumerspeed.databinding.LayoutSellSlideTitleBinding) bindings[6]
            );
        this.mboundView0 = (com.dortania.widget.source.autolayout.AutoRelativeLayout) bindings[0];
        // The tags on the two container views are cleared once mapping has located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. Every mask in executeBindings includes it, so a
                // full refresh rebinds all four models.
                mDirtyFlags = 0x400L;
        }
        // Each include is invalidated as well, so a full refresh also redraws their views.
        titleLayout.invalidateAll();
        dealCarLayout.invalidateAll();
        qaLayout.invalidateAll();
        aboutLayout.invalidateAll();
        slideTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only after this binding's own bits, and the first include with
        // pending work ends the scan.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (dealCarLayout.hasPendingBindings()) {
            return true;
        }
        if (qaLayout.hasPendingBindings()) {
            return true;
        }
        if (aboutLayout.hasPendingBindings()) {
            return true;
        }
        if (slideTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Five ids are recognised, and BR.viewModel selects the sell-car model. Any other id
        // returns false.
        if (BR.layoutSellBuyCar == variableId) {
            setSellBuyCarVMForSell((com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM) variable);
        }
        else if (BR.layoutSellDealCar == variableId) {
            setDealCarVM((com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setSellCarVM((com.dortania.consumerspeed.controller.sell.SellCarVM) variable);
        }
        else if (BR.layoutSellQa == variableId) {
            setQAVM((com.dortania.consumerspeed.controller.sell.LayoutSellQAVM) variable);
        }
        else if (BR.layoutSellAbout == variableId) {
            setAboutVM((com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSellBuyCarVMForSell(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM SellBuyCarVMForSell) {
    }
    public void setDealCarVM(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM DealCarVM) {
        // This setter and the next three follow one pattern: store the model, set its bit (dealCar
        // 0x40, sellCar 0x80, QA 0x100, about 0x200), notify under its id, then request a pass.
        this.dealCarVM = DealCarVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutSellDealCar);
        super.requestRebind();
    }
    public void setSellCarVM(@Nullable com.dortania.consumerspeed.controller.sell.SellCarVM SellCarVM) {
        this.sellCarVM = SellCarVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setQAVM(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellQAVM QAVM) {
        this.qaVM = QAVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutSellQa);
        super.requestRebind();
    }
    public void setAboutVM(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM AboutVM) {
        this.aboutVM = AboutVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutSellAbout);
        super.requestRebind();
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
        // The owner is passed to each include so that observables bound inside them follow the
        // same owner.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
        this.dealCarLayout.setLifecycleOwner(lifecycleOwner);
        this.qaLayout.setLifecycleOwner(lifecycleOwner);
        this.aboutLayout.setLifecycleOwner(lifecycleOwner);
        this.slideTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–4 map to about, title, deal car, slide title and Q&A. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutBinding((com.dortania.consumerspeed.databinding.LayoutSellAboutBinding) object, fieldId);
            case 1 :
                return onChangeTitleBinding((com.dortania.consumerspeed.databinding.LayoutSellTitleBinding) object, fieldId);
            case 2 :
                return onChangeDealCarBinding((com.dortania.consumerspeed.databinding.LayoutSellDealcarBinding) object, fieldId);
            case 3 :
                return onChangeSlideTitleBinding((com.dortania.consumerspeed.databinding.LayoutSellSlideTitleBinding) object, fieldId);
            case 4 :
                return onChangeQaBinding((com.dortania.consumerspeed.databinding.LayoutSellQaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutBinding(com.dortania.consumerspeed.databinding.LayoutSellAboutBinding AboutBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (field 0) is taken. It sets bit 0x1 and returns true so
            // the base class schedules a rebind, and the sibling handlers do the same with bits
            // 0x2, 0x4, 0x8 and 0x10. No mask in executeBindings tests these bits; they keep
            // hasPendingBindings true until the next pass clears them.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.dortania.consumerspeed.databinding.LayoutSellTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDealCarBinding(com.dortania.consumerspeed.databinding.LayoutSellDealcarBinding DealCarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSlideTitleBinding(com.dortania.consumerspeed.databinding.LayoutSellSlideTitleBinding SlideTitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQaBinding(com.dortania.consumerspeed.databinding.LayoutSellQaBinding QaBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps a setter that runs mid-pass from
            // losing its bit. It sets a new bit, and a later pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read into a local once, so it stays the same for the whole pass.
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM dealCarVM = this.dealCarVM;
        com.dortania.consumerspeed.controller.sell.SellCarVM sellCarVM = this.sellCarVM;
        com.dortania.consumerspeed.controller.sell.LayoutSellQAVM qAVM = this.qaVM;
        com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM aboutVM = this.aboutVM;

        // Each mask pairs one model bit with 0x400. For example, after only setAboutVM the flags
        // are 0x200. Then 0x200 & 0x600 passes, while 0x440, 0x500 and 0x480 all give 0, so the
        // other includes keep their models.
        if ((dirtyFlags & 0x600L) != 0) {
            this.aboutLayout.setViewModel(aboutVM);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // The deal-car include takes its model through bindViewModel rather than setViewModel.
            this.dealCarLayout.bindViewModel(dealCarVM);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.qaLayout.setViewModel(qAVM);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Both the title and slide-title includes are given the same sell-car model in one
            // step.
            this.titleLayout.setViewModel(sellCarVM);
            this.slideTitleLayout.setViewModel(sellCarVM);
        }
        // The includes run after their models are set, so the new values reach their views in this
        // same pass. This step happens on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(dealCarLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(qaLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(aboutLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(slideTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): about
        flag 1 (0x2L): title
        flag 2 (0x4L): dealCar
        flag 3 (0x8L): slideTitle
        flag 4 (0x10L): qa
        flag 6 (0x40L): dealCarVM
        flag 7 (0x80L): sellCarVM
        flag 8 (0x100L): QAVM
        flag 9 (0x200L): aboutVM
    flag mapping end*/
}
