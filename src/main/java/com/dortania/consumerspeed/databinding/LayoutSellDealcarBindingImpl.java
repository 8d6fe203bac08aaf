/*
 * Keeps three included item rows and an action label in step with a LayoutSellDealCarVM. Setting
 * the view model or firing one of its observables ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the observables whose
 * masks match, and moves its listeners onto them. It then pushes item view models and VISIBLE/GONE
 * values into the rows. Clicks on tvAction come back through onItemClick to the view model's
 * onViewClick, and the included rows are invalidated, checked, given the lifecycle owner and
 * executed alongside this binding.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import com.dortania.consumerspeed.BR;

/**
 * Binds a LayoutSellDealCarVM to three included item_sell_dealcar rows. Each row takes its item
 * view model and its visibility from separate observables. The first row's visibility comes from
 * hasData.
 */
public class LayoutSellDealcarBindingImpl extends LayoutSellDealcarBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the size of the bindings array, one slot for each bound view, indices 0 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The three rows are included inside view 2 (linearItems) and land at indices 3, 4 and 5,
        // which the private constructor casts to itemFirst, itemSecond and itemThird.
        sIncludes.setIncludes(2, 
            new String[] {"item_sell_dealcar", "item_sell_dealcar", "item_sell_dealcar"},
            new int[] {3, 4, 5},
            new int[] {com.dortania.consumerspeed.R.layout.item_sell_dealcar,
                com.dortania.consumerspeed.R.layout.item_sell_dealcar,
                com.dortania.consumerspeed.R.layout.item_sell_dealcar});
        sViewsWithIds = new android.util.SparseIntArray();
        // linear_container is found by its id rather than by a binding tag, and goes to index 6.
        sViewsWithIds.put(com.dortania.consumerspeed.R.id.linear_container, 6);
    }
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * mapBindings walks root once and fills an array of 7 views using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its field.
     */
    public LayoutSellDealcarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSellDealcarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, that onFieldChange switches on: three for
        // the included rows and six for view-model fields.
        super(bindingComponent, root, 9
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0], (com.dortania.consumerspeed.databinding.ItemSellDealcarBinding) bindings[3]
            , (com.dortania.consumerspeed.databinding.ItemSellDealcarBinding) bindings[4], (com.dortania.consumerspeed.databinding.ItemSellDealcarBinding) bindings[5]
            , (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[2], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The tags on these views only served to locate them during mapBindings, so they are reset
        // to null.
        this.rootConstraint.setTag(null);
        this.linearItems.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // reads every view-model field, even before any view model is bound.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it: that bit is in every mask executeBindings tests, so any
     * other pending bits add nothing. The included rows are invalidated too, and one rebind is
     * requested for all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any included row has dirty bits; a row can be
     * pending even when this binding's own flags are 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.layoutSellDealCar is accepted; any other id returns false without touching state. A
     * non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutSellDealCar == variableId) {
            bindViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x200 makes every view-model mask match on the next pass, so all six observables are
     * re-read and re-registered from the new model. With null, every read falls back to null or
     * false, so each row gets a null item model and turns GONE. The click-listener mask 0x400 is
     * not touched.
     */
    @Override
    public void bindViewModel(@androidx.annotation.Nullable com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutSellDealCar);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each included row so they observe against the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings (1, 2, 5, 6, 7, 8) and
     * the included rows (0, 3, 4). Each handler sets the bit at the same position, e.g. slot 5
     * sets 0x20. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFirst((com.dortania.consumerspeed.databinding.ItemSellDealcarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSecondVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelThirdVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemSecond((com.dortania.consumerspeed.databinding.ItemSellDealcarBinding) object, fieldId);
            case 4 :
                return onChangeItemThird((com.dortania.consumerspeed.databinding.ItemSellDealcarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSecondItem((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstItem((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM>) object, fieldId);
            case 7 :
                return onChangeViewModelThirdItem((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM>) object, fieldId);
            case 8 :
                return onChangeViewModelSlideVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) is taken. Its bit 0x1 lies outside 0x7e6 and every later
     * mask, so nothing is re-read from the view model, but returning true still lets the rebind
     * run the included rows.
     */
    private boolean onChangeItemFirst(com.dortania.consumerspeed.databinding.ItemSellDealcarBinding ItemFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * set() on an ObservableBoolean reports BR._all, so bit 0x2 is set and the next pass
     * recomputes the second row's visibility; any other field id is ignored.
     */
    private boolean onChangeViewModelSecondVisible(androidx.databinding.ObservableBoolean ViewModelSecondVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdVisible(androidx.databinding.ObservableBoolean ViewModelThirdVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeItemFirst, with bit 0x8 here and 0x10 for the third row below.
     */
    private boolean onChangeItemSecond(com.dortania.consumerspeed.databinding.ItemSellDealcarBinding ItemSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThird(com.dortania.consumerspeed.databinding.ItemSellDealcarBinding ItemThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only in mask 0x620, so only the second row's item model is re-read and passed
     * on.
     */
    private boolean onChangeViewModelSecondItem(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM> ViewModelSecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstItem(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM> ViewModelFirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdItem(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM> ViewModelThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot watches hasData; its bit 0x100 appears only in mask 0x700, which drives the first
     * row's visibility.
     */
    private boolean onChangeViewModelSlideVisible(androidx.databinding.ObservableBoolean ViewModelSlideVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing mDirtyFlags under the lock means a change that lands during this pass
     * sets fresh bits and triggers another pass instead of being lost. Reads start as null or
     * false, and those values reach the views when the model or an observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSecondVisible = null;
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM viewModel = mViewModel;
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM viewModelSecondItemGet = null;
        int viewModelSecondVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelThirdVisible = null;
        int viewModelThirdVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM> viewModelSecondItem = null;
        androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM> viewModelFirstItem = null;
        androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM> viewModelThirdItem = null;
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM viewModelFirstItemGet = null;
        int viewModelSlideVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSlideVisible = null;
        boolean viewModelSecondVisibleGet = false;
        boolean viewModelSlideVisibleGet = false;
        boolean viewModelThirdVisibleGet = false;
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarItemVM viewModelThirdItemGet = null;

        // 0x7e6 covers every view-model bit plus 0x200 and 0x400, so bits 0x1, 0x8 and 0x10 from
        // the included rows alone skip this whole block.
        if ((dirtyFlags & 0x7e6L) != 0) {


            // Mask 0x602 means full invalidate (0x400), new model (0x200) or secondVisible fired
            // (0x2). Example: a fresh bindViewModel leaves dirtyFlags at 0x200, and 0x200 & 0x602
            // = 0x200, so this block runs.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondVisible
                        viewModelSecondVisible = viewModel.secondVisible;
                    }
                    // Moves listener slot 1 onto the current secondVisible observable, dropping
                    // any listener on the previous one, or clears the slot when it is null. Later
                    // set() calls on it then reach onChangeViewModelSecondVisible.
                    updateRegistration(1, viewModelSecondVisible);


                    if (viewModelSecondVisible != null) {
                        // read viewModel.secondVisible.get()
                        viewModelSecondVisibleGet = viewModelSecondVisible.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelSecondVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.secondVisible.get() ? View.VISIBLE : View.GONE
                    viewModelSecondVisibleViewVISIBLEViewGONE = ((viewModelSecondVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for thirdVisible, with mask 0x604 and slot 2.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdVisible
                        viewModelThirdVisible = viewModel.thirdVisible;
                    }
                    updateRegistration(2, viewModelThirdVisible);


                    if (viewModelThirdVisible != null) {
                        // read viewModel.thirdVisible.get()
                        viewModelThirdVisibleGet = viewModelThirdVisible.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelThirdVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.thirdVisible.get() ? View.VISIBLE : View.GONE
                    viewModelThirdVisibleViewVISIBLEViewGONE = ((viewModelThirdVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // secondItem uses mask 0x620 and slot 5; a null observable leaves the second row's
            // item model null.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondItem
                        viewModelSecondItem = viewModel.secondItem;
                    }
                    updateRegistration(5, viewModelSecondItem);


                    if (viewModelSecondItem != null) {
                        // read viewModel.secondItem.get()
                        viewModelSecondItemGet = viewModelSecondItem.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstItem
                        viewModelFirstItem = viewModel.firstItem;
                    }
                    updateRegistration(6, viewModelFirstItem);


                    if (viewModelFirstItem != null) {
                        // read viewModel.firstItem.get()
                        viewModelFirstItemGet = viewModelFirstItem.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdItem
                        viewModelThirdItem = viewModel.thirdItem;
                    }
                    updateRegistration(7, viewModelThirdItem);


                    if (viewModelThirdItem != null) {
                        // read viewModel.thirdItem.get()
                        viewModelThirdItemGet = viewModelThirdItem.get();
                    }
            }
            // Example: hasData.set(true) sets 0x100, and 0x100 & 0x700 is non-zero. hasData is
            // re-read, true gives View.VISIBLE, and below only the first row's visibility is
            // written.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelSlideVisible = viewModel.hasData;
                    }
                    updateRegistration(8, viewModelSlideVisible);


                    if (viewModelSlideVisible != null) {
                        // read viewModel.hasData.get()
                        viewModelSlideVisibleGet = viewModelSlideVisible.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelSlideVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.hasData.get() ? View.VISIBLE : View.GONE
                    viewModelSlideVisibleViewVISIBLEViewGONE = ((viewModelSlideVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write below tests the same mask as the read that produced its value, so a value is
        // only pushed when it was just recomputed.
        if ((dirtyFlags & 0x640L) != 0) {

            this.itemFirst.setViewModel(viewModelFirstItemGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // With no view model or a null hasData, the value read is false, so the first row
            // is GONE. The same holds for the other rows and their flags.
            this.itemFirst.getRoot().setVisibility(viewModelSlideVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.itemSecond.setViewModel(viewModelSecondItemGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.itemSecond.getRoot().setVisibility(viewModelSecondVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.itemThird.setViewModel(viewModelThirdItemGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.itemThird.getRoot().setVisibility(viewModelThirdVisibleViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x400, so the listener is attached after construction or a full
        // invalidate, not on each model change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.tvAction.setOnClickListener(mCallback40);
        }
        // The included rows run after their item models and visibility are set, so they bind the
        // values written in this pass.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
    }
    /**
     * sourceId is not checked, because mCallback40, created with id 1, is the only listener built
     * here. Without a bound model the click does nothing; otherwise the clicked view goes to
     * onViewClick.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortania.consumerspeed.controller.sell.LayoutSellDealCarVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFirst
        flag 1 (0x2L): viewModel.secondVisible
        flag 2 (0x4L): viewModel.thirdVisible
        flag 3 (0x8L): itemSecond
        flag 4 (0x10L): itemThird
        flag 5 (0x20L): viewModel.secondItem
        flag 6 (0x40L): viewModel.firstItem
        flag 7 (0x80L): viewModel.thirdItem
        flag 8 (0x100L): viewModel.hasData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.secondVisible.get() is false
        flag 12 (0x1000L): viewModel.secondVisible.get() is true
        flag 13 (0x2000L): viewModel.thirdVisible.get() is false
        flag 14 (0x4000L): viewModel.thirdVisible.get() is true
        flag 15 (0x8000L): viewModel.hasData.get() is false
        flag 16 (0x10000L): viewModel.hasData.get() is true
    flag mapping end*/

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void bindClickListener(LayoutSellDealcarBindingImpl binding, android.widget.TextView view, android.view.View.OnClickListener listener,
            org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
