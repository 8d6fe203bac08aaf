/*
 * Binds the main left menu. Four menu rows and the title text each get a click listener that
 * forwards to TabHomeVM.onClick with the clicked view, and the title shows a string formatted with
 * the view model's observable appVersion. mDirtyFlags has three bits: 0x1 for an appVersion
 * change, 0x2 for a new view model and 0x4 for a full rebind. An appVersion change observed
 * through updateRegistration reaches onFieldChange and sets its bit; the base class then schedules
 * executeBindings, which clears the flags and rebinds the title. Listeners are attached only on a
 * full rebind, through the AopAspect tracking hook.
 */
package com.dortania.consumerspeed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The binding object is itself the callback passed to each of its five ClickListeners.
 */
public class LayoutMainLeftBindingImpl extends LayoutMainLeftBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The starting value of -1L is replaced by invalidateAll in the constructor before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.dortania.widget.source.autolayout.AutoLinearLayout mboundView0;
    /**
     * Callback ids as paired in executeBindings: 1 goes with itemSearch, 2 with itemHome, 3 with
     * itemSell, 4 with itemBuy and 5 with titleText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One static join point per tracked setOnClickListener call. All are filled by initStaticParts
     * in the static block before any instance binds.
     */
    private static JoinPoint.StaticPart itemHomeClickPart = null;
    private static JoinPoint.StaticPart itemSellClickPart = null;
    private static JoinPoint.StaticPart itemBuyClickPart = null;
    private static JoinPoint.StaticPart itemSearchClickPart = null;
    private static JoinPoint.StaticPart titleTextClickPart = null;

    static {
        initStaticParts();
        sIncludes = null;
        // No id table: every view in this layout is reached through a binding tag.
        sViewsWithIds = null;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LayoutMainLeftBindingImpl.java", LayoutMainLeftBindingImpl.class);
        itemHomeClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 157);
        itemSellClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 158);
        itemBuyClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 159);
        itemSearchClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 160);
        titleTextClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 161);
    }

    // bodies of the woven setOnClickListener calls, run by the tracking closures
    static final void applyItemHomeClickListener(LayoutMainLeftBindingImpl impl, AutoConstraintLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    static final void applyItemSellClickListener(LayoutMainLeftBindingImpl impl, AutoConstraintLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    static final void applyItemBuyClickListener(LayoutMainLeftBindingImpl impl, AutoConstraintLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    static final void applyItemSearchClickListener(LayoutMainLeftBindingImpl impl, AutoConstraintLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    /**
     * Same shape as the layout variants above, but typed for the TextView held in titleText.
     */
    static final void applyTitleTextClickListener(LayoutMainLeftBindingImpl impl, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.appVersion, registered in executeBindings. The cast holds
        // because only that ObservableField is ever registered at id 0.
        switch (localFieldId) {
            case 0 :
                return onBusinessFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

        public LayoutMainLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, all filled from binding tags since there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMainLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field (appVersion). Slots 2, 3, 4, 1, 5 map by position to
        // itemHome, itemSell, itemBuy, itemSearch and titleText.
        super(bindingComponent, root, 1
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[2]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[3]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[4]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags once the views are captured; the root view is cleared just
        // below.
        this.itemHome.setTag(null);
        this.itemSell.setTag(null);
        this.itemBuy.setTag(null);
        this.itemSearch.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new weight.ttpc.com.weight.click.ClickListener(this, 3);
        mCallback5 = new weight.ttpc.com.weight.click.ClickListener(this, 5);
        mCallback4 = new weight.ttpc.com.weight.click.ClickListener(this, 4);
        mCallback2 = new weight.ttpc.com.weight.click.ClickListener(this, 2);
        mCallback1 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Sets bit 0x4 so that the first pass attaches all five listeners and binds the title.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        boolean viewModelJavaLangObjectNull0 = false;
        // All five ids do the same thing; only the clicked view passed on differs between rows. An
        // id outside 1 to 5, or a null view model, does nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                com.dortania.consumerspeed.controller.TabHomeVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dortania.consumerspeed.controller.TabHomeVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dortania.consumerspeed.controller.TabHomeVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dortania.consumerspeed.controller.TabHomeVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dortania.consumerspeed.controller.TabHomeVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull0 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull0) {
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting loses nothing, because bit 0x4 lies inside both masks that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an appVersion change during a
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is this binding's id for viewModel. It must match notifyPropertyChanged below.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.TabHomeVM) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.TabHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x7. A new view model re-registers appVersion and rebinds
            // the title but leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onBusinessFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelAppVersion, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which lets the base class schedule a
        // rebind; any other id returns false and changes nothing.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // rethrows anything raised while binding without wrapping it
        try {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits
                // and triggers another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String titleTextAppVersion = null;
            com.dortania.consumerspeed.controller.TabHomeVM viewModel = mViewModel;

            // Taken on any bit. For example, appVersion.set gives flags 0x1, which rebinds the
            // title here but skips the 0x4 listener block.
            if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAppVersion = null;
                java.lang.String viewModelAppVersionGet = null;

                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.appVersion;
                }
                // Called even with null: it swaps the field observed at local id 0, so changes to
                // an old view model's appVersion stop arriving.
                updateRegistration(0, viewModelAppVersion);

                if (viewModelAppVersion != null) {
                    // read viewModel.appVersion.get()
                    viewModelAppVersionGet = viewModelAppVersion.get();
                }
                // Formatted even with no view model or no version, in which case null is passed as
                // the argument.
                titleTextAppVersion = titleText.getResources().getString(R.string.menu_privacy_policy, viewModelAppVersionGet);
            }
            // Only on a full rebind; each listener reads mViewModel at click time, so a new view
            // model needs no re-attaching.
            if ((dirtyFlags & 0x4L) != 0) {
                // the listeners are set through the tracking aspect
                AutoConstraintLayout homeView = itemHome;
                View.OnClickListener homeClick = mCallback2;
                Object[] homeArgs = {this, homeView, homeClick, Factory.makeJP(itemHomeClickPart, this, homeView, homeClick)};
                // setOnClickListener is not called here. Each listener and a proceeding join point
                // go to AopAspect, so attaching depends on that join point being proceeded.
                AopAspect.getInstance().onClickListenerSet(new LayoutMainLeftHomeClick(homeArgs).linkClosureAndJoinPoint(4112), homeClick);

                AutoConstraintLayout sellView = itemSell;
                View.OnClickListener sellClick = mCallback3;
                Object[] sellArgs = {this, sellView, sellClick, Factory.makeJP(itemSellClickPart, this, sellView, sellClick)};
                AopAspect.getInstance().onClickListenerSet(new LayoutMainLeftSellClick(sellArgs).linkClosureAndJoinPoint(4112), sellClick);

                AutoConstraintLayout buyView = itemBuy;
                View.OnClickListener buyClick = mCallback4;
                Object[] buyArgs = {this, buyView, buyClick, Factory.makeJP(itemBuyClickPart, this, buyView, buyClick)};
                AopAspect.getInstance().onClickListenerSet(new LayoutMainLeftBuyClick(buyArgs).linkClosureAndJoinPoint(4112), buyClick);

                AutoConstraintLayout searchView = itemSearch;
                // itemSearch is paired with mCallback1 (id 1), not the fourth callback, so the id
                // order differs from the order of the views.
                View.OnClickListener searchClick = mCallback1;
                Object[] searchArgs = {this, searchView, searchClick, Factory.makeJP(itemSearchClickPart, this, searchView, searchClick)};
                AopAspect.getInstance().onClickListenerSet(new LayoutMainLeftSearchClick(searchArgs).linkClosureAndJoinPoint(4112), searchClick);

                TextView titleView = titleText;
                View.OnClickListener titleClick = mCallback5;
                Object[] titleArgs = {this, titleView, titleClick, Factory.makeJP(titleTextClickPart, this, titleView, titleClick)};
                AopAspect.getInstance().onClickListenerSet(new LayoutMainLeftTextClick(titleArgs).linkClosureAndJoinPoint(4112), titleClick);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Applies the title text read in the first block, under the same mask.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAppVersion);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
