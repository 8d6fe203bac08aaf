/*
 * Binds one brand row of a letter-grouped list to a BrandSelectItemVM. Its model supplies the
 * picture URL, letter and name, its showLine observable toggles a divider view, and the model's
 * brand-select state picks the subtitle color. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * just the view-model paths they cover and writes only the affected views. Clicks on the image and
 * the subtitle both go through ClickListener back into onItemClick, which forwards the clicked
 * view to the view model.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortania.newcore.binding.bindingadapter.image.ViewBindingAdapter;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;

public class ItemLetterListLayoutBindingImpl extends ItemLetterListLayoutBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    /**
     * Static join-point descriptions, built once by preClinit and reused on every full rebind when
     * the two click listeners are attached.
     */
    private static JoinPoint.StaticPart imageClickStaticPart = null;
    private static JoinPoint.StaticPart subtitleClickStaticPart = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flags: 0x1 viewModel.showLine, 0x2 viewModel.model, 0x4 viewModel,
    // 0x8 model brandSelect, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    static {
        // Fills the two join-point fields when the class is loaded, so they are ready before any
        // instance binds.
        preClinit();
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ItemLetterListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into a five-slot array, and the private
        // constructor below reads indexes 0 to 4 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private static void preClinit() {
        // The factory records this class and its source name. Each makeSJP call describes a
        // setOnClickListener call on one view type: SimpleDraweeView for the image and TextView
        // for the subtitle.
        Factory factory = new Factory("ItemLetterListLayoutBindingImpl.java", ItemLetterListLayoutBindingImpl.class);
        imageClickStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.facebook.drawee.view.SimpleDraweeView", "android.view.View$OnClickListener", "l", "", "void"), 234);
        subtitleClickStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 235);
    }

    private ItemLetterListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots, matching registration ids 0 (showLine)
        // and 1 (model) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.dortania.widget.layout.AutoConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used these view tags to find the views, so the tags are cleared
        // here.
        this.image.setTag(null);
        this.layout.setTag(null);
        this.tvName.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSubtitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new weight.ttpc.com.weight.click.ClickListener(this, 2);
        // These ids are what onItemClick receives: 1 for the listener paired with the image and 2
        // for the one paired with the subtitle in executeBindings.
        mCallback12 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every path and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1. The bit 0x10 alone
                // satisfies every mask tested in executeBindings; for example, 0x10 & 0x15 and
                // 0x10 & 0x16 are both non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false so the caller
        // can tell it was not used. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.widget.carBrandFamilyVehicle.BrandSelectItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortania.widget.carBrandFamilyVehicle.BrandSelectItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every read mask (0x15, 0x1e and 0x16), so a new view model re-reads
            // showLine and the whole model and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for showLine and 1 for the
        // model. Returning true tells the base class the change marked something dirty so it can
        // schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onShowLineChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onAllBrandsChanged((com.dortania.widget.carBrandFamilyVehicle.AllBrands) object, fieldId);
        }
        return false;
    }
    private boolean onShowLineChanged(androidx.databinding.ObservableBoolean ViewModelShowLine, int fieldId) {
        // Only whole-object notifications (BR.all) count, and any other property id is ignored.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAllBrandsChanged(com.dortania.widget.carBrandFamilyVehicle.AllBrands ViewModelAllBrands, int fieldId) {
        // A whole-model change sets 0x2, which re-reads name, picture, letter and selection. A
        // brandSelect change sets 0x8, which recomputes only the subtitle color because 0x8 lies
        // outside the 0x16 mask.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.brandSelect) {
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
                // Flags are copied and cleared in one locked step, so a change that arrives while
                // the views are being updated sets fresh bits and causes another pass instead of
                // being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Read once into a local so the whole pass uses one view model even if setViewModel
            // runs meanwhile.
            com.dortania.widget.carBrandFamilyVehicle.BrandSelectItemVM viewModel = mViewModel;
            androidx.databinding.ObservableBoolean viewModelShowLine = null;
            boolean viewModelShowLineGet = false;
            int viewModelShowLineViewVISIBLEViewGONE = 0;
            com.dortania.widget.carBrandFamilyVehicle.AllBrands viewModelModel = null;
            java.lang.String viewModelModelName = null;
            int tvSubtitleAndroidIntColorViewModelModelBrandSelectBlueBlack = 0;
            java.lang.String viewModelModelPicurl = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetter = false;
            java.lang.String viewModelModelLetter = null;
            boolean viewModelModelIsBrandSelect = false;
            int tvNameAndroidVisibleAndroidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetterViewGONE = 0;

            // 0x1f covers every input bit, and the inner masks pick the paths. 0x15 is showLine,
            // viewModel or full rebind. 0x1e is model, viewModel, brandSelect or full rebind. 0x16
            // is model, viewModel or full rebind only.
            if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.showLine
                    if (viewModel != null) {
                        viewModelShowLine = viewModel.showLine;
                    }
                    // Registering on every pass moves the slot-0 observer to the current showLine
                    // object, or drops it when the view model is null, so later changes to that
                    // object reach onFieldChange.
                    updateRegistration(0, viewModelShowLine);

                    if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModelShowLine != null) {
                            // read viewModel.showLine.get()
                            viewModelShowLineGet = viewModelShowLine.get();
                        }
                        if ((dirtyFlags & 0x15L) != 0) {
                            if (viewModelShowLineGet) {
                                dirtyFlags |= 0x40L;
                            }
                            else {
                                dirtyFlags |= 0x20L;
                            }
                        }

                        // read viewModel.showLine.get() ? View.VISIBLE : View.GONE
                        viewModelShowLineViewVISIBLEViewGONE = ((viewModelShowLineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                if ((dirtyFlags & 0x1eL) != 0) {

                    // read viewModel.model
                    if (viewModel != null) {
                        viewModelModel = viewModel.getModel();
                    }
                    // Same as slot 0 but for the model, whose notifications arrive through
                    // onAllBrandsChanged.
                    updateRegistration(1, viewModelModel);

                    if ((dirtyFlags & 0x1eL) != 0) {
                        if (viewModelModel != null) {
                            // read viewModel.model.isBrandSelect()
                            viewModelModelIsBrandSelect = viewModelModel.isBrandSelect();
                        }
                        if ((dirtyFlags & 0x1eL) != 0) {
                            if (viewModelModelIsBrandSelect) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }

                        // read viewModel.model.isBrandSelect() ? @color/blue_1AC4E2 : @color/black_333333
                        tvSubtitleAndroidIntColorViewModelModelBrandSelectBlueBlack = androidx.databinding.ViewDataBinding.getColorFromResource(tvSubtitle, viewModelModelIsBrandSelect ? R.color.blue_1AC4E2 : R.color.black_333333);
                    }

                    // Example: if only brandSelect changed (dirty 0x8), this block is skipped and
                    // the image, letter and name stay as they were, while the color above is still
                    // recomputed.
                    if ((dirtyFlags & 0x16L) != 0) {

                        if ((dirtyFlags & 0x16L) != 0) {

                            // With no model the three strings stay null. The letter then counts as
                            // empty, so the name view is hidden and both texts are cleared.
                            if (viewModelModel != null) {
                                // read viewModel.model.name
                                viewModelModelName = viewModelModel.getName();
                                // read viewModel.model.picurl
                                viewModelModelPicurl = viewModelModel.getPicurl();
                                // read viewModel.model.letter
                                viewModelModelLetter = viewModelModel.getLetter();
                            }

                            // read TextUtils.isEmpty(viewModel.model.letter)
                            androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetter = android.text.TextUtils.isEmpty(viewModelModelLetter);
                            if ((dirtyFlags & 0x16L) != 0) {
                                if (androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetter) {
                                    dirtyFlags |= 0x100L;
                                }
                                else {
                                    dirtyFlags |= 0x80L;
                                }
                            }

                            // read TextUtils.isEmpty(viewModel.model.letter) ? View.GONE : View.VISIBLE
                            tvNameAndroidVisibleAndroidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetterViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetter) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }
                    }
                }
            }

            // Listeners are attached only on a full rebind (0x10); the constructor's invalidateAll
            // guarantees one, and partial rebinds leave the listeners alone. Each listener is
            // handed to AopAspect.onClickListenerSet together with a closure holding the binding,
            // the target view, the listener and a join point for that call.
            if ((dirtyFlags & 0x10L) != 0) {
                // listener setting is routed through the click tracking aspect
                JoinPoint imageJoinPoint = Factory.makeJP(imageClickStaticPart, this, this.image, mCallback12);
                AopAspect.getInstance().onClickListenerSet(new ItemLetterListImageClick(new Object[]{this, this.image, mCallback12, imageJoinPoint}).linkClosureAndJoinPoint(0x1010), mCallback12);

                JoinPoint subtitleJoinPoint = Factory.makeJP(subtitleClickStaticPart, this, this.tvSubtitle, mCallback13);
                AopAspect.getInstance().onClickListenerSet(new ItemLetterListSubtitleClick(new Object[]{this, this.tvSubtitle, mCallback13, subtitleJoinPoint}).linkClosureAndJoinPoint(0x1010), mCallback13);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // These four writes share the 0x16 mask of the block that read their values, so
                // they get null values only when the view model or its model is null.
                ViewBindingAdapter.loadImage(this.image, viewModelModelPicurl, 0, 0, 0, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelModelLetter);
                this.tvName.setVisibility(tvNameAndroidVisibleAndroidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyViewModelModelLetterViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelModelName);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // Visibility comes from showLine.get(): true shows the divider, while false or a
                // missing showLine hides it with GONE.
                this.mboundView4.setVisibility(viewModelShowLineViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                // The color is blue_1AC4E2 when the model reports brand select, otherwise
                // black_333333, which includes the case where there is no model.
                this.tvSubtitle.setTextColor(tvSubtitleAndroidIntColorViewModelModelBrandSelectBlueBlack);
            }
        } catch (Throwable throwable) {
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }
    // Listener Stub Implementations
    static final void applyImageClick(ItemLetterListLayoutBindingImpl binding, SimpleDraweeView view, View.OnClickListener listener, JoinPoint joinPoint) {
        // The parameters follow the order of the Object array given to ItemLetterListImageClick
        // (binding, view, listener, join point), but only the view and the listener are used.
        view.setOnClickListener(listener);
    }
    static final void applyTextClick(ItemLetterListLayoutBindingImpl binding, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

        // Both ids end in the same viewModel.onClick call with the clicked view, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {

        // localize variables for thread safety

        com.dortania.widget.carBrandFamilyVehicle.BrandSelectItemVM viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;


        // Clicks that arrive before a view model is set, or after it is cleared to null, are
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
        break;
            }
            case 2: {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dortania.widget.carBrandFamilyVehicle.BrandSelectItemVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
        break;
            }
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so checked exceptions leave executeBindings without a
     * throws clause. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
