/*
 * Binds a history-deal view model onto three included item bindings, setting each item's model and
 * its VISIBLE or GONE state from observable fields, and wires a click listener on the title text.
 * Setter calls and observed field changes OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings then snapshots and clears those bits and updates only the views whose
 * masks match. The title listener is not set directly: a join point and closure go to
 * AopAspect.onClickListenerSet, and bindTitleClick holds the plain setter call. Clicks come back
 * through onItemClick to the view model, and lifecycle owner, invalidation and pending state are
 * passed on to the three included bindings.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;
import weight.ttpc.com.weight.click.ClickListener;
import com.evmedor.track.AopAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Bits of mDirtyFlags: 0x1, 0x2 and 0x20 are the item bindings (field ids 0, 1 and 5); 0x4, 0x10
 * and 0x8 are the first, second and third visibility flags; 0x100, 0x40 and 0x80 are the first,
 * second and third item fields; 0x200 is a new view model; 0x400 is a full invalidation. Bits from
 * 0x800 up exist only in executeBindings' local copy.
 */
public class LayoutValuationHistoryDealBindingImpl extends LayoutValuationHistoryDealBinding implements ClickListener.ItemClickCallback {

    /**
     * Describes where the included layouts sit among the seven slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the view with an id but no binding expression its slot, so mapBindings still returns
     * it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Static part of the join point for the title's setOnClickListener call. executeBindings pairs
     * it with the live target and listener on each full pass.
     */
    private static JoinPoint.StaticPart joinPointFactory;

    static {
        // Runs first in the static block, so joinPointFactory is set before any instance can reach
        // executeBindings.
        initJoinPoints();
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 2 hosts three item_valuation_historydeal includes, which land in slots 3, 4 and 5
        // and are passed in that order to the base constructor.
        sIncludes.setIncludes(2,
                new String[]{"item_valuation_historydeal", "item_valuation_historydeal",
                        "item_valuation_historydeal"},
                new int[]{3, 4, 5},
                new int[]{R.layout.item_valuation_historydeal, R.layout.item_valuation_historydeal,
                        R.layout.item_valuation_historydeal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_history_all_list, 6);
    }

    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;

    private static void initJoinPoints() {
        Factory factory = new Factory("LayoutValuationHistoryDealBindingImpl.java", LayoutValuationHistoryDealBindingImpl.class);
        // The label and method signature describe the TextView.setOnClickListener call that this
        // join point stands for.
        joinPointFactory = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 402);
    }

