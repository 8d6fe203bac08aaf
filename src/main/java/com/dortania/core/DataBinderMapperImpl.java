/*
 * Tells the data binding runtime which binding class to build for this module's three layouts. A
 * layout id is first turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP, and the root
 * view's tag must then equal the expected "layout/<name>_0" string before the binding is
 * constructed. getLayoutId runs the other way, from tag to layout id. convertBrIdToString turns a
 * variable id into its name, and collectDependencies lists the library mappers consulted for
 * layouts not handled here.
 */
package com.dortania.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.core.databinding.DialogVersionBindingImpl;
import com.dortania.core.databinding.LoadMoreBindingImpl;
import com.dortania.core.databinding.RefreshFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGVERSION = 1;

  private static final int LAYOUT_LOADMORE = 2;

  private static final int LAYOUT_REFRESHFOOTER = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 can mean
   * the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version, LAYOUT_DIALOGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more, LAYOUT_LOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_footer, LAYOUT_REFRESHFOOTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the load_more layout id gives 2, which selects the LAYOUT_LOADMORE case, while an
    // unlisted layout gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag throws instead of returning null, so it is never treated
        // like a layout this mapper does not handle.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGVERSION: {
          if ("layout/dialog_version_0".equals(tag)) {
            return new DialogVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADMORE: {
          if ("layout/load_more_0".equals(tag)) {
            return new LoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHFOOTER: {
          if ("layout/refresh_footer_0".equals(tag)) {
            return new RefreshFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_footer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form builds nothing for these layouts: it only checks that the first view has
    // a tag, then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without a name here, such as 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_version_0", R.layout.dialog_version);
      sKeys.put("layout/load_more_0", R.layout.load_more);
      sKeys.put("layout/refresh_footer_0", R.layout.refresh_footer);
    }
  }
}
