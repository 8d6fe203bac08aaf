/*
 * Binds the sell-about section. The view model's observable growthItems list is handed to
 * LayoutSellAboutVM.addItemViews along with rootLayout, and clicks on actionText go to
 * onAboutClick. In mDirtyFlags, bit 0x1 marks a growthItems change, 0x2 a new view model and 0x4 a
 * full rebind. Any of these bits rebuilds the item views, while the click listener is handed to
 * AopAspect only on a full rebind.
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
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LayoutSellAboutBindingImpl extends LayoutSellAboutBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The starting value of -1L is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout mboundView0;
    /**
     * Built with id 1; onItemClick ignores the id because this is the only listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    private static JoinPoint.StaticPart actionTextClickPart = null;

    static {
        initStaticParts();
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contentText is found by id in slot 3, which is why the constructor does not clear its
        // tag.
        sViewsWithIds.put(R.id.content_text, 3);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LayoutSellAboutBindingImpl.java", LayoutSellAboutBindingImpl.class);
        actionTextClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 141);
    }

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void applyClickListener(LayoutSellAboutBindingImpl impl, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewModel.growthItems, the only field registered in
                // executeBindings.
                return onGrowthFieldChange((androidx.databinding.ObservableField<java.util.List<com.dortania.consumerspeed.bean.result.GrowthResult>>) object, fieldId);
        }
        return false;
    }

        public LayoutSellAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, filled from tags plus the one id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSellAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field. Slots 2, 1 and 3 map by position to rootLayout, actionText
        // and contentText.
        super(bindingComponent, root, 1
            , (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is dropped.
        if (viewModelJavaLangObjectNull) {
            viewModel.onAboutClick(view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.layoutSellAbout is this binding's id for viewModel. It must match notifyPropertyChanged below.
        if (BR.layoutSellAbout == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebuilds the item views and re-registers growthItems, but does not touch the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutSellAbout);
        super.requestRebind();
    }

    private boolean onGrowthFieldChange(androidx.databinding.ObservableField<java.util.List<com.dortania.consumerspeed.bean.result.GrowthResult>> ViewModelGrowthItems, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, letting the base class schedule a
        // rebind; other ids return false.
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
                // Snapshot and clear under the lock, so a change during the pass triggers another
                // pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.util.List<com.dortania.consumerspeed.bean.result.GrowthResult> viewModelGrowthItems = null;
            androidx.databinding.ObservableField<java.util.List<com.dortania.consumerspeed.bean.result.GrowthResult>> viewModelGrowthItems1 = null;
            com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM viewModel = mViewModel;

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.growthItems
                    viewModelGrowthItems1 = viewModel.growthItems;
                }
                // Called even with null, so a replaced view model's growthItems field stops being
                // observed.
                updateRegistration(0, viewModelGrowthItems1);

                if (viewModelGrowthItems1 != null) {
                    // read viewModel.growthItems.get()
                    viewModelGrowthItems = viewModelGrowthItems1.get();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Runs on any bit. For example, growthItems.set gives flags 0x1 and lands here.
                // The list passed is null when there is no view model or the field holds null.
                com.dortania.consumerspeed.controller.sell.LayoutSellAboutVM.addItemViews(this.rootLayout, viewModelGrowthItems);
            }
            // Only on a full rebind; the listener reads mViewModel at click time.
            if ((dirtyFlags & 0x4L) != 0) {
                // the listener is set through the tracking aspect
                android.widget.TextView view = actionText;
                View.OnClickListener click = mCallback7;
                Object[] args = {this, view, click, Factory.makeJP(actionTextClickPart, this, view, click)};
                // setOnClickListener is not called here; attaching the listener depends on
                // AopAspect proceeding the join point it receives.
                AopAspect.getInstance().onClickListenerSet(new LayoutSellAboutTextClick(args).linkClosureAndJoinPoint(4112), click);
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
