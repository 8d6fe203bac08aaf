/*
 * Binds the sell page's title layout to a SellCarVM. cityName fills timeValue, signCount fills
 * rightValue, model.mobile is mirrored in both directions with the mobileInput EditText, and
 * showMenuGuide shows or hides the plain view held in mboundView2. Each change sets bits in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings takes and clears
 * those bits and updates only the views whose masks they hit. The four clickable views get
 * ClickListener objects whose tags route clicks through onItemClick to the view model, and the
 * listeners are attached through AopAspect with join points built in the static initializer.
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
 * Implements ItemClickCallback so that the four ClickListener instances can call back into
 * onItemClick with their tags.
 */
public class LayoutSellTitleBindingImpl extends LayoutSellTitleBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Static descriptions of four setOnClickListener calls: two on ImageView and two on TextView.
     * The static block fills them before any instance exists, and every full rebind passes them to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPointFirst;
    private static JoinPoint.StaticPart joinPointSecond;
    private static JoinPoint.StaticPart joinPointThird;
    private static JoinPoint.StaticPart joinPointFourth;

    /**
     * The tags do not follow view order. firstIcon gets tag 1, secondIcon tag 2, timeValue tag 3
     * and manager tag 4, as wired in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    // views
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        // Runs when mobileInput's text changes once the watcher is installed, and copies the text
        // into viewModel.getModel().setMobile.
        @Override
        public void onChange() {
            String mobileShow = TextViewBindingAdapter.getTextString(mobileInput);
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
            // If either the view model or its model is null, the typed text is not stored
            // anywhere.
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

    static {
        // The join points must be built here, ahead of any executeBindings that reads them.
        Factory factory = new Factory("LayoutSellTitleBindingImpl.java", LayoutSellTitleBindingImpl.class);
        joinPointFirst = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 299);
        joinPointSecond = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 300);
        joinPointThird = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 301);
        joinPointFourth = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 302);
        sIncludes = null;
        // The progress view gets fixed slot 8, so mapBindings needs an array of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 8);
    }

    public LayoutSellTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all nine views in one pass and hands them to the private constructor, which casts
        // each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutSellTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3: cityName, showMenuGuide, model
        // and signCount. These match updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.dortania.widget.source.autolayout.AutoLinearLayout) bindings[8]
                , (android.widget.EditText) bindings[5]
                , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0]
                );
        // Slot 2 is a plain View that the base binding does not expose, so it is held here. Its
        // visibility follows showMenuGuide.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.firstIcon.setTag(null);
        this.rightValue.setTag(null);
        this.secondIcon.setTag(null);
        this.manager.setTag(null);
        this.timeValue.setTag(null);
        this.mobileInput.setTag(null);
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new weight.ttpc.com.weight.click.ClickListener(this, 3);
        mCallback1 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        mCallback4 = new weight.ttpc.com.weight.click.ClickListener(this, 4);
        mCallback2 = new weight.ttpc.com.weight.click.ClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first pass, which wires all four clicks and
        // the text watcher. Until this call, the -1 start value makes hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone lies inside every view mask (0x51, 0x52, 0x74 and 0x58), so it
                // refreshes every view and re-attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false, which tells the caller the value was not
        // applied.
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
            // 0x10 lies in all four view masks but is not 0x40, so a new view model re-reads every
            // value without re-attaching the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 cityName, 1 showMenuGuide, 2 model, 3
        // signCount. Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onRequestChanged((com.dortania.consumerspeed.bean.request.ValuationRequest) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A whole-object change in slot 0 sets 0x1, which only mask 0x51 (timeValue) contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelShowMenuGuide, int fieldId) {
        // Sets 0x2, which lies only in mask 0x52, the one for mboundView2's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRequestChanged(com.dortania.consumerspeed.bean.request.ValuationRequest ViewModelModel, int fieldId) {
        // A whole-object change sets 0x4 and a change to the mobile property sets 0x20. Both lie
        // only in mask 0x74, so either one re-reads model.mobile into mobileInput.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSignCount, int fieldId) {
        // Sets 0x8, which lies only in mask 0x58. Example: after a signCount change the flags are
        // 0x8, and 0x8 & 0x51, 0x8 & 0x52 and 0x8 & 0x74 are all 0, while 0x8 & 0x58 is 0x8. So
        // only rightValue is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
                // Taking and clearing the flags together under the lock means a change arriving
                // mid-pass sets new bits and triggers another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String viewModelCityNameGet = null;
            int viewModelShowMenuGuideViewGONEViewVISIBLE = 0;
            com.dortania.consumerspeed.controller.sell.SellCarVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelSignCount = null;
            java.lang.String viewModelModelMobile = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelCityName = null;
            java.lang.String viewModelSignCountGet = null;
            androidx.databinding.ObservableBoolean viewModelShowMenuGuide = null;
            boolean viewModelShowMenuGuideGet = false;
            com.dortania.consumerspeed.bean.request.ValuationRequest viewModelModel = null;

            // 0x7f covers all seven dirty bits. Each inner mask pairs one source bit with 0x10
            // (new view model) and 0x40 (full rebind).
            if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityName
                        viewModelCityName = viewModel.cityName;
                    }
                    // Moves the slot-0 observer to the current cityName field. A null view model
                    // registers null, which leaves the slot unobserved and the text null.
                    updateRegistration(0, viewModelCityName);


                    if (viewModelCityName != null) {
                        // read viewModel.cityName.get()
                        viewModelCityNameGet = viewModelCityName.get();
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMenuGuide
                        viewModelShowMenuGuide = viewModel.showMenuGuide;
                    }
                    // Slot 1 now watches the current showMenuGuide, so toggling it reaches
                    // onFlagChanged.
                    updateRegistration(1, viewModelShowMenuGuide);


                    // If showMenuGuide or the view model is null, the value stays false and
                    // mboundView2 becomes GONE.
                    if (viewModelShowMenuGuide != null) {
                        // read viewModel.showMenuGuide.get()
                        viewModelShowMenuGuideGet = viewModelShowMenuGuide.get();
                    }
                    if((dirtyFlags & 0x52L) != 0) {
                        if(viewModelShowMenuGuideGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.showMenuGuide.get() ? View.VISIBLE : View.GONE
                    viewModelShowMenuGuideViewGONEViewVISIBLE = ((viewModelShowMenuGuideGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Observes the model object so that both its whole-object changes and its mobile
                // changes reach onRequestChanged.
                if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    updateRegistration(2, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.mobile
                        viewModelModelMobile = viewModelModel.getMobile();
                    }
                }
                // Slot 3 watches signCount, whose value goes to rightValue.
                if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signCount
                        viewModelSignCount = viewModel.signCount;
                    }
                    updateRegistration(3, viewModelSignCount);


                    if (viewModelSignCount != null) {
                        // read viewModel.signCount.get()
                        viewModelSignCountGet = viewModelSignCount.get();
                    }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x52L) != 0) {

                // The view is VISIBLE when showMenuGuide is true and GONE otherwise.
                this.mboundView2.setVisibility(viewModelShowMenuGuideViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // click listeners are set through the tracking aspect
                JoinPoint firstJoinPoint = Factory.makeJP(joinPointFirst, this, this.firstIcon, mCallback1);
                // Each call gives AopAspect the listener and a closure built from this binding,
                // the target view, its listener and the join point, in the same order as the
                // matching bind method's parameters. This runs only when 0x40 is set.
                AopAspect.getInstance().onClickListenerSet(new LayoutSellTitleFirstIconClick(new Object[]{this, this.firstIcon, mCallback1, firstJoinPoint}).linkClosureAndJoinPoint(4112), mCallback1);
                JoinPoint secondJoinPoint = Factory.makeJP(joinPointSecond, this, this.secondIcon, mCallback2);
                AopAspect.getInstance().onClickListenerSet(new LayoutSellTitleSecondIconClick(new Object[]{this, this.secondIcon, mCallback2, secondJoinPoint}).linkClosureAndJoinPoint(4112), mCallback2);
                JoinPoint thirdJoinPoint = Factory.makeJP(joinPointThird, this, this.manager, mCallback4);
                AopAspect.getInstance().onClickListenerSet(new LayoutSellTitleManagerClick(new Object[]{this, this.manager, mCallback4, thirdJoinPoint}).linkClosureAndJoinPoint(4112), mCallback4);
                JoinPoint fourthJoinPoint = Factory.makeJP(joinPointFourth, this, this.timeValue, mCallback3);
                AopAspect.getInstance().onClickListenerSet(new LayoutSellTitleTimeValueClick(new Object[]{this, this.timeValue, mCallback3, fourthJoinPoint}).linkClosureAndJoinPoint(4112), mCallback3);
                // Installs mobileListener as the after-change hook, with the other three text
                // callbacks left null.
                TextViewBindingAdapter.setTextWatcher(this.mobileInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                // Runs for mask 0x58. A null signCount field or null view model writes null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightValue, viewModelSignCountGet);
            }
            if ((dirtyFlags & 0x51L) != 0) {

                // timeValue shows cityName and is also clickable through mCallback3.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, viewModelCityNameGet);
            }
            if ((dirtyFlags & 0x74L) != 0) {

                // This feeds model.mobile back into the same EditText that drives mobileListener.
                // TextViewBindingAdapter.setText skips unchanged text, so the round trip does not
                // reset the user's input.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelModelMobile);
            }
        } catch (Throwable throwable) {
            // Any throwable from the aspect calls is rethrown as is, with checked ones left
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int itemTag, android.view.View view) {
        // The view model is read at click time, so clicks with no view model bound do nothing.
        com.dortania.consumerspeed.controller.sell.SellCarVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // All four tags call onViewClick with the clicked view, so the view model must tell the
        // views apart by that view. Unknown tags are ignored.
        switch(itemTag) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClick(view);
                }
                break;
            }
            case 3: {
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
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClick(view);
                }
                break;
            }
        }
    }
    /**
     * Applies the listener to the view. The parameter order matches the array given to
     * LayoutSellTitleFirstIconClick.
     */
    static final void bindFirstIconClick(LayoutSellTitleBindingImpl adapter, android.widget.ImageView view, android.view.View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
    /**
     * Same as bindFirstIconClick, for secondIcon and mCallback2.
     */
    static final void bindSecondIconClick(LayoutSellTitleBindingImpl adapter, android.widget.ImageView view, android.view.View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
    /**
     * Same as bindFirstIconClick, for manager and mCallback4.
     */
    static final void bindManagerClick(LayoutSellTitleBindingImpl adapter, android.widget.TextView view, android.view.View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
    /**
     * Same as bindFirstIconClick, for timeValue and mCallback3.
     */
    static final void bindTimeValueClick(LayoutSellTitleBindingImpl adapter, android.widget.TextView view, android.view.View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // rethrows any throwable from the tracking advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time. The caller's throw
        // sneakyThrow(...) lets the compiler treat the branch as ending.
        throw (T) thrown;
    }
}
