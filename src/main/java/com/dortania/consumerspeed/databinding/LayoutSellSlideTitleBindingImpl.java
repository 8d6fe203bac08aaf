/*
 * Binds a sell-car title layout to a SellCarVM. It shows the view model's cityName in
 * subtitleValue, keeps model.mobile and the searchInput EditText in step in both directions, and
 * shows or hides the root layout from enableSubmit. Every source of change sets a bit in
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose masks they hit. Clicks on subtitleLabel and
 * subtitleValue come back through onItemClick to the view model, and the listeners are attached
 * through AopAspect using join points that the static initializer builds first.
 */
package com.dortania.consumerspeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;
import com.evmedor.track.AopAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements ItemClickCallback so that both ClickListener instances built in the constructor can
 * call back into onItemClick with their own tag.
 */
public class LayoutSellSlideTitleBindingImpl extends LayoutSellSlideTitleBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {
    
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Static descriptions of the two setOnClickListener calls on TextView. initTrackingPoints
     * fills them once, and every full rebind passes them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointFirst;
    private static JoinPoint.StaticPart joinPointSecond;

    /**
     * Both listeners are created once in the constructor. mCallback2 (tag 2) is attached to
     * subtitleLabel and mCallback1 (tag 1) to subtitleValue, and each hands its tag back to
     * onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        // Runs when searchInput's text changes once the watcher is installed, and copies the new
        // text into viewModel.getModel().setMobile.
        @Override
        public void onChange() {
            String mobileShow = TextViewBindingAdapter.getTextString(searchInput);
            // Inverse of viewModel.model.mobile
            //         is viewModel.model.setMobile((java.lang.String) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model
            com.dortania.consumerspeed.bean.request.ValuationRequest viewModelModel = null;
            // viewModel
            com.dortania.consumerspeed.controller.sell.SellCarVM viewModel = mViewModel;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModelModel.setMobile(mobileShow)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both null checks matter because the EditText can change before a view model is bound
            // or while the view model has no model. In that case the typed text is dropped and not
            // stored.
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModel.setMobile(((java.lang.String) (mobileShow)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * Builds one static join point for each setOnClickListener call on a TextView, using a Factory
     * tied to this class. It must run before executeBindings reads joinPointFirst and
     * joinPointSecond, which the static block ensures by calling it first.
     */
    private static void initTrackingPoints() {
        Factory factory = new Factory("LayoutSellSlideTitleBindingImpl.java", LayoutSellSlideTitleBindingImpl.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 251);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 252);
    }

    static {
        initTrackingPoints();
        sIncludes = null;
        // Only the progress view gets a fixed slot here, index 4, though no binding expression
        // uses it. mapBindings fills indices 0 to 3, giving the array size of 5 passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 4);
    }

    public LayoutSellSlideTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up all five views in one pass, then hands the array to the private constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutSellSlideTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2. These are cityName, model and
        // enableSubmit, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0]
                , (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[4]
                , (android.widget.EditText) bindings[2]
                );
        // mapBindings found these views through their tags. Once the views are held in fields, the
        // tags are cleared.
        this.subtitleLabel.setTag(null);
        this.subtitleValue.setTag(null);
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new weight.ttpc.com.weight.click.ClickListener(this, 2);
        mCallback1 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Replaces the -1 start value of mDirtyFlags with the full-rebind bit and schedules the
        // first pass, which attaches the click listeners and the text watcher. Until this call,
        // hasPendingBindings reports true because -1 is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it in. 0x20 alone lies inside every
                // view mask in executeBindings (0x29, 0x3a and 0x2c), so it forces every view
                // update as well as the listener setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever source set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout has. Any other id leaves the binding
        // untouched and returns false so the caller knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.sell.SellCarVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.sell.SellCarVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three view masks, so a new view model re-reads cityName, model
            // and enableSubmit. It does not re-attach the listeners, which only 0x20 does.
            // Example: after setViewModel(vm) the flags are 0x8, and 0x8 & 0x29, 0x8 & 0x3a and
            // 0x8 & 0x2c are all non-zero, but 0x8 & 0x20 is 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for cityName, 1 for model, 2 for
        // enableSubmit. Returning true marks the binding dirty so a rebind follows, and false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onRequestChanged((com.dortania.consumerspeed.bean.request.ValuationRequest) object, fieldId);
            case 2 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) of the field in slot 0 counts. It sets 0x1, which
        // only mask 0x29 (subtitleValue) contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRequestChanged(com.dortania.consumerspeed.bean.request.ValuationRequest ViewModelModel, int fieldId) {
        // A whole-object change sets 0x2 and a change to the mobile property sets 0x10. Both bits
        // lie only in mask 0x3a, so either one just re-reads model.mobile into searchInput.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelEnableSubmit, int fieldId) {
        // Sets 0x4, which lies only in mask 0x2c, the one that drives the root's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        try {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are taken and cleared under the lock. A change that arrives during
                // this pass sets fresh bits and triggers another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String viewModelCityNameGet = null;
            com.dortania.consumerspeed.controller.sell.SellCarVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelCityName = null;
            java.lang.String viewModelModelMobile = null;
            com.dortania.consumerspeed.bean.request.ValuationRequest viewModelModel = null;
            androidx.databinding.ObservableBoolean viewModelEnableSubmit = null;
            int viewModelEnableSubmitViewVISIBLEViewGONE = 0;
            boolean viewModelEnableSubmitGet = false;

            // 0x3f covers all six dirty bits. Each inner mask combines one source bit with 0x8
            // (new view model) and 0x20 (full rebind).
            if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityName
                        viewModelCityName = viewModel.cityName;
                    }
                    // Moves the slot-0 observer onto the current cityName field. With no view
                    // model, null is registered, so nothing is observed in that slot and the text
                    // becomes null.
                    updateRegistration(0, viewModelCityName);


                    if (viewModelCityName != null) {
                        // read viewModel.cityName.get()
                        viewModelCityNameGet = viewModelCityName.get();
                    }
                }
                if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    // Observes the model object itself, so both its whole-object changes and its
                    // mobile changes reach onRequestChanged.
                    updateRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.mobile
                        viewModelModelMobile = viewModelModel.getMobile();
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableSubmit
                        viewModelEnableSubmit = viewModel.enableSubmit;
                    }
                    updateRegistration(2, viewModelEnableSubmit);


                    // If enableSubmit or the view model is null, the value stays false and the
                    // root is hidden.
                    if (viewModelEnableSubmit != null) {
                        // read viewModel.enableSubmit.get()
                        viewModelEnableSubmitGet = viewModelEnableSubmit.get();
                    }
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(viewModelEnableSubmitGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.enableSubmit.get() ? View.VISIBLE : View.GONE
                    viewModelEnableSubmitViewVISIBLEViewGONE = ((viewModelEnableSubmitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // batch finished
            if ((dirtyFlags & 0x20L) != 0) {
                // click listeners are set through the tracking aspect
                JoinPoint firstJoinPoint = Factory.makeJP(joinPointFirst, this, this.subtitleLabel, mCallback2);
                // Each call hands AopAspect the listener and a closure built from this binding,
                // the target view, its listener and the join point. These are packed in the same
                // order as the parameters of bindSubtitleLabelClick. The block runs only when 0x20
                // is set, so listeners and the text watcher are attached once per invalidateAll.
                AopAspect.getInstance().onClickListenerSet(new LayoutSellSlideTitleSubtitleLabelClick(new Object[]{this, this.subtitleLabel, mCallback2, firstJoinPoint}).linkClosureAndJoinPoint(4112), mCallback2);
                JoinPoint secondJoinPoint = Factory.makeJP(joinPointSecond, this, this.subtitleValue, mCallback1);
                AopAspect.getInstance().onClickListenerSet(new LayoutSellSlideTitleSubtitleValueClick(new Object[]{this, this.subtitleValue, mCallback1, secondJoinPoint}).linkClosureAndJoinPoint(4112), mCallback1);
                // Installs mobileListener as the after-change hook, with the three plain text
                // callbacks left null.
                TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                // With no view model, or a null cityName field, the text is set to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleValue, viewModelCityNameGet);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                // The root is VISIBLE when enableSubmit is true and GONE in every other case.
                this.mboundView0.setVisibility(viewModelEnableSubmitViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x3aL) != 0) {

                // This writes model.mobile back into the same EditText that feeds mobileListener.
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so the round trip through setMobile does not reset what the user typed.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelModelMobile);
            }
        } catch (Throwable throwable) {
            // Any throwable from the aspect calls leaves unchanged, with checked ones left
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int itemTag, android.view.View view) {
        // The view model is read at click time, so a click after setViewModel(null) does nothing.
        com.dortania.consumerspeed.controller.sell.SellCarVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Tag 1 (subtitleValue) and tag 2 (subtitleLabel) both call onViewClick with the clicked
        // view, so the view model must tell them apart by that view. Any other tag is ignored.
        switch(itemTag) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClick(view);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClick(view);
                }
                break;
            }
        }
    }
    /**
     * Applies the listener to the view. Its four parameters follow the order of the array given to
     * LayoutSellSlideTitleSubtitleLabelClick in executeBindings.
     */
    static final void bindSubtitleLabelClick(LayoutSellSlideTitleBindingImpl adapter, android.widget.TextView view, android.view.View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
    /**
     * Same as bindSubtitleLabelClick, for subtitleValue and mCallback1.
     */
    static final void bindSubtitleValueClick(LayoutSellSlideTitleBindingImpl adapter, android.widget.TextView view, android.view.View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // rethrows any throwable from the tracking advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. Callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
