/*
 * Resolves this module's eight data-binding layouts to their binding classes and back.
 * getDataBinder turns an R.layout id into a local key from 1 to 8 through sLayoutKeys, requires
 * the root view to carry a tag, and builds the matching BindingImpl only when that tag equals the
 * expected "layout/<name>_0" string. getLayoutId goes the other way, from tag string to R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString maps numeric variable ids to names.
 * Adding a layout means adding it to both tables and to the switch, with the same tag string in
 * every place.
 */
package weight.ttpc.com.weight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import weight.ttpc.com.weight.databinding.ItemFamilyListLayoutBindingImpl;
import weight.ttpc.com.weight.databinding.ItemHotBrandBindingImpl;
import weight.ttpc.com.weight.databinding.ItemLetterListLayoutBindingImpl;
import weight.ttpc.com.weight.databinding.ItemSelsctAllBindingImpl;
import weight.ttpc.com.weight.databinding.ItemTypeListLayoutBindingImpl;
import weight.ttpc.com.weight.databinding.LayoutBrandFamilyVehicleBindingImpl;
import weight.ttpc.com.weight.databinding.LayoutHotBrandBindingImpl;
import weight.ttpc.com.weight.databinding.LayoutSelecttabNoDataBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent id, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ITEMFAMILYLISTLAYOUT = 1;

  private static final int LAYOUT_ITEMHOTBRAND = 2;

  private static final int LAYOUT_ITEMLETTERLISTLAYOUT = 3;

  private static final int LAYOUT_ITEMSELSCTALL = 4;

  private static final int LAYOUT_ITEMTYPELISTLAYOUT = 5;

  private static final int LAYOUT_LAYOUTBRANDFAMILYVEHICLE = 6;

  private static final int LAYOUT_LAYOUTHOTBRAND = 7;

  private static final int LAYOUT_LAYOUTSELECTTABNODATA = 8;

  /**
   * Maps each R.layout id to its local key and is sized for its eight entries.
   */
  private static final SparseIntArray sLayoutKeys = new SparseIntArray(8);

  static {
    sLayoutKeys.put(R.layout.item_family_list_layout, LAYOUT_ITEMFAMILYLISTLAYOUT);
    sLayoutKeys.put(R.layout.item_hot_brand, LAYOUT_ITEMHOTBRAND);
    sLayoutKeys.put(R.layout.item_letter_list_layout, LAYOUT_ITEMLETTERLISTLAYOUT);
    sLayoutKeys.put(R.layout.item_selsct_all, LAYOUT_ITEMSELSCTALL);
    sLayoutKeys.put(R.layout.item_type_list_layout, LAYOUT_ITEMTYPELISTLAYOUT);
    sLayoutKeys.put(R.layout.layout_brand_family_vehicle, LAYOUT_LAYOUTBRANDFAMILYVEHICLE);
    sLayoutKeys.put(R.layout.layout_hot_brand, LAYOUT_LAYOUTHOTBRAND);
    sLayoutKeys.put(R.layout.layout_selecttab_no_data, LAYOUT_LAYOUTSELECTTABNODATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table this is 0, so the > 0 test fails and the method
    // returns null at the end instead of throwing.
    int localizedLayoutId = sLayoutKeys.get(layoutId);

    if(localizedLayoutId > 0) {
      // A missing tag is rejected before the switch, so every case below compares against a
      // non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_hot_brand gives key 2, and only the tag "layout/item_hot_brand_0"
      // yields an ItemHotBrandBindingImpl; any other tag throws IllegalArgumentException naming
      // the received value. Every case follows this pattern.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFAMILYLISTLAYOUT: {
          if("layout/item_family_list_layout_0".equals(tag)) {
            return new ItemFamilyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTBRAND: {
          if("layout/item_hot_brand_0".equals(tag)) {
            return new ItemHotBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLETTERLISTLAYOUT: {
          if("layout/item_letter_list_layout_0".equals(tag)) {
            return new ItemLetterListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELSCTALL: {
          if("layout/item_selsct_all_0".equals(tag)) {
            return new ItemSelsctAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selsct_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPELISTLAYOUT: {
          if("layout/item_type_list_layout_0".equals(tag)) {
            return new ItemTypeListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRANDFAMILYVEHICLE: {
          if("layout/layout_brand_family_vehicle_0".equals(tag)) {
            return new LayoutBrandFamilyVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_family_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTBRAND: {
          if("layout/layout_hot_brand_0".equals(tag)) {
            return new LayoutHotBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTTABNODATA: {
          if("layout/layout_selecttab_no_data_0".equals(tag)) {
            return new LayoutSelecttabNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selecttab_no_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout this variant only requires a tag on
    // views[0] and throws if it is absent; otherwise it still returns null, because none of the
    // eight layouts has a case here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/layout_hot_brand_0" gives
    // R.layout.layout_hot_brand, unboxed from the Integer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 are not in the table, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of five mappers from other packages, one fresh instance each, with the
    // capacity sized to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortania.core.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because it is a nested class, this table of variable ids 0 to 5 and their names is filled only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "brandSelect");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vehicleSelect");
      sKeys.put(5, "familySelect");
    }
  }

  /**
   * The inverse of sLayoutKeys, keyed by tag string: it holds the same eight layouts and the same
   * tag strings that getDataBinder compares against, and is built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/item_family_list_layout_0", R.layout.item_family_list_layout);
      sKeys.put("layout/item_hot_brand_0", R.layout.item_hot_brand);
      sKeys.put("layout/item_letter_list_layout_0", R.layout.item_letter_list_layout);
      sKeys.put("layout/item_selsct_all_0", R.layout.item_selsct_all);
      sKeys.put("layout/item_type_list_layout_0", R.layout.item_type_list_layout);
      sKeys.put("layout/layout_brand_family_vehicle_0", R.layout.layout_brand_family_vehicle);
      sKeys.put("layout/layout_hot_brand_0", R.layout.layout_hot_brand);
      sKeys.put("layout/layout_selecttab_no_data_0", R.layout.layout_selecttab_no_data);
    }
  }
}
