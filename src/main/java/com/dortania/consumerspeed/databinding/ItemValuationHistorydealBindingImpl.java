/*
 * Binds one valuation history deal item. A HistoryCarDetail taken from the view model's getModel()
 * fills the title, image, price and detail views, and a click on the root goes to the view model's
 * onDetailClick. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the parts they
 * cover. The root's click listener is handed to the AopAspect tracking hook with a join point
 * prepared once in the static initializer, rather than being set directly.
 */
package com.dortania.consumerspeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.BR;
import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.bean.result.HistoryCarResult;
import com.dortania.newcore.binding.base.NewBaseViewModel;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The binding object is itself the callback passed to its own ClickListener, so clicks come back
 * to onItemClick here.
 */
public class ItemValuationHistorydealBindingImpl extends ItemValuationHistorydealBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The starting value of -1L is
     * replaced by invalidateAll in the constructor before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout mboundView0;
    /**
     * The one listener for the root view. It reads mViewModel only when clicked, so it keeps
     * working after setViewModel without being rebuilt.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Describes the root's setOnClickListener call for the tracking aspect. It must be filled by
     * initStaticParts before executeBindings builds a join point from it.
     */
    private static JoinPoint.StaticPart rootClickPart = null;

    static {
        // Runs first in the static block, so rootClickPart is set before any instance can bind.
        initStaticParts();
        sIncludes = null;
        // Views reached by resource id rather than by binding tag: container_layout goes to slot 5
        // and separator_view to slot 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 5);
        sViewsWithIds.put(R.id.separator_view, 6);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ItemValuationHistorydealBindingImpl.java", ItemValuationHistorydealBindingImpl.class);
        rootClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.layout.AutoConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 162);
    }

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void applyClickListener(ItemValuationHistorydealBindingImpl impl, AutoConstraintLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        // The parameters follow the order of the args array built in executeBindings: binding,
        // layout, listener, join point.
        layout.setOnClickListener(listener);
    }

    public ItemValuationHistorydealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indices 0 to 6, from tagged views and the id table
        // above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemValuationHistorydealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, because nothing here is registered for change callbacks. Slots
        // 5, 2, 1, 4, 3, 6 are matched by position to the superclass parameters, so the two orders
        // must change together.
        super(bindingComponent, root, 0
            , (com.dortania.widget.source.autolayout.AutoRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        // Clears the binding tags on the tagged views only; the id-found views in slots 5 and 6
        // keep their state.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.carImage.setTag(null);
        this.priceView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is dropped.
        if (viewModelJavaLangObjectNull) {
            viewModel.onDetailClick(view);
        }
    }
    @Override
    public void invalidateAll() {
        // Overwriting instead of OR-ing loses nothing, because bit 0x2 is inside both masks that
        // executeBindings tests, so every part is rebound.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by setViewModel while a binding
            // pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.dealViewModel is this binding's id for the viewModel variable. It must match the id
        // passed to notifyPropertyChanged in setViewModel.
        if (BR.dealViewModel == variableId) {
            setViewModel((com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortania.consumerspeed.controller.valuation.result.LayoutHistoryDealItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1: the texts and image are rebound, but the click listener is not
            // attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dealViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers no observed fields, so no local field id can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // rethrows anything raised while binding without wrapping it
        try {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock. A change made during binding sets fresh bits
                // and causes another pass, instead of being wiped by this one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Typed as NewBaseViewModel because only getModel() is needed. Its result is cast to
            // HistoryCarDetail, so any other model type throws ClassCastException, which is
            // rethrown below.
            NewBaseViewModel viewModel = mViewModel;
            java.lang.String viewModelFirstPic = null;
            java.lang.String viewModelDealPrice = null;
            java.lang.String titleViewText = null;
            java.lang.String detailViewText = null;

            // Taken on either bit. For example, flags 0x1 after setViewModel pass here but skip
            // the listener block below.
            if ((dirtyFlags & 0x3L) != 0) {
                HistoryCarResult.HistoryCarDetail viewModelModel = null;
                java.lang.String viewModelZoneName = null;
                java.lang.String viewModelFamilyName = null;
                java.lang.String viewModelDistance = null;
                java.lang.String viewModelDealTime = null;
                java.lang.String viewModelCarAge = null;
                java.lang.String viewModelBrandName = null;
                java.lang.String viewModelModelName = null;

                if (viewModel != null) {
                    viewModelModel = (HistoryCarResult.HistoryCarDetail) viewModel.getModel();
                }
                // With a null view model or a null model, every value stays null: carImage gets a
                // null picture and priceView gets null text.
                if (viewModelModel != null) {
                    // read viewModel.zoneName
                    viewModelZoneName = viewModelModel.getZoneName();
                    // read viewModel.familyName
                    viewModelFamilyName = viewModelModel.getFamilyName();
                    // read viewModel.firstPic
                    viewModelFirstPic = viewModelModel.getFirstPic();
                    // read viewModel.distance
                    viewModelDistance = viewModelModel.getDistance();
                    // read viewModel.dealTime
                    viewModelDealTime = viewModelModel.getDealTime();
                    // read viewModel.carAge
                    viewModelCarAge = viewModelModel.getCarAge();
                    // read viewModel.brandName
                    viewModelBrandName = viewModelModel.getBrandName();
                    // read viewModel.dealPrice
                    viewModelDealPrice = viewModelModel.getDealPrice();
                    // read viewModel.modelName
                    viewModelModelName = viewModelModel.getModelName();
                }
                // Both strings are formatted even with no model, passing null for each missing
                // value. The detail string uses deal time, distance and car age; the title uses
                // zone, brand, family and model name.
                detailViewText = detailView.getResources().getString(R.string.sell_dealcar_detail, viewModelDealTime, viewModelDistance, viewModelCarAge);
                titleViewText = titleView.getResources().getString(R.string.sell_dealcar_title, viewModelZoneName, viewModelBrandName, viewModelFamilyName, viewModelModelName);
            }
            // Only on a full rebind (0x2). The listener reads mViewModel at click time, so a new
            // view model does not require re-attaching it.
            if ((dirtyFlags & 0x2L) != 0) {
                // the listener is set through the tracking aspect
                AutoConstraintLayout view = mboundView0;
                View.OnClickListener click = mCallback1;
                Object[] args = {this, view, click, Factory.makeJP(rootClickPart, this, view, click)};
                // setOnClickListener is not called here. The listener and a proceeding join point
                // go to AopAspect, so attaching the listener depends on that join point being
                // proceeded.
                AopAspect.getInstance().onClickListenerSet(new ItemValuationHistorydealConstraintClick(args).linkClosureAndJoinPoint(4112), click);
            }
            // Applies the values read in the first block, under the same 0x3 mask, so a pass with
            // only bit 0x2 still refreshes every view.
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewText);
                com.dortania.newcore.binding.bindingadapter.image.ViewBindingAdapter.loadImage(this.carImage, viewModelFirstPic, 0, 0, 0, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelDealPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailViewText);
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
