/*
 * Binds a select-all row to a SelectAllItemVM. The name observable sets the text, the select
 * observable is handed to SelectAllItemVM.allSelect together with that same text view, and a click
 * on the text is forwarded to the view model. Observable callbacks and setViewModel only set bits
 * in mDirtyFlags. executeBindings snapshots those bits, re-reads the observables they cover and
 * updates only those parts.
 */
package weight.ttpc.com.weight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import weight.ttpc.com.weight.BR;

public class ItemSelsctAllBindingImpl extends ItemSelsctAllBinding implements weight.ttpc.com.weight.click.ClickListener.ItemClickCallback {

    /**
     * Built once in preClinit; it describes the setOnClickListener call on the TextView that is
     * used when the listener is attached.
     */
    private static JoinPoint.StaticPart textClickStaticPart = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flags: 0x1 viewModel.select, 0x2 viewModel.name, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.dortania.widget.layout.AutoConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        preClinit();
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ItemSelsctAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has two slots: 0 is the root layout and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private static void preClinit() {
        Factory factory = new Factory("ItemSelsctAllBindingImpl.java", ItemSelsctAllBindingImpl.class);
        textClickStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 161);
    }

    private ItemSelsctAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for select and 1 for name.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.dortania.widget.layout.AutoConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectAllText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new weight.ttpc.com.weight.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask below (0xf, 0xd and 0xe), so the first pass reads
                // both observables and attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, and a value that is not a SelectAllItemVM fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortania.widget.carBrandFamilyVehicle.SelectAllItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortania.widget.carBrandFamilyVehicle.SelectAllItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads select and name and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration ids, and returning true tells the base class the
        // change is handled so a rebind can follow.
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelect, int fieldId) {
        // Only whole-field notifications (BR.all) count, such as a set() on the ObservableField.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
                dirtyFlags = mDirtyFlags;
                // Copy and clear under the lock, so a change during this pass sets new bits for
                // another rebind.
                mDirtyFlags = 0;
            }
            java.lang.Boolean viewModelSelectGet = null;
            java.lang.String viewModelNameGet = null;
            com.dortania.widget.carBrandFamilyVehicle.SelectAllItemVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelect = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

            // 0xd covers select, viewModel or full rebind, and 0xe covers name, viewModel or full
            // rebind. Example: a name change alone (0x2) passes only 0xe, so the text is reset but
            // allSelect is not called.
            if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.select
                    if (viewModel != null) {
                        viewModelSelect = viewModel.select;
                    }
                    // Moves the slot-0 observer to the current select field, or clears it when
                    // there is none.
                    updateRegistration(0, viewModelSelect);

                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelSelect != null) {
                            // read viewModel.select.get()
                            viewModelSelectGet = viewModelSelect.get();
                        }
                    }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.name
                    if (viewModel != null) {
                        viewModelName = viewModel.name;
                    }
                    // Slot 1 follows the name field the same way.
                    updateRegistration(1, viewModelName);

                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                    }
                }
            }

            // The listener is attached only on a full rebind. The closure array order is binding,
            // view, listener, join point.
            if ((dirtyFlags & 0x8L) != 0) {
                // listener setting is routed through the click tracking aspect
                JoinPoint textJoinPoint = Factory.makeJP(textClickStaticPart, this, this.selectAllText, mCallback4);
                AopAspect.getInstance().onClickListenerSet(new ItemSelsctAllTextClick(new Object[]{this, this.selectAllText, mCallback4, textJoinPoint}).linkClosureAndJoinPoint(0x1010), mCallback4);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // A missing view model or name field leaves the text null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllText, viewModelNameGet);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // allSelect receives the ObservableField itself, not its value, and that field is
                // null when there is no view model.
                com.dortania.widget.carBrandFamilyVehicle.SelectAllItemVM.allSelect(this.selectAllText, viewModelSelect);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    // Listener Stub Implementations
    static final void applyTextClick(ItemSelsctAllBindingImpl binding, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        // Only the view and the listener are used.
        view.setOnClickListener(listener);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety

        com.dortania.widget.carBrandFamilyVehicle.SelectAllItemVM viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;


        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows checked throwables unchecked through the erased cast.
        throw (T) thrown;
    }
}
