/*
 * Keeps the valuation form's views in step with a ValuationVM. It records what changed as bits in
 * mDirtyFlags and replays only the affected view updates in executeBindings. Change callbacks from
 * the observed fields, setValuationVM and invalidateAll each OR in a bit under the instance lock.
 * executeBindings then swaps the set to zero, re-reads the needed values, re-registers observers
 * and writes the views. Edits to the mobile EditText flow back into the model through an inverse
 * listener, and the one-time setup pass routes each setOnClickListener call through AspectJ join
 * points and the AopAspect singleton.
 */
package com.dortania.consumerspeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;

/**
 * Binds the valuation screen to a ValuationVM. Three observables are watched (cityText, model,
 * carModelText), the mobile field is two-way, and five views forward clicks to
 * valuationVM.onClick(v) through ClickListener.
 */
public class FragmentValuationBindingImpl extends FragmentValuationBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the five views that are located by id rather than by binding tag to their
     * slots 10–14 in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Runs first so the five static join point parts exist before any instance can reach
        // executeBindings, which passes them to Factory.makeJP.
        initClickJoinPoints();
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_get_price, 10);
        sViewsWithIds.put(R.id.car_type_layout, 11);
        sViewsWithIds.put(R.id.city_layout, 12);
        sViewsWithIds.put(R.id.layout_line, 13);
        sViewsWithIds.put(R.id.model_layout, 14);
    }
    // views
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstTextView;
    @NonNull
    private final android.widget.TextView secondTextView;
    /**
     * Click listeners built once in the constructor. The number each ClickListener receives is a
     * position that onItemClick switches on: 26→3, 27→2, 28→5, 29→1, 30→4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // listeners
    private InverseBindingListener mobileInverseListener =  new InverseBindingListener(){
        // Runs when the EditText text changes and copies the current text into
        // valuationVM.model.mobile; if either the view model or its model is null, the text is
        // dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of valuationVM.model.mobile
            //         is valuationVM.model.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEdit);
            // valuationVM
            com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM = mValuationVM;
            // valuationVM.model
            com.dortania.consumerspeed.bean.request.ValuationRequest valuationVMModel = null;
            // valuationVM != null
            boolean valuationVMJavaLangObjectNull = false;
            // valuationVM.model != null
            boolean valuationVMModelJavaLangObjectNull = false;

            valuationVMJavaLangObjectNull = (valuationVM) != (null);
            if (valuationVMJavaLangObjectNull) {
                // valuationVM.model
                valuationVMModel = valuationVM.getModel();

                valuationVMModelJavaLangObjectNull = (valuationVMModel) != (null);
                if (valuationVMModelJavaLangObjectNull) {

                    // If setMobile notifies BR.mobile, onChangeValuationVMModel sets bit 0x20 and
                    // the next executeBindings writes this same text back into inputEdit.
                    valuationVMModel.setMobile(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x40.
     * Bits: 0x1 cityText, 0x2 whole model, 0x4 carModelText, 0x8 view model replaced, 0x10
     * model.cityName, 0x20 model.mobile, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    // Static join point parts of the setOnClickListener calls.
    private static org.aspectj.lang.JoinPoint.StaticPart priceLayoutClickPart;
    private static org.aspectj.lang.JoinPoint.StaticPart resultLayoutClickPart;
    private static org.aspectj.lang.JoinPoint.StaticPart unitViewClickPart;
    private static org.aspectj.lang.JoinPoint.StaticPart iconViewClickPart;
    private static org.aspectj.lang.JoinPoint.StaticPart submitButtonClickPart;

    /**
     * Performs the setOnClickListener call described by priceLayoutClickPart. Its parameters are
     * in the same order as the four values packed into the closure array in executeBindings:
     * binding, view, listener, join point.
     */
    static final void bindPriceLayoutClick(com.dortania.consumerspeed.databinding.FragmentValuationBindingImpl binding, com.dortania.widget.layout.AutoConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Same pattern as bindPriceLayoutClick, for the AutoConstraintLayout described by
     * resultLayoutClickPart.
     */
    static final void bindResultLayoutClick(com.dortania.consumerspeed.databinding.FragmentValuationBindingImpl binding, com.dortania.widget.layout.AutoConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Same pattern for a TextView, the receiver type recorded in unitViewClickPart.
     */
    static final void bindTextClick(com.dortania.consumerspeed.databinding.FragmentValuationBindingImpl binding, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Same pattern for an ImageView, the receiver type recorded in iconViewClickPart.
     */
    static final void bindImageClick(com.dortania.consumerspeed.databinding.FragmentValuationBindingImpl binding, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Same pattern for a Button, the receiver type recorded in submitButtonClickPart.
     */
    static final void bindButtonClick(com.dortania.consumerspeed.databinding.FragmentValuationBindingImpl binding, android.widget.Button view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * mapBindings walks the root view into a 15-slot array: slots 0–9 come from binding tags in
     * the layout, and slots 10–14 come from the ids in sViewsWithIds.
     */
    public FragmentValuationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentValuationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0–2 used by
        // updateRegistration and onFieldChange. Each view is cast by its slot, so a slot holding a
        // view of another type fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[7]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Only the ten views found through binding tags (slots 0–9) have their tag cleared; the
        // views in slots 10–14 were found by id and keep their tags.
        this.inputEdit.setTag(null);
        this.priceLayout.setTag(null);
        this.resultLayout.setTag(null);
        // The root and the text views in slots 4 and 6 are held only in this class, not passed to
        // the superclass constructor.
        this.rootLayout = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unitView.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[4];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[6];
        this.secondTextView.setTag(null);
        this.iconView.setTag(null);
        this.submitButton.setTag(null);
        this.textView.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.mCallback26 = new weight.ttpc.com.weight.click.ClickListener(this, 3);
        this.mCallback29 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        this.mCallback28 = new weight.ttpc.com.weight.click.ClickListener(this, 5);
        this.mCallback27 = new weight.ttpc.com.weight.click.ClickListener(this, 2);
        this.mCallback30 = new weight.ttpc.com.weight.click.ClickListener(this, 4);
        // Called last, after every view and listener field is assigned, because the scheduled
        // rebind reads all of them; the 0x40 bit it sets is what triggers the one-time watcher and
        // listener setup.
        invalidateAll();
    }

    /**
     * Builds the five static parts with AspectJ's reflect Factory. Each records a
     * setOnClickListener(View.OnClickListener) call returning void on the named view type, so join
     * points built from them describe those calls.
     */
    private static void initClickJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentValuationBindingImpl.java", FragmentValuationBindingImpl.class);
        priceLayoutClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 310);
        resultLayoutClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 311);
        unitViewClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 312);
        iconViewClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 313);
        submitButtonClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "l", "", "void"), 314);
    }

    /**
     * True while any dirty bit is pending, that is, between a change callback or setter and the
     * next executeBindings, which zeroes the set.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 cityText, 1 model, 2 carModelText.
        // A true return marks the change as relevant so the base class schedules a rebind, while
        // false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeValuationVMCityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValuationVMModel((com.dortania.consumerspeed.bean.request.ValuationRequest) object, fieldId);
            case 2 :
                return onChangeValuationVMCarModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * cityText is an ObservableField, so only BR._all is checked. Its bit 0x1 is matched only by
     * mask 0x49, so only textView is rewritten.
     */
    private boolean onChangeValuationVMCityText(androidx.databinding.ObservableField<java.lang.String> VMCityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Splits model changes by property. BR._all sets 0x2, which re-reads both cityName and mobile.
     * BR.cityName sets 0x10, which updates firstTextView only via mask 0x5a. BR.mobile sets 0x20,
     * which updates inputEdit only via mask 0x6a. Any other property id is ignored.
     */
    private boolean onChangeValuationVMModel(com.dortania.consumerspeed.bean.request.ValuationRequest VMModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cityName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
    /**
     * Sets 0x4, which only mask 0x4c matches, so only secondTextView is updated.
     */
    private boolean onChangeValuationVMCarModelText(androidx.databinding.ObservableField<java.lang.String> VMCarModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask, so one full pass covers all
                // pending work, and it is the only bit that re-attaches the text watcher and click
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        try {
            // Reads and clears the flags under the lock, so changes arriving during the pass set
            // fresh bits and cause another pass instead of being lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String valuationVMCityTextGetValue = null;
            java.lang.String valuationVMCarModelTextGetValue = null;
            java.lang.String valuationVMModelMobile = null;
            com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM = mValuationVM;
            java.lang.String valuationVMModelCityName = null;
            androidx.databinding.ObservableField<java.lang.String> valuationVMCityText = null;
            androidx.databinding.ObservableField<java.lang.String> valuationVMCarModelText = null;
            java.lang.String mStringValueOfAndValuationVMCityNameValuationVMMobileResourcesGetStringR = null;
            com.dortania.consumerspeed.bean.request.ValuationRequest valuationVMModel = null;

            // 0x7f is the union of all seven bits. Each inner mask lists the bits that can change
            // its value; for example, 0x49 is full rebind, view model replaced or cityText
            // changed.
            if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x49L) != 0) {

                        if (valuationVM != null) {
                            // read valuationVM.cityText
                            valuationVMCityText = valuationVM.cityText;
                        }
                        // Registering here, even with null, moves the observer onto the current
                        // cityText and off any earlier one, so a replaced view model stops driving
                        // this binding.
                        updateRegistration(0, valuationVMCityText);


                        // If cityText is null, its value stays null and is still passed to
                        // getString as the format argument; the string is rebuilt whenever this
                        // branch runs.
                        if (valuationVMCityText != null) {
                            // read valuationVM.cityText.get()
                            valuationVMCityTextGetValue = valuationVMCityText.get();
                        }
                        // read textView.getResources().getString(..., valuationVM.cityText.get())
                        mStringValueOfAndValuationVMCityNameValuationVMMobileResourcesGetStringR = textView.getResources().getString(R.string.valuation_sign_count, valuationVMCityTextGetValue);
                }
                // 0x7a covers the whole-model, cityName, mobile, view-model and full-rebind bits.
                // The model is re-read and re-registered for any of them before the narrower
                // checks decide which property to read.
                if ((dirtyFlags & 0x7aL) != 0) {

                        if (valuationVM != null) {
                            // read valuationVM.model
                            valuationVMModel = valuationVM.getModel();
                        }
                        updateRegistration(1, valuationVMModel);


                        // Example: a BR.mobile change sets only 0x20, and 0x20 & 0x5a is 0. So
                        // cityName is not read and stays null, which is harmless because the same
                        // mask also skips the setCityText call.
                        if ((dirtyFlags & 0x5aL) != 0) {

                                if (valuationVMModel != null) {
                                    // read valuationVM.model.cityName
                                    valuationVMModelCityName = valuationVMModel.getCityName();
                                }
                        }
                        if ((dirtyFlags & 0x6aL) != 0) {

                                if (valuationVMModel != null) {
                                    // read valuationVM.model.mobile
                                    valuationVMModelMobile = valuationVMModel.getMobile();
                                }
                        }
                }
                // carModelText is re-read and re-registered for its own change (0x4), a new view
                // model (0x8) or a full rebind (0x40).
                if ((dirtyFlags & 0x4cL) != 0) {

                        if (valuationVM != null) {
                            // read valuationVM.carModelText
                            valuationVMCarModelText = valuationVM.carModelText;
                        }
                        updateRegistration(2, valuationVMCarModelText);

                        if (valuationVMCarModelText != null) {
                            // read valuationVM.carModelText.get()
                            valuationVMCarModelTextGetValue = valuationVMCarModelText.get();
                        }
                }
            }
            // batch finished
            if ((dirtyFlags & 0x5aL) != 0) {

                    // The static adapter on ValuationVM fills firstTextView from model.cityName,
                    // and it receives null when the view model or its model is absent.
                    com.dortania.consumerspeed.controller.valuation.ValuationVM.setCityText(this.firstTextView, valuationVMModelCityName);
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    com.dortania.consumerspeed.controller.valuation.ValuationVM.setCarModelText(this.secondTextView, valuationVMCarModelTextGetValue);
            }
            if ((dirtyFlags & 0x6aL) != 0) {

                    // Runs for the whole-model, mobile, view-model or full-rebind bits, and passes
                    // null text when no model is present.
                    TextViewBindingAdapter.setText(this.inputEdit, valuationVMModelMobile);
            }
            if ((dirtyFlags & 0x40L) != 0) {

                    // Attached only on the full-rebind pass, so the inverse listener is installed
                    // once per invalidateAll rather than on every mobile update.
                    TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, mobileInverseListener);
                    // click listeners are set through the tracking aspect
                    com.dortania.widget.layout.AutoConstraintLayout view1 = priceLayout;
                    // Every onItemClick case calls the same valuationVM.onClick(v), so the clicked
                    // view, not the position, is what tells the five controls apart.
                    android.view.View.OnClickListener listener = mCallback26;
                    // joinpoint
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(priceLayoutClickPart, this, view1, listener);
                    // setOnClickListener is not called directly here. The view, listener and join
                    // point are packed into a closure object and passed, with the listener, to
                    // AopAspect.onClickListenerSet.
                    com.evmedor.track.AopAspect.getInstance().onClickListenerSet(new com.dortania.consumerspeed.databinding.ValuationFragmentPriceLayoutClick(new Object[]{this, view1, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
                    com.dortania.widget.layout.AutoConstraintLayout view2 = resultLayout;
                    android.view.View.OnClickListener listener1 = mCallback27;
                    // joinpoint
                    org.aspectj.lang.JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(resultLayoutClickPart, this, view2, listener1);
                    com.evmedor.track.AopAspect.getInstance().onClickListenerSet(new com.dortania.consumerspeed.databinding.ValuationFragmentResultLayoutClick(new Object[]{this, view2, listener1, joinPoint1}).linkClosureAndJoinPoint(4112), listener1);
                    android.widget.TextView view3 = unitView;
                    android.view.View.OnClickListener listener2 = mCallback28;
                    // joinpoint
                    org.aspectj.lang.JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(unitViewClickPart, this, view3, listener2);
                    com.evmedor.track.AopAspect.getInstance().onClickListenerSet(new com.dortania.consumerspeed.databinding.ValuationFragmentTextClick(new Object[]{this, view3, listener2, joinPoint2}).linkClosureAndJoinPoint(4112), listener2);
                    android.widget.ImageView view4 = iconView;
                    android.view.View.OnClickListener listener3 = mCallback29;
                    // joinpoint
                    org.aspectj.lang.JoinPoint joinPoint3 = org.aspectj.runtime.reflect.Factory.makeJP(iconViewClickPart, this, view4, listener3);
                    com.evmedor.track.AopAspect.getInstance().onClickListenerSet(new com.dortania.consumerspeed.databinding.ValuationFragmentImageClick(new Object[]{this, view4, listener3, joinPoint3}).linkClosureAndJoinPoint(4112), listener3);
                    android.widget.Button view5 = submitButton;
                    android.view.View.OnClickListener listener4 = mCallback30;
                    // joinpoint
                    org.aspectj.lang.JoinPoint joinPoint4 = org.aspectj.runtime.reflect.Factory.makeJP(submitButtonClickPart, this, view5, listener4);
                    com.evmedor.track.AopAspect.getInstance().onClickListenerSet(new com.dortania.consumerspeed.databinding.ValuationFragmentButtonClick(new Object[]{this, view5, listener4, joinPoint4}).linkClosureAndJoinPoint(4112), listener4);
            }
            // Uses the string built in the 0x49 branch above, so the same mask guards both
            // computing and writing it.
            if ((dirtyFlags & 0x49L) != 0) {

                    TextViewBindingAdapter.setText(this.textView, mStringValueOfAndValuationVMCityNameValuationVMMobileResourcesGetStringR);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves executeBindings unwrapped; the throw keyword
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and leaves the binding untouched,
     * telling the caller the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setValuationVM((com.dortania.consumerspeed.controller.valuation.ValuationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the rebind that follows sees the new view
     * model.
     */
    public void setValuationVM(@Nullable com.dortania.consumerspeed.controller.valuation.ValuationVM ValuationVM) {
        this.mValuationVM = ValuationVM;
        synchronized(this) {
            // 0x8 is in every mask except the listener-only 0x40 check, so replacing the view
            // model re-reads and re-registers all three observables and rewrites every bound text.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding itself that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Positions 1–5 all act the same way: read mValuationVM once into a local and, if it is not
     * null, pass the clicked view to onClick. A click while no view model is set does nothing, and
     * any other position is ignored.
     */
    @Override
    public final void onItemClick(int position, View v) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // valuationVM
                com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM = mValuationVM;
                // valuationVM != null
                boolean valuationJavaLangObjectNull = false;



                valuationJavaLangObjectNull = (valuationVM) != (null);
                if (valuationJavaLangObjectNull) {




                    valuationVM.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // valuationVM
                com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM1 = mValuationVM;
                // valuationVM != null
                boolean valuationJavaLangObjectNull1 = false;



                valuationJavaLangObjectNull1 = (valuationVM1) != (null);
                if (valuationJavaLangObjectNull1) {




                    valuationVM1.onClick(v);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // valuationVM
                com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM2 = mValuationVM;
                // valuationVM != null
                boolean valuationJavaLangObjectNull2 = false;



                valuationJavaLangObjectNull2 = (valuationVM2) != (null);
                if (valuationJavaLangObjectNull2) {



                    valuationVM2.onClick(v);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // valuationVM
                com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM3 = mValuationVM;
                // valuationVM != null
                boolean valuationJavaLangObjectNull3 = false;



                valuationJavaLangObjectNull3 = (valuationVM3) != (null);
                if (valuationJavaLangObjectNull3) {


                    valuationVM3.onClick(v);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // valuationVM
                com.dortania.consumerspeed.controller.valuation.ValuationVM valuationVM4 = mValuationVM;
                // valuationVM != null
                boolean valuationJavaLangObjectNull4 = false;



                valuationJavaLangObjectNull4 = (valuationVM4) != (null);
                if (valuationJavaLangObjectNull4) {


                    valuationVM4.onClick(v);
                }
                break;
            }
        }
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is while callers
        // need no throws clause.
        throw (T) thrown;
    }
}
