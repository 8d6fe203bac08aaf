/*
 * Backs a grid of hot brands. On bind, the model list is copied into the observable items. Each
 * grid cell gets a click listener that reports its position, and a click publishes the brand at
 * that position on clickModelLiveData. Listener registration goes through the click-tracking
 * aspect: onBindView wraps the view model, the layout, the listener and a join point in a
 * HotBrandVMClosure, whose run performs the real setOnClickListener through
 * setOnClickListenerBody. The static join point used for this is built once, when the class loads.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.dortania.newcore.binding.base.BaseViewModel;
import com.dortania.newcore.binding.base.NewCoreBaseActivity;
import com.dortania.newcore.binding.base.NewCoreBaseFragment;
import com.dortania.widget.carBrandFamilyVehicle.bindGridView.BindGridInterface;
import com.dortania.widget.carBrandFamilyVehicle.bindGridView.BindGridViewAdapter;
import com.dortania.widget.source.autolayout.AutoLinearLayout;
import com.dortania.widget.util.Util;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.databinding.ItemHotBrandBinding;
import weight.ttpc.com.weight.databinding.LayoutHotBrandBinding;

public class HotBrandVM extends BaseViewModel<ArrayList<AllBrands>, LayoutHotBrandBinding, NewCoreBaseActivity<?>, NewCoreBaseFragment<?>>
        implements BindGridInterface<ItemHotBrandBinding> {

    private static JoinPoint.StaticPart setOnClickListenerPart = null;

    /**
     * Binds each AllBrands to the item_hot_brand layout through the BR.item variable.
     */
    public ItemBinding itemBinding = ItemBinding.of(BR.item, R.layout.item_hot_brand);
    public ObservableList<AllBrands> items = new ObservableArrayList<>();

    public BindGridViewAdapter adapter = new BindGridViewAdapter();

    /**
     * Receives the clicked brand; setClickModelLiveData lets a host put in its own instance to
     * observe.
     */
    private MutableLiveData<AllBrands> clickModelLiveData = new MutableLiveData<>();

    static {
        initJoinPoints();
    }

    public HotBrandVM() {

    }

    // Static join point describing the setOnClickListener call inside onBindView.
    private static void initJoinPoints() {
        Factory factory = new Factory("HotBrandVM.java", HotBrandVM.class);
        setOnClickListenerPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.dortania.widget.source.autolayout.AutoLinearLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 54);
    }

    /**
     * Does the actual registration; the view model and join point arguments are passed only so the
     * closure can call this with all of its stored state.
     */
    static final void setOnClickListenerBody(HotBrandVM vm, AutoLinearLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    public MutableLiveData<AllBrands> getClickModelLiveData() {
        return clickModelLiveData;
    }

    public void setClickModelLiveData(MutableLiveData<AllBrands> clickModelLiveData) {
        this.clickModelLiveData = clickModelLiveData;
    }

    public void onClickView(int position){
        // position indexes the current model list, so it must lie within getModel(). setValue must
        // be called on the main thread.
        getClickModelLiveData().setValue(getModel().get(position));
    }

    /**
     * BindGridInterface callback for each grid cell; any throwable raised while building or
     * registering the listener is rethrown unchanged.
     */
    @Override
    public void onBindView(int position, ItemHotBrandBinding binding) {
        try {
            AutoLinearLayout autoLinearLayout = binding.layout;
            // Captures position, so every cell reports the position it was bound at.
            View.OnClickListener listener = view -> onClickView(position);
            JoinPoint joinPoint = Factory.makeJP(setOnClickListenerPart, this, autoLinearLayout, listener);
            // The listener is registered through the click-tracking aspect.
            AopAspect.getInstance().onClickListenerSet(
                    new HotBrandVMClosure(new Object[]{this, autoLinearLayout, listener, joinPoint})
                            .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public ArrayList<AllBrands> getModel() {
        return super.getModel();
    }

    @Override
    public void onViewBind() {
        super.onViewBind();
        // When Util.isCollectionEmpty reports the model empty, items is left untouched, so the
        // grid keeps its previous content.
        if (!Util.isCollectionEmpty(model)) {
            items.clear();
            items.addAll(model);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
