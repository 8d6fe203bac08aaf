/*
 * Binds one vehicle list row. A VehicleItemVM supplies a showLine flag and a VehicleResult, and
 * these drive the divider visibility, the name and make-year texts, the letter visibility and the
 * name colour. Setters and observable callbacks only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose bits are set. Bit 1 tracks showLine, 2 the whole VehicleResult, 4 the view model, 8 its
 * vehicleSelect property and 16 a full invalidation; clicks return through ClickListener to
 * onItemClick.
 */
package weight.ttpc.com.weight.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortania.widget.carBrandFamilyVehicle.VehicleItemVM;
import com.dortania.widget.carBrandFamilyVehicle.VehicleResult;
import com.dortania.widget.layout.AutoConstraintLayout;
import com.evmedor.track.AopAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.click.ClickListener;

public class ItemTypeListLayoutBindingImpl extends ItemTypeListLayoutBinding implements ClickListener.ItemClickCallback {
    /**
     * Built once in the static initializer; executeBindings combines it with this row, nameText
     * and the callback to describe each listener setup handed to AopAspect.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AutoConstraintLayout cloRoot;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any binding runs; every read and write of it is guarded by synchronized (this).
     */
    private long dirtyFlags = -1L;

    // Static join point describing the woven setOnClickListener call.
    private static void initJoinPoint() {
        Factory factory = new Factory("ItemTypeListLayoutBindingImpl.java", ItemTypeListLayoutBindingImpl.class);
        clickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 231);
    }

    static {
        initJoinPoint();
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTypeListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 4 slots: 0 is the root layout, 1 letterText, 2
        // nameText and 3 lineView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTypeListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots this binding watches: 0 for showLine and 1
        // for the VehicleResult, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2, (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.cloRoot = (AutoConstraintLayout) bindings[0];
        // The tags used to find these views during mapBindings are cleared now that the binding
        // holds direct references.
        this.cloRoot.setTag((Object) null);
        this.lineView.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.letterText.setTag((Object) null);
        this.setRootTag(root);
        // Source id 1 comes back as sourceId in onItemClick; it is the only callback here, so
        // onItemClick does not check it.
        this.mCallback12 = new ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view, including the click
        // listener that only bit 16 installs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 is enough because every view block tests a mask that contains it (21,
            // 22, 30 and 16).
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bits that no view block tests, counts as pending work.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            this.setVehicleItemVM((VehicleItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVehicleItemVM(@Nullable VehicleItemVM vehicleItemVM) {
        this.viewModel = vehicleItemVM;
        synchronized (this) {
            // Bit 4 is in masks 21, 22 and 30, so a new model refreshes the divider, both texts
            // and the colour, but it does not reinstall the click listener (mask 16).
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onShowLineChanged((ObservableBoolean) object, fieldId);
            case 1:
                return this.onVehicleResultChanged((VehicleResult) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onShowLineChanged(ObservableBoolean showLine, int fieldId) {
        // Only a whole-object change (BR._all) is acted on; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onVehicleResultChanged(VehicleResult vehicleResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            // A vehicleSelect change sets bit 8, which only mask 30 contains, so just the name
            // colour is recomputed and the texts under mask 22 stay as they are.
            if (fieldId == BR.vehicleSelect) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Body of the woven setOnClickListener call, run when the click aspect proceeds.
     */
    static final void setOnClickListenerBody(ItemTypeListLayoutBindingImpl impl, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    protected void executeBindings() {
        try {
            long dirtyFlags;
            synchronized (this) {
                // The snapshot is taken and cleared under the lock, so a change flagged while the
                // views update sets fresh bits for another pass instead of being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }

            boolean showLine = false;
            VehicleResult vehicleResult = null;
            String makeYear = null;
            boolean vehicleSelectBoolean = false;
            int lineVisible = 0;
            int letterVisible = 0;
            int vehicleTextColor = 0;
            String salesName = null;
            // Read once into a local so all blocks below work on the same model.
            VehicleItemVM vehicleItemVM = this.viewModel;

            ObservableBoolean showRecordField;
            String makeYearField;
            String salesNameField;
            // 31 covers every flag bit, so this test passes whenever anything is pending.
            if ((dirtyFlags & 31L) != 0L) {
                if ((dirtyFlags & 21L) != 0L) {
                    if (vehicleItemVM != null) {
                        showRecordField = vehicleItemVM.showLine;
                    } else {
                        showRecordField = null;
                    }

                    // Swaps the watched ObservableBoolean in slot 0: the old one stops reporting,
                    // and the new one, if not null, reports through onFieldChange with id 0.
                    this.updateRegistration(0, showRecordField);
                    if (showRecordField != null) {
                        // A null model or null showLine leaves showLine false, so the divider is
                        // hidden.
                        showLine = showRecordField.get();
                    }

                    if ((dirtyFlags & 21L) != 0L) {
                        if (showLine) {
                            dirtyFlags |= 64L;
                        } else {
                            dirtyFlags |= 32L;
                        }
                    }

                    if (!showLine) {
                        // 8 is View.GONE; when showLine is true, lineVisible stays 0,
                        // View.VISIBLE.
                        lineVisible = 8;
                    }
                }

                if ((dirtyFlags & 30L) != 0L) {
                    if (vehicleItemVM != null) {
                        // The result is watched in slot 1, so its later change notifications
                        // arrive in onVehicleResultChanged.
                        vehicleResult = vehicleItemVM.getModel();
                    }

                    this.updateRegistration(1, vehicleResult);
                    if ((dirtyFlags & 22L) != 0L) {
                        if (vehicleResult != null) {
                            makeYearField = vehicleResult.getMakeYear();
                            salesNameField = vehicleResult.getSalesName();
                        } else {
                            salesNameField = null;
                            makeYearField = null;
                        }

                        // TextUtils.isEmpty is true for both null and "", so a missing result also
                        // hides letterText.
                        boolean emptyMakeYear = TextUtils.isEmpty(makeYearField);
                        if ((dirtyFlags & 22L) != 0L) {
                            if (emptyMakeYear) {
                                dirtyFlags |= 1024L;
                            } else {
                                dirtyFlags |= 512L;
                            }
                        }

                        makeYear = makeYearField;
                        salesName = salesNameField;
                        if (emptyMakeYear) {
                            // Example: makeYear "" gives letterVisible 8, so letterText is set to
                            // "" and hidden.
                            letterVisible = 8;
                        }
                    }

                    if (vehicleResult != null) {
                        // Without a result, vehicleSelectBoolean stays false and the unselected
                        // colour is used.
                        vehicleSelectBoolean = vehicleResult.isVehicleSelect();
                    }

                    if ((dirtyFlags & 30L) != 0L) {
                        if (vehicleSelectBoolean) {
                            dirtyFlags |= 256L;
                        } else {
                            dirtyFlags |= 128L;
                        }
                    }

                    if (vehicleSelectBoolean) {
                        // The colour is resolved through nameText's context: selected rows get
                        // blue_1AC4E2 and the others black_333333.
                        vehicleTextColor = ViewDataBinding.getColorFromResource(this.nameText, R.color.blue_1AC4E2);
                    } else {
                        vehicleTextColor = ViewDataBinding.getColorFromResource(this.nameText, R.color.black_333333);
                    }
                }
            }

            if ((dirtyFlags & 21L) != 0L) {
                // Mask 21 is bits 1, 4 and 16: a showLine change, a new model or a full
                // invalidation.
                this.lineView.setVisibility(lineVisible);
            }

            if ((dirtyFlags & 16L) != 0L) {
                // Runs only on a full invalidation (bit 16); mCallback12 is final, so a model
                // change has no reason to reinstall it.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, nameText, mCallback12);

                AopAspect aspect = AopAspect.getInstance();
                Object[] args = new Object[]{this, nameText, mCallback12, joinPoint};
                ItemTypeListNameClick closure = new ItemTypeListNameClick(args);
                // Nothing in this method calls nameText.setOnClickListener directly; the listener
                // reaches nameText only through this AopAspect call with the closure.
                aspect.onClickListenerSet(closure.linkClosureAndJoinPoint(4112), mCallback12);
            }

            // Mask 22 is bits 2, 4 and 16; a change to vehicleSelect alone skips this block and
            // the texts are left as they were.
            if ((dirtyFlags & 22L) != 0L) {
                TextViewBindingAdapter.setText(this.nameText, salesName);
                TextViewBindingAdapter.setText(this.letterText, makeYear);
                this.letterText.setVisibility(letterVisible);
            }

            if ((dirtyFlags & 30L) != 0L) {
                // Mask 30 adds bit 8 to mask 22, so selecting or deselecting a vehicle only
                // recolours nameText.
                this.nameText.setTextColor(vehicleTextColor);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow; rethrow
            // never returns normally, and the throw keyword only gives this line a statement form.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // With a null model, clicks are ignored.
        VehicleItemVM vm = this.viewModel;
        if (vm != null) {
            vm.onClick(view);
        }

    }

    // Passes on checked exceptions from the aspect call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is and
        // callers need no throws clause.
        throw (T) thrown;
    }
}
