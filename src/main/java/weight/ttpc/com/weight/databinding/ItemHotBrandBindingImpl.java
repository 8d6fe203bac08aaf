/*
 * Binds an AllBrands object, supplied under the variable id BR.model, to a hot-brand item. picurl
 * is loaded into image, name goes into tvName, and brandSelect picks tvName's colour. setBrands
 * registers the object as observed slot 0, so a whole-object change sets 0x1 and a brandSelect
 * change sets 0x2. executeBindings clears the flags under the lock, reloads image and text on mask
 * 0x5, and recolours on any bit of 0x7.
 */
package weight.ttpc.com.weight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortania.newcore.binding.bindingadapter.image.ViewBindingAdapter;
import com.dortania.widget.carBrandFamilyVehicle.AllBrands;
import com.dortania.widget.source.autolayout.AutoLinearLayout;

import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.R;

public class ItemHotBrandBindingImpl extends ItemHotBrandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x4 is the full invalidation that invalidateAll sets; 0x1 and 0x2 come from setBrands and
   * onChangeBrands.
   */
  private long mDirtyFlags = -1L;

  public ItemHotBrandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemHotBrandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 of the mapped views is the root, passed as layout, 1 is image and 2 is tvName; one
    // observed slot is declared, for brands.
    super(bindingComponent, root, 1
        , (SimpleDraweeView) bindings[1]
        , (AutoLinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.image.setTag(null);
    this.layout.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // The layout's variable id is BR.model, but it fills the brands field through setBrands; any
      // other id returns false.
      if (BR.model == variableId) {
          setBrands((AllBrands) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setBrands(@Nullable AllBrands brands) {
    // Registering before storing moves slot 0's listener to the new object; passing null leaves
    // nothing observed.
    updateRegistration(0, brands);
    this.brands = brands;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBrands((AllBrands) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBrands(AllBrands Brands, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.brandSelect) {
      // brandSelect alone sets 0x2, so the next pass recolours tvName without reloading the image
      // or text.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AllBrands brands = this.brands;
    String brandsPicurl = null;
    String brandsName = null;
    boolean brandsBrandSelect = false;
    int brandsBrandSelectBlue1AC4E2Black333333 = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        // For example, after a brandSelect change the flags are 0x2: picurl and name are not read
        // here and the 0x5 block below is skipped, while brandSelect is still read for the colour.
        if ((dirtyFlags & 0x5L) != 0 && brands != null) {
            // read brands.picurl
            brandsPicurl = brands.getPicurl();
            // read brands.name
            brandsName = brands.getName();
        }
        if (brands != null) {
            // read brands.brandSelect
            brandsBrandSelect = brands.isBrandSelect();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(brandsBrandSelect) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read brands.brandSelect ? R.color.blue_1AC4E2 : R.color.black_333333
        brandsBrandSelectBlue1AC4E2Black333333 = getColorFromResource(tvName,
            ((brandsBrandSelect) ? (R.color.blue_1AC4E2) : (R.color.black_333333)));
    }
        if ((dirtyFlags & 0x5L) != 0) {
            // When brands is null, both picurl and name are null here, so the image and the text
            // are set from null.
            ViewBindingAdapter.loadImage(this.image, brandsPicurl, 0, 0, 0, null);
            TextViewBindingAdapter.setText(this.tvName, brandsName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvName.setTextColor(brandsBrandSelectBlue1AC4E2Black333333);
        }
  }
}
