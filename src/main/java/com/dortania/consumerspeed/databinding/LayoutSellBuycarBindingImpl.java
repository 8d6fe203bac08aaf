/*
 * Connects a LayoutSellBuyCarVM to the sell layout and pushes its values into three included item
 * bindings. The view model supplies three observable item fields and three observable visibility
 * flags. Changes arrive through onFieldChange, setViewModel or invalidateAll, and each sets a bit
 * in mDirtyFlags. executeBindings later takes those bits, re-reads only the properties they
 * select, applies them to the items, and then runs each item's own bindings. A click on actionText
 * comes back through onItemClick and is forwarded to the view model's onCarTabClick.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.BR;

/**
 * Serves as its own click callback: mCallback2 is built with this binding, so clicks on actionText
 * end up in onItemClick below.
 */
public class LayoutSellBuycarBindingImpl extends LayoutSellBuycarBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 2 (linearContainer) holds three includes of
        // item_sell_buycar, to be stored in slots 3, 4 and 5. The 7 slots match the count later
        // passed to mapBindings.
        sIncludes.setIncludes(2, 
            new String[] {"item_sell_buycar", "item_sell_buycar", "item_sell_buycar"},
            new int[] {3, 4, 5},
            new int[] {com.dortania.consumerspeed.R.layout.item_sell_buycar, com.dortania.consumerspeed.R.layout.item_sell_buycar, com.dortania.consumerspeed.R.layout.item_sell_buycar});
        sViewsWithIds = new android.util.SparseIntArray();
        // title_text is found by its resource id and stored in slot 6, which becomes titleText.
        sViewsWithIds.put(com.dortania.consumerspeed.R.id.title_text, 6);
    }
    /**
     * Created once in the constructor and attached to actionText only on a full rebind, when bit
     * 0x400 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutSellBuycarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 views laid out as sIncludes and sViewsWithIds
        // describe, and the private constructor unpacks it by fixed position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSellBuycarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots and matches cases 0 to 8 in onFieldChange.
        // The array order is: root constraint at 0, actionText at 1, linearContainer at 2, the
        // three items at 3 to 5, and titleText at 6.
        super(bindingComponent, root, 9
            , (com.dortania.consumerspeed.databinding.ItemSellBuycarBinding) bindings[3]
            , (com.dortania.consumerspeed.databinding.ItemSellBuycarBinding) bindings[4]
            , (com.dortania.consumerspeed.databinding.ItemSellBuycarBinding) bindings[5]
            , (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.linearContainer.setTag(null);
        this.actionText.setTag(null);
        this.constraintContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Runs after mCallback2 is assigned, so the first full pass has a listener to attach to
        // actionText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value. Because 0x400 is part of every mask tested in
                // executeBindings, any bits it overwrites are covered by the full pass anyway.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so they are invalidated one by one
        // before this binding requests its rebind.
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then each included item in order.
        // Any single pending item is enough to return true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.layoutSellBuyCar is the id of the viewModel variable. Any other id is rejected by
        // returning false.
        if (BR.layoutSellBuyCar == variableId) {
            // The cast throws ClassCastException for an object of another type, while null passes
            // and leaves the view model empty.
            setViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in every view-model mask (0x601, 0x608, 0x610, 0x620, 0x640,
            // 0x680), so all six properties are re-read and re-registered. The listener step is
            // skipped because it needs 0x400.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that its layoutSellBuyCar property changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.layoutSellBuyCar);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the three included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slot 0 is secondVisible,
        // slots 3 to 5 are the item fields, 6 is firstVisible and 7 is thirdVisible, while 1, 2
        // and 8 stand for the included item bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemFirst((com.dortania.consumerspeed.databinding.ItemSellBuycarBinding) object, fieldId);
            case 2 :
                return onChangeItemSecond((com.dortania.consumerspeed.databinding.ItemSellBuycarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelFirstItem((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondItem((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM>) object, fieldId);
            case 5 :
                return onChangeViewModelThirdItem((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelThirdVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemThird((com.dortania.consumerspeed.databinding.ItemSellBuycarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondVisible(androidx.databinding.ObservableBoolean SecondVisible, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other fieldId is reported as not
        // handled and sets no bit.
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2, 0x4 and 0x100 for the included items are in none of the masks that executeBindings
     * tests. A change reported here therefore only leads to executeBindingsOn for the items.
     */
    private boolean onChangeItemFirst(com.dortania.consumerspeed.databinding.ItemSellBuycarBinding ItemFirst, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecond(com.dortania.consumerspeed.databinding.ItemSellBuycarBinding ItemSecond, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects the firstItem branch (mask 0x608) in executeBindings and the later
     * setViewModel on itemFirst.
     */
    private boolean onChangeViewModelFirstItem(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM> ViewModelFirstItem, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondItem(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM> ViewModelSecondItem, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdItem(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM> ViewModelThirdItem, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80 for thirdVisible at slot 7. Bit 0x40 belongs to firstVisible at slot 6, which is
     * handled last in this file.
     */
    private boolean onChangeViewModelThirdVisible(androidx.databinding.ObservableBoolean ViewModelThirdVisible, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThird(com.dortania.consumerspeed.databinding.ItemSellBuycarBinding ItemThird, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which mask 0x640 tests to re-read firstVisible and reset
     * itemFirst's visibility.
     */
    private boolean onChangeViewModelFirstVisible(androidx.databinding.ObservableBoolean ViewModelFirstVisible, int fieldId) {
        if (fieldId == com.dortania.consumerspeed.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM viewModel = this.viewModel;
        // Every local starts as null, false or 0. With a null viewModel, each branch that runs
        // therefore gives its item a null view model and View.GONE visibility.
        int viewModelSecondVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM> viewModelFirstItem = null;
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM viewModelFirstItemGet = null;
        int viewModelThirdVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM> viewModelSecondItem = null;
        androidx.databinding.ObservableBoolean viewModelSecondVisible = null;
        boolean viewModelSecondVisibleGet = false;
        int viewModelFirstVisibleViewVISIBLEViewGONE = 0;
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM viewModelThirdItemGet = null;
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM viewModelSecondItemGet = null;
        androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarItemVM> viewModelThirdItem = null;
        androidx.databinding.ObservableBoolean viewModelFirstVisible = null;
        boolean viewModelFirstVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelThirdVisible = null;
        boolean viewModelThirdVisibleGet = false;

        // 0x6f9 is the union of the six property masks below. It leaves out the item bits 0x2, 0x4
        // and 0x100, so a change coming only from an item skips all view-model reads.
        if ((dirtyFlags & 0x6f9L) != 0) {


            // Mask 0x601 matches a full rebind, a replaced view model, or a change to
            // secondVisible. For example, a set() on secondVisible marks 0x1, so only this branch
            // and the later itemSecond visibility step run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondVisible
                        viewModelSecondVisible = viewModel.secondVisible;
                    }
                    // Ties slot 0 to whatever secondVisible is at this moment, so its later
                    // changes come back as case 0 in onFieldChange.
                    updateRegistration(0, viewModelSecondVisible);


                    if (viewModelSecondVisible != null) {
                        // read viewModel.secondVisible.get()
                        viewModelSecondVisibleGet = viewModelSecondVisible.get();
                    }
                    // Records which side of the choice was taken in bits above 0x400: 0x10000 for
                    // visible and 0x8000 for gone. These bits exist only in the local copy, not in
                    // mDirtyFlags.
                    if((dirtyFlags & 0x601L) != 0) {
                        if(viewModelSecondVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.secondVisible.get() ? View.VISIBLE : View.GONE
                    viewModelSecondVisibleViewVISIBLEViewGONE = ((viewModelSecondVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x608 matches a full rebind, a new view model, or a new value in firstItem. Its
            // current value is fetched here for itemFirst.
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firstItem
                        viewModelFirstItem = viewModel.firstItem;
                    }
                    // Slot 3 follows the firstItem field object itself, so only replacing the held
                    // item through set() raises 0x8.
                    updateRegistration(3, viewModelFirstItem);


                    if (viewModelFirstItem != null) {
                        // read viewModel.firstItem.get()
                        viewModelFirstItemGet = viewModelFirstItem.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.secondItem
                        viewModelSecondItem = viewModel.secondItem;
                    }
                    updateRegistration(4, viewModelSecondItem);


                    if (viewModelSecondItem != null) {
                        // read viewModel.secondItem.get()
                        viewModelSecondItemGet = viewModelSecondItem.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.thirdItem
                        viewModelThirdItem = viewModel.thirdItem;
                    }
                    updateRegistration(5, viewModelThirdItem);


                    if (viewModelThirdItem != null) {
                        // read viewModel.thirdItem.get()
                        viewModelThirdItemGet = viewModelThirdItem.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstVisible
                        viewModelFirstVisible = viewModel.firstVisible;
                    }
                    updateRegistration(6, viewModelFirstVisible);


                    if (viewModelFirstVisible != null) {
                        // read viewModel.firstVisible.get()
                        viewModelFirstVisibleGet = viewModelFirstVisible.get();
                    }
                    // 0x4000 and 0x2000 record the firstVisible outcome, and 0x1000 and 0x800 play
                    // the same role for thirdVisible below.
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelFirstVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.firstVisible.get() ? View.VISIBLE : View.GONE
                    viewModelFirstVisibleViewVISIBLEViewGONE = ((viewModelFirstVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdVisible
                        viewModelThirdVisible = viewModel.thirdVisible;
                    }
                    updateRegistration(7, viewModelThirdVisible);


                    if (viewModelThirdVisible != null) {
                        // read viewModel.thirdVisible.get()
                        viewModelThirdVisibleGet = viewModelThirdVisible.get();
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelThirdVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.thirdVisible.get() ? View.VISIBLE : View.GONE
                    viewModelThirdVisibleViewVISIBLEViewGONE = ((viewModelThirdVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            // Item values are pushed before executeBindingsOn runs at the end, so each item's own
            // pass sees its new view model and visibility.
            this.itemFirst.setViewModel(viewModelFirstItemGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Visibility is set on the included item's root view, so GONE takes the whole row out
            // of the linear container's layout.
            this.itemFirst.getRoot().setVisibility(viewModelFirstVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.itemSecond.setViewModel(viewModelSecondItemGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.itemSecond.getRoot().setVisibility(viewModelSecondVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.itemThird.setViewModel(viewModelThirdItemGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.itemThird.getRoot().setVisibility(viewModelThirdVisibleViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the listener. The listener reads viewModel when a click
        // happens, so replacing the view model needs no new listener.
        if ((dirtyFlags & 0x400L) != 0) {

            this.actionText.setOnClickListener(mCallback2);
        }
        // Runs each included binding's pending work after its inputs were set, in first, second,
        // third order.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
    }
    // callback impls

    @Override
    public final void onItemClick(int position, View v) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dortania.consumerspeed.controller.sell.LayoutSellBuyCarVM viewModel = this.viewModel;



        // viewModel was copied into a local, so the null check and the onCarTabClick call use the
        // same object even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The position given to ClickListener (1) is not used. Only the clicked view
            // is passed on.
            viewModel.onCarTabClick(v);
        }

    }
    // dirty flag: bits 0-8 follow the observed fields, bit 9 the view model, bit 10 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void setClickListener(LayoutSellBuycarBindingImpl binding, android.widget.TextView view, android.view.View.OnClickListener listener,
            org.aspectj.lang.JoinPoint joinPoint) {
        // The binding and join point arguments are not read; only the listener is attached to the
        // given view.
        view.setOnClickListener(listener);
    }
}
