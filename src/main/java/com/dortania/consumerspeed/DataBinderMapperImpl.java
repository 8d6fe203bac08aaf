/*
 * Maps the app's layout resource ids and layout tag strings to their binding classes, and
 * binding-variable ids to their names. The data-binding runtime calls getDataBinder with an
 * inflated root view and a resource id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small local
 * constant, and the switch then checks the root view's tag before building the binding.
 * getLayoutId runs the reverse path from tag string to resource id through InnerLayoutIdLookup.
 * collectDependencies hands the runtime the mappers of other modules to consult for layouts and
 * ids this table lacks. All lookup tables are static, filled once at class initialisation and only
 * read afterwards.
 */
package com.dortania.consumerspeed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortania.consumerspeed.databinding.ActivityApplySuccessBindingImpl;
import com.dortania.consumerspeed.databinding.ActivityCarmodelSelectBindingImpl;
import com.dortania.consumerspeed.databinding.ActivityCityBindingImpl;
import com.dortania.consumerspeed.databinding.ActivityMainBindingImpl;
import com.dortania.consumerspeed.databinding.ActivityMoreWebBindingImpl;
import com.dortania.consumerspeed.databinding.ActivityValuationSuccessBindingImpl;
import com.dortania.consumerspeed.databinding.FragmentBuyBindingImpl;
import com.dortania.consumerspeed.databinding.FragmentSellBindingImpl;
import com.dortania.consumerspeed.databinding.FragmentValuationBindingImpl;
import com.dortania.consumerspeed.databinding.ItemSellAboutGrowthBindingImpl;
import com.dortania.consumerspeed.databinding.ItemSellBuycarBindingImpl;
import com.dortania.consumerspeed.databinding.ItemSellDealcarBindingImpl;
import com.dortania.consumerspeed.databinding.ItemSellQaBindingImpl;
import com.dortania.consumerspeed.databinding.ItemValuationHistorydealBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutMainLeftBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutSellAboutBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutSellBuycarBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutSellDealcarBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutSellQaBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutSellSlideTitleBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutSellTitleBindingImpl;
import com.dortania.consumerspeed.databinding.LayoutValuationHistoryDealBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so one instance can serve
 * any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 22 with no gaps and no zero, because
   * SparseIntArray.get returns 0 for a missing key, and 0 must keep meaning "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_ACTIVITYAPPLYSUCCESS = 1;

  private static final int LAYOUT_ACTIVITYCARMODELSELECT = 2;

  private static final int LAYOUT_ACTIVITYCITY = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMOREWEB = 5;

  private static final int LAYOUT_ACTIVITYVALUATIONSUCCESS = 6;

  private static final int LAYOUT_FRAGMENTBUY = 7;

  private static final int LAYOUT_FRAGMENTSELL = 8;

  private static final int LAYOUT_FRAGMENTVALUATION = 9;

  private static final int LAYOUT_ITEMSELLABOUTGROWTH = 10;

  private static final int LAYOUT_ITEMSELLBUYCAR = 11;

  private static final int LAYOUT_ITEMSELLDEALCAR = 12;

  private static final int LAYOUT_ITEMSELLQA = 13;

  private static final int LAYOUT_ITEMVALUATIONHISTORYDEAL = 14;

  private static final int LAYOUT_LAYOUTMAINLEFT = 15;

  private static final int LAYOUT_LAYOUTSELLABOUT = 16;

  private static final int LAYOUT_LAYOUTSELLBUYCAR = 17;

  private static final int LAYOUT_LAYOUTSELLDEALCAR = 18;

  private static final int LAYOUT_LAYOUTSELLQA = 19;

  private static final int LAYOUT_LAYOUTSELLSLIDETITLE = 20;

  private static final int LAYOUT_LAYOUTSELLTITLE = 21;

  private static final int LAYOUT_LAYOUTVALUATIONHISTORYDEAL = 22;

  /**
   * Keyed by resource id, valued by the local constants above; the capacity of 22 matches the
   * number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Every layout listed here also needs a case in getDataBinder and a matching tag entry in
    // InnerLayoutIdLookup. If one is left out, lookups for that layout fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.activity_apply_success, LAYOUT_ACTIVITYAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.activity_carmodel_select, LAYOUT_ACTIVITYCARMODELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.activity_more_web, LAYOUT_ACTIVITYMOREWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.activity_valuation_success, LAYOUT_ACTIVITYVALUATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.fragment_sell, LAYOUT_FRAGMENTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.fragment_valuation, LAYOUT_FRAGMENTVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.item_sell_about_growth, LAYOUT_ITEMSELLABOUTGROWTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.item_sell_buycar, LAYOUT_ITEMSELLBUYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.item_sell_dealcar, LAYOUT_ITEMSELLDEALCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.item_sell_qa, LAYOUT_ITEMSELLQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.item_valuation_historydeal, LAYOUT_ITEMVALUATIONHISTORYDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_main_left, LAYOUT_LAYOUTMAINLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_sell_about, LAYOUT_LAYOUTSELLABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_sell_buycar, LAYOUT_LAYOUTSELLBUYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_sell_dealcar, LAYOUT_LAYOUTSELLDEALCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_sell_qa, LAYOUT_LAYOUTSELLQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_sell_slide_title, LAYOUT_LAYOUTSELLSLIDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_sell_title, LAYOUT_LAYOUTSELLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortania.consumerspeed.R.layout.layout_valuation_history_deal, LAYOUT_LAYOUTVALUATIONHISTORYDEAL);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the resource id is not in
   * this module's table, and throws when the id is known but the view's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module or an unknown id yields 0 here, so it skips the switch and
    // returns null, leaving the runtime to try the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of foreign layouts may
      // carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. For example, R.layout.activity_city maps to local id
      // 3. If the root tag equals "layout/activity_city_0", an ActivityCityBindingImpl is built;
      // any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYSUCCESS: {
          // Calling equals on the literal, not on the tag, keeps the comparison type-agnostic. A
          // non-String tag simply fails the match instead of throwing a ClassCastException.
          if("layout/activity_apply_success_0".equals(tag)) {
            return new ActivityApplySuccessBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout than
          // the id claims shows up clearly in the stack trace.
          throw new IllegalArgumentException("The tag for activity_apply_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARMODELSELECT: {
          if("layout/activity_carmodel_select_0".equals(tag)) {
            return new ActivityCarmodelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carmodel_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITY: {
          if("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREWEB: {
          if("layout/activity_more_web_0".equals(tag)) {
            return new ActivityMoreWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALUATIONSUCCESS: {
          if("layout/activity_valuation_success_0".equals(tag)) {
            return new ActivityValuationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_valuation_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUY: {
          if("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELL: {
          if("layout/fragment_sell_0".equals(tag)) {
            return new FragmentSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALUATION: {
          if("layout/fragment_valuation_0".equals(tag)) {
            return new FragmentValuationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_valuation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLABOUTGROWTH: {
          if("layout/item_sell_about_growth_0".equals(tag)) {
            return new ItemSellAboutGrowthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_about_growth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLBUYCAR: {
          if("layout/item_sell_buycar_0".equals(tag)) {
            return new ItemSellBuycarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_buycar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLDEALCAR: {
          if("layout/item_sell_dealcar_0".equals(tag)) {
            return new ItemSellDealcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_dealcar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLQA: {
          if("layout/item_sell_qa_0".equals(tag)) {
            return new ItemSellQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALUATIONHISTORYDEAL: {
          if("layout/item_valuation_historydeal_0".equals(tag)) {
            return new ItemValuationHistorydealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_valuation_historydeal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINLEFT: {
          if("layout/layout_main_left_0".equals(tag)) {
            return new LayoutMainLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELLABOUT: {
          if("layout/layout_sell_about_0".equals(tag)) {
            return new LayoutSellAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sell_about is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELLBUYCAR: {
          if("layout/layout_sell_buycar_0".equals(tag)) {
            return new LayoutSellBuycarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sell_buycar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELLDEALCAR: {
          if("layout/layout_sell_dealcar_0".equals(tag)) {
            return new LayoutSellDealcarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sell_dealcar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELLQA: {
          if("layout/layout_sell_qa_0".equals(tag)) {
            return new LayoutSellQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sell_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELLSLIDETITLE: {
          if("layout/layout_sell_slide_title_0".equals(tag)) {
            return new LayoutSellSlideTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sell_slide_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELLTITLE: {
          if("layout/layout_sell_title_0".equals(tag)) {
            return new LayoutSellTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sell_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVALUATIONHISTORYDEAL: {
          if("layout/layout_valuation_history_deal_0".equals(tag)) {
            return new LayoutValuationHistoryDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_valuation_history_deal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0. Each case in the switch either returns or throws, so a
    // known id never gets here.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. It returns 0 for a null tag
   * or a tag not in InnerLayoutIdLookup, and 0 is the same "unknown" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap yields null for an absent key. This line is also the first use of
    // InnerLayoutIdLookup, which fills that map through Java class initialisation, so a mapper
    // that is never asked for a tag never builds it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, so an unknown tag returns 0 instead of throwing a
    // NullPointerException. For example, "layout/fragment_buy_0" returns R.layout.fragment_buy,
    // while "layout/other_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose inflation yields several root views; the first view stands in for
   * the group when the tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same forward lookup as the single-view method: a foreign or unknown id gives 0 and skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. A missing tag on a known layout throws, just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, this method returns null for every layout, known or not.
    return null;
  }

  /**
   * The runtime consults these mappers for any layout id, tag or binding-variable id this class
   * returns null or 0 for. Each call creates fresh instances, and the order of the adds is the
   * order of the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of mappers added below, so the list never
    // resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortania.core.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    result.add(new weight.ttpc.com.weight.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a binding-variable id into its name. The result is null for an id that is not in
   * InnerBrLookup, for example 18 or any negative id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout tags, this first access initialises InnerBrLookup and its table. For
    // example, 4 returns "cityName" and 17 returns "viewModel".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder class, so the name table is built only on the first call to convertBrIdToString,
   * not when the mapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 18 matches the ids 0 to 17 put below. The ids are dense, so a SparseArray lookup is
     * a short binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is filled in with "_all" in the same way as the named variables, so converting 0
      // returns a name and not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutViewModel");
      sKeys.put(2, "brandSelect");
      sKeys.put(3, "buyViewModel");
      sKeys.put(4, "cityName");
      sKeys.put(5, "dealViewModel");
      sKeys.put(6, "familySelect");
      sKeys.put(7, "historyDealVM");
      sKeys.put(8, "layoutSellAbout");
      sKeys.put(9, "layoutSellBuyCar");
      sKeys.put(10, "layoutSellDealCar");
      sKeys.put(11, "layoutSellQa");
      sKeys.put(12, "mobile");
      sKeys.put(13, "model");
      sKeys.put(14, "qaViewModel");
      sKeys.put(15, "sellBuyCarVM");
      sKeys.put(16, "vehicleSelect");
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * Nested holder for the tag-to-resource table read by getLayoutId; like InnerBrLookup, it is
   * filled only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the exact tag string getDataBinder checks for the same layout. A tag edited in
      // only one place makes the forward check throw or the reverse lookup return 0.
      sKeys.put("layout/activity_apply_success_0", com.dortania.consumerspeed.R.layout.activity_apply_success);
      sKeys.put("layout/activity_carmodel_select_0", com.dortania.consumerspeed.R.layout.activity_carmodel_select);
      sKeys.put("layout/activity_city_0", com.dortania.consumerspeed.R.layout.activity_city);
      sKeys.put("layout/activity_main_0", com.dortania.consumerspeed.R.layout.activity_main);
      sKeys.put("layout/activity_more_web_0", com.dortania.consumerspeed.R.layout.activity_more_web);
      sKeys.put("layout/activity_valuation_success_0", com.dortania.consumerspeed.R.layout.activity_valuation_success);
      sKeys.put("layout/fragment_buy_0", com.dortania.consumerspeed.R.layout.fragment_buy);
      sKeys.put("layout/fragment_sell_0", com.dortania.consumerspeed.R.layout.fragment_sell);
      sKeys.put("layout/fragment_valuation_0", com.dortania.consumerspeed.R.layout.fragment_valuation);
      sKeys.put("layout/item_sell_about_growth_0", com.dortania.consumerspeed.R.layout.item_sell_about_growth);
      sKeys.put("layout/item_sell_buycar_0", com.dortania.consumerspeed.R.layout.item_sell_buycar);
      sKeys.put("layout/item_sell_dealcar_0", com.dortania.consumerspeed.R.layout.item_sell_dealcar);
      sKeys.put("layout/item_sell_qa_0", com.dortania.consumerspeed.R.layout.item_sell_qa);
      sKeys.put("layout/item_valuation_historydeal_0", com.dortania.consumerspeed.R.layout.item_valuation_historydeal);
      sKeys.put("layout/layout_main_left_0", com.dortania.consumerspeed.R.layout.layout_main_left);
      sKeys.put("layout/layout_sell_about_0", com.dortania.consumerspeed.R.layout.layout_sell_about);
      sKeys.put("layout/layout_sell_buycar_0", com.dortania.consumerspeed.R.layout.layout_sell_buycar);
      sKeys.put("layout/layout_sell_dealcar_0", com.dortania.consumerspeed.R.layout.layout_sell_dealcar);
      sKeys.put("layout/layout_sell_qa_0", com.dortania.consumerspeed.R.layout.layout_sell_qa);
      sKeys.put("layout/layout_sell_slide_title_0", com.dortania.consumerspeed.R.layout.layout_sell_slide_title);
      sKeys.put("layout/layout_sell_title_0", com.dortania.consumerspeed.R.layout.layout_sell_title);
      sKeys.put("layout/layout_valuation_history_deal_0", com.dortania.consumerspeed.R.layout.layout_valuation_history_deal);
    }
  }
}
