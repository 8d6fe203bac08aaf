/*
 * Binds a FamilyItemVM to one family-list row. tvName and tvMakeName show model.name and
 * model.makeName, tvMakeName hides when makeName is empty, tvName's colour follows
 * model.familySelect, and viewLine follows showLine. Setters and observed-field callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later swaps the flags out under the
 * lock and updates only the views whose bits are set. Clicks on tvName reach onItemClick through a
 * ClickListener that holds this binding.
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

import com.dortania.widget.carBrandFamilyVehicle.FamilyItemVM;
import com.dortania.widget.carBrandFamilyVehicle.FamilyResult;
import com.dortania.widget.layout.AutoConstraintLayout;

import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.click.ClickListener;

public class ItemFamilyListLayoutBindingImpl extends ItemFamilyListLayoutBinding implements ClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final AutoConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set. The constructor's closing invalidateAll narrows it to 0x10, which
   * still falls inside every mask tested in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemFamilyListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects four views. The private constructor reads index 0 as the root
    // AutoConstraintLayout, 1 as tvMakeName, 2 as tvName and 3 as viewLine.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFamilyListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed slots: 0 for viewModel.showLine and 1 for viewModel.model,
    // matching onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[3]
        );
    this.tvName.setTag(null);
    this.tvMakeName.setTag(null);
    this.mboundView0 = (AutoConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewLine.setTag(null);
    setRootTag(root);
    // The id 1 comes back as the position argument of onItemClick, which ignores it.
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
      // unchanged, and an object of the wrong type fails the cast with ClassCastException.
      if (BR.viewModel == variableId) {
          setViewModel((FamilyItemVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Sets 0x4 but registers nothing; showLine and model are registered when executeBindings next
   * reads them from the new view model.
   */
  public void setViewModel(@Nullable FamilyItemVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowLine((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelModel((FamilyResult) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowLine(ObservableBoolean ViewModelShowLine, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelModel(FamilyResult ViewModelModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.familySelect) {
      // A familySelect change sets only 0x8. That bit is inside mask 0x1e but not 0x16, so the
      // next pass recolours tvName without rewriting its texts.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that lands during this pass
      // sets fresh bits for a later pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FamilyItemVM viewModel = this.viewModel;
    int viewModelShowLineViewGONEViewVISIBLE = 0;
    int viewModelModelFamilySelectBlue1AC4E2Black333333 = 0;
    int viewModelModelMakeNameVISIBLEViewGONE = 0;
    String viewModelModelName = null;
    String viewModelModelMakeName = null;
    ObservableBoolean viewModelShowLine = null;
    boolean viewModelShowLineGet = false;
    FamilyResult viewModelModel = null;
    boolean viewModelModelFamilySelect = false;
    boolean viewModelModelMakeNameEmpty = false;

    // Bit meanings: 0x1 showLine replaced, 0x2 model replaced, 0x4 viewModel set, 0x8 familySelect
    // changed, 0x10 full invalidation. Mask 0x15 covers viewLine visibility, 0x1e the name colour,
    // and 0x16 both texts plus makeName visibility. For example, after setViewModel alone the
    // flags are 0x4, which hits all three masks.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.showLine
                viewModelShowLine = viewModel.showLine;
            }
            // Registering whatever was read, even null, keeps slot 0 following the current view
            // model's showLine rather than an earlier one.
            updateRegistration(0, viewModelShowLine);
            // A null view model or a null showLine leaves the flag false, so viewLine becomes
            // GONE.
            if (viewModelShowLine != null) {
                // read viewModel.showLine.get()
                viewModelShowLineGet = viewModelShowLine.get();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModelShowLineGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read viewModel.showLine.get() ? View.VISIBLE : View.GONE
            viewModelShowLineViewGONEViewVISIBLE = ((viewModelShowLineGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            if (viewModel != null) {
                // read viewModel.model
                viewModelModel = viewModel.getModel();
            }
            updateRegistration(1, viewModelModel);
            if (viewModelModel != null) {
                // read viewModel.model.familySelect
                viewModelModelFamilySelect = viewModelModel.isFamilySelect();
            }
            // The colour is resolved through tvName's context: blue_1AC4E2 when familySelect is
            // true, and black_333333 otherwise, including when model is null.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModelModelFamilySelect) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read viewModel.model.familySelect ? R.color.blue_1AC4E2 : R.color.black_333333
            viewModelModelFamilySelectBlue1AC4E2Black333333 = getColorFromResource(tvName,
                ((viewModelModelFamilySelect) ? (R.color.blue_1AC4E2) : (R.color.black_333333)));
            if ((dirtyFlags & 0x16L) != 0) {
                // With a null model, name and makeName stay null; TextUtils.isEmpty is true for
                // null or "", so tvMakeName is then hidden.
                if (viewModelModel != null) {
                    // read viewModel.model.name
                    viewModelModelName = viewModelModel.getName();
                    // read viewModel.model.makeName
                    viewModelModelMakeName = viewModelModel.getMakeName();
                }
                // read TextUtils.isEmpty(viewModel.model.makeName)
                viewModelModelMakeNameEmpty = TextUtils.isEmpty(viewModelModelMakeName);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelModelMakeNameEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.model.makeName) ? View.GONE : View.VISIBLE
                viewModelModelMakeNameVISIBLEViewGONE = ((viewModelModelMakeNameEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
    }
        // Only a full invalidation (0x10) installs the click listener, which happens after
        // construction and on any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvName.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelModelName);
            TextViewBindingAdapter.setText(this.tvMakeName, viewModelModelMakeName);
            this.tvMakeName.setVisibility(viewModelModelMakeNameVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.tvName.setTextColor(viewModelModelFamilySelectBlue1AC4E2Black333333);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.viewLine.setVisibility(viewModelShowLineViewGONEViewVISIBLE);
        }
  }

  @Override
  public final void onItemClick(int position, View citem) {
    // Clicks are dropped while no view model is set; otherwise the clicked view is forwarded to
    // viewModel.onClick.
    FamilyItemVM viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
            viewModel.onClick(citem);
    }
  }

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void setOnClickListenerBody(ItemFamilyListLayoutBindingImpl binding, android.widget.TextView view, android.view.View.OnClickListener listener,
            org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