    public LayoutValuationHistoryDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of seven slots, indexed as
        // sIncludes and sViewsWithIds lay them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutValuationHistoryDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observable field ids, 0 to 8, that onFieldChange dispatches.
        // Slot 0 is the AutoConstraintLayout, 1 a TextView, 2 the AutoLinearLayout, 3 to 5 the
        // included items, and 6 the TextView found by its id.
        super(bindingComponent, root, 9
                , (com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding) bindings[3]
                , (com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding) bindings[4]
                , (com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding) bindings[5]
                , (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags mapBindings used to find these views, now that they are held as fields.
        this.dealLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its item-click callback and the value 1, so every pass
        // hands the aspect the same listener instance.
        mOnClickListener = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Leaves only bit 0x400, which every mask in executeBindings contains, so the first pass
        // reads the whole view model and wires the title listener.
        invalidateAll();
    }

    // Body of the intercepted setOnClickListener call, run by the click aspect's closure
    static final void bindTitleClick(LayoutValuationHistoryDealBindingImpl binding, android.widget.TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        // This is the only place in this class that sets the title's listener. executeBindings
        // reaches it through the aspect rather than calling it directly.
        view.setOnClickListener(listener);
    }

    private boolean onChangeViewModelItemField(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM> ViewModel_item, int fieldId) {
        // Only a whole-object change (BR._all) marks the first item field dirty, with bit 0x100.
        // Any other field id returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagField(androidx.databinding.ObservableBoolean ViewModel_flag, int fieldId) {
        // Same rule for firstVisible, using bit 0x4, which the 0x604 mask tests.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        // The field is read once into a local, so the null check and the call use the same
        // instance.
        com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, is dropped. Only the
        // clicked view is forwarded; the position is not passed on.
        if (viewModelJavaLangObjectNull) {
            viewModel.onDetailClick(clickView);
        }
    }

    private boolean onChangeViewModelItemFieldB(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM> ViewModel_secondItem, int fieldId) {
        // Second item field: bit 0x40, tested by the 0x640 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagFieldB(androidx.databinding.ObservableBoolean ViewModel_secondVisible, int fieldId) {
        // secondVisible: bit 0x10, tested by the 0x610 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemFieldC(androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM> ViewModel_thirdItem, int fieldId) {
        // Third item field: bit 0x80, tested by the 0x680 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlagFieldC(androidx.databinding.ObservableBoolean ViewModel_thirdVisible, int fieldId) {
        // thirdVisible: bit 0x8, tested by the 0x608 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBinding(com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding ItemBinding, int fieldId) {
        // An included item binding reporting a whole change. The bit keeps hasPendingBindings true
        // until executeBindings clears it and flushes the includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBindingB(com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding ItemBinding_3, int fieldId) {
        // Same handling for local field id 5, using bit 0x20.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBindingC(com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding ItemBinding_5, int fieldId) {
        // Same handling for local field id 1, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM ViewModel) {
        // The field is assigned before the flag is raised, so the scheduled pass reads the new
        // model. Bit 0x200 is in all six model-reading masks, so every item and visibility value
        // is read again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // The same variable id that setVariable accepts.
        notifyPropertyChanged(BR.historyDealVM);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only historyDealVM is accepted, and null is allowed. Any other id returns false and
        // changes nothing; a wrong object type fails the cast.
        if (BR.historyDealVM == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their own observation follows the same
        // lifecycle.
        this.itemFirst.setLifecycleOwner(lifecycleOwner);
        this.itemSecond.setLifecycleOwner(lifecycleOwner);
        this.itemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, under the lock, then each included binding. Any one that
            // is pending makes the result true.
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 alone still passes every mask, for example 0x400 &
            // 0x7DC = 0x400.
            mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so the executeBindingsOn calls at the end of
        // the next pass rebind them fully.
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its handler. Ids 2 to 8 match the updateRegistration calls
        // in executeBindings. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItemBinding((com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding) object, fieldId);
            case 1:
                return onChangeItemBindingC((com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding) object, fieldId);
            case 2:
                return onChangeViewModelFlagField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelFlagFieldC((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelFlagFieldB((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeItemBindingB((com.dortania.consumerspeed.databinding.ItemValuationHistorydealBinding) object, fieldId);
            case 6:
                return onChangeViewModelItemFieldB((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM>) object, fieldId);
            case 7:
                return onChangeViewModelItemFieldC((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM>) object, fieldId);
            case 8:
                return onChangeViewModelItemField((androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        try {
            long dirtyFlags = 0;
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Each local here is read only by a setter guarded by the same mask that fills it.
            int viewModelFirstVisibilityVISIBLEViewModelFirstVisibilityGONE = 0;
            int viewModelThirdVisibilityVISIBLEViewModelThirdVisibilityGONE = 0;
            int viewModelSecondVisibilityVISIBLEViewModelSecondVisibilityGONE = 0;
            androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM> viewModelItem = null;
            androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM> viewModelSecondItem = null;
            androidx.databinding.ObservableField<com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM> viewModelThirdItem = null;
            com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealVM viewModel = mViewModel;
            com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM viewModelSecondItemGet1 = null;
            com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM viewModelThirdItemGet1 = null;
            com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM viewModelItemGet1 = null;
            androidx.databinding.ObservableBoolean viewModelFirstVisible = null;
            androidx.databinding.ObservableBoolean viewModelSecondVisible = null;
            androidx.databinding.ObservableBoolean viewModelThirdVisible = null;
            boolean viewModelFirstVisibleGet = false;
            boolean viewModelSecondVisibleGet = false;
            boolean viewModelThirdVisibleGet = false;

            // 0x7DC is every bit that needs the view model read. A change only in the item
            // bindings (0x1, 0x2 or 0x20) skips to the executeBindingsOn calls.
            if ((dirtyFlags & 0x7DCL) != 0) {

                // First visibility: taken for flag 0x4, a new model (0x200) or a full invalidation
                // (0x400).
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.firstVisible
                        viewModelFirstVisible = viewModel.firstVisible;
                    }
                    // Points local field 2 at the current ObservableBoolean. With a null model it
                    // passes null, and the previously observed field is dropped.
                    updateRegistration(2, viewModelFirstVisible);

                    if (viewModelFirstVisible != null) {
                        // read ViewModel.firstVisible.get()
                        viewModelFirstVisibleGet = viewModelFirstVisible.get();
                    }
                    // The 0x1000 or 0x800 bit records which branch was taken, only in the local
                    // copy, which is never written back.
                    if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModelFirstVisibleGet) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    // A null model or field leaves the flag false, so that item becomes GONE.
                    viewModelFirstVisibilityVISIBLEViewModelFirstVisibilityGONE = ((viewModelFirstVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }

                // Third visibility uses field id 3. Example: a change to thirdVisible alone gives
                // dirtyFlags 0x8, which passes 0x7DC and 0x608 but no other mask, so only
                // itemThird's visibility is set.
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.thirdVisible
                        viewModelThirdVisible = viewModel.thirdVisible;
                    }
                    updateRegistration(3, viewModelThirdVisible);

                    if (viewModelThirdVisible != null) {
                        // read ViewModel.thirdVisible.get()
                        viewModelThirdVisibleGet = viewModelThirdVisible.get();
                    }
                    if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModelThirdVisibleGet) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    viewModelThirdVisibilityVISIBLEViewModelThirdVisibilityGONE = ((viewModelThirdVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Second visibility uses field id 4 and bit 0x10, with the same null rule.
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.secondVisible
                        viewModelSecondVisible = viewModel.secondVisible;
                    }
                    updateRegistration(4, viewModelSecondVisible);
                    if (viewModelSecondVisible != null) {
                        // read ViewModel.secondVisible.get()
                        viewModelSecondVisibleGet = viewModelSecondVisible.get();
                    }
                    if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModelSecondVisibleGet) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    viewModelSecondVisibilityVISIBLEViewModelSecondVisibilityGONE = ((viewModelSecondVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x640 covers the second item. A null model or field passes null on to
                // itemSecond.
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.secondItem
                        viewModelSecondItem = viewModel.secondItem;
                    }
                    updateRegistration(6, viewModelSecondItem);
                    if (viewModelSecondItem != null) {
                        // read ViewModel.secondItem.get()
                        viewModelSecondItemGet1 = viewModelSecondItem.get();
                    }
                }
                // Third item uses field id 7 and bit 0x80. A null model or field passes null on to
                // itemThird.
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.thirdItem
                        viewModelThirdItem = viewModel.thirdItem;
                    }
                    updateRegistration(7, viewModelThirdItem);
                    if (viewModelThirdItem != null) {
                        // read ViewModel.thirdItem.get()
                        viewModelThirdItemGet1 = viewModelThirdItem.get();
                    }
                }
                // 0x700 covers the first item. A null model or field passes null on to itemFirst.
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.firstItem
                        viewModelItem = viewModel.firstItem;
                    }
                    // The first item registers as field id 8 and bit 0x100, the highest of the
                    // observed fields.
                    updateRegistration(8, viewModelItem);
                    if (viewModelItem != null) {
                        // read ViewModel.item.get()
                        viewModelItemGet1 = viewModelItem.get();
                    }
                }
            }

            // Each setter runs only when its mask matches, so unchanged views are not touched.
            // Example: setViewModel alone gives 0x200, which matches all six masks but not the
            // 0x400 title block.
            if ((dirtyFlags & 0x700L) != 0) {
                this.itemFirst.setViewModel(viewModelItemGet1);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                this.itemFirst.getRoot().setVisibility(viewModelFirstVisibilityVISIBLEViewModelFirstVisibilityGONE);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                this.itemSecond.setViewModel(viewModelSecondItemGet1);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                this.itemSecond.getRoot().setVisibility(viewModelSecondVisibilityVISIBLEViewModelSecondVisibilityGONE);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                this.itemThird.setViewModel(viewModelThirdItemGet1);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                this.itemThird.getRoot().setVisibility(viewModelThirdVisibilityVISIBLEViewModelThirdVisibilityGONE);
            }
            // Only a full invalidation wires the title listener; a new view model does not.
            if ((dirtyFlags & 0x400L) != 0) {
                // the listener is set through the click aspect, which proceeds via bindTitleClick
                final android.widget.TextView titleText = this.titleText;
                final View.OnClickListener mOnClickListener = this.mOnClickListener;
                // The join point for this call names this binding as caller, the title as target
                // and the listener as argument.
                JoinPoint joinPoint = Factory.makeJP(
                        joinPointFactory, this, titleText, mOnClickListener);
                AopAspect aopAspect = AopAspect.getInstance();

                // This order must match the state indices the closure reads back: binding, view,
                // listener, join point.
                Object[] args = new Object[]{this, titleText, mOnClickListener, joinPoint};
                LayoutValuationHistoryDealTitleClick closure = new LayoutValuationHistoryDealTitleClick(args);
                // The aspect receives the linked closure and the listener in place of a direct
                // setOnClickListener call here.
                aopAspect.onClickListenerSet(closure.linkClosureAndJoinPoint(4112), mOnClickListener);
            }

            // The included bindings are flushed on every pass, whatever the flags, after their
            // models and visibility are set above.
            executeBindingsOn(itemFirst);
            executeBindingsOn(itemSecond);
            executeBindingsOn(itemThird);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged. rethrowUnchecked never returns, so the
            // throw keyword only completes the statement.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any Throwable from the aspect call without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the same object
        // propagates as is, with no throws clause needed.
        throw (T) thrown;
    }
}
