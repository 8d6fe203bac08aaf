/*
 * Shows a three-level car picker (brands with an optional hot row and a letter sidebar, then
 * families, then vehicles) as RecyclerView lists bound through data binding to observable lists of
 * item view models. The host pushes each level's data in through the parsing methods, which build
 * the view models. Each item's click LiveData is observed with callBack's lifecycle owner. A click
 * records the selection and publishes the clicked id on a per-level LiveData shared by that
 * level's items. It then either asks callBack for the next level or hands a Bundle of brand,
 * family and vehicle results to callBack.selectResult. Ids given to startWithIDs are echoed once:
 * they are matched while view models are built, clicked programmatically, scrolled to when the
 * matching setIsNeedPosition flag is on, and then reset to -1.
 */
package com.dortania.widget.carBrandFamilyVehicle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.dortania.widget.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import weight.ttpc.com.weight.R;
import weight.ttpc.com.weight.BR;
import weight.ttpc.com.weight.databinding.LayoutBrandFamilyVehicleBinding;

public class BrandFamilyVehilceView<T extends FragmentActivity> extends RelativeLayout {
    LayoutBrandFamilyVehicleBinding viewDataBinding;
    /**
     * Must be assigned before any parsing method runs, because view model creation registers
     * observers with callBack.getLifecycleOwner(), and clicks call its requestFamily,
     * requestVechicle and selectResult.
     */
    public SelectViewHelp.ViewCallBack callBack;
    /**
     * Set from brand clicks; createHotBrandsVM compares it with each hot brand to restore
     * selectedBrandsResult.
     */
    public int brandSelectedId; //选中的品牌;
    public int familySelectedId;//选中的车系;
    public int vehicleSelectedId;//选中的车型 Id
    /**
     * Echo ids from startWithIDs, where -1 means no echo. Each is reset to -1 once its level's
     * data has loaded and the id has been pushed to the click LiveData, so later reloads of that
     * level start without a preset choice.
     */
    public int beforClickId_brand;//回显的品牌id
    public int beforClickId_family;//回显车系id
    public int beforClickId_vehicle;//回显车型id
    /**
     * Compared with SelectViewHelp.TYPE_BRANDFAMILY and TYPE_BRANDFAMILYVEHICLE to decide whether
     * a family click ends the selection or loads vehicles, and whether an echoed family continues
     * down to vehicles.
     */
    public int viewType;//回显展示几级数据

    /**
     * Copies of the last data handed to each level, refilled by setListWithNew. Whether hotBrands
     * is empty decides if letter positions count a hot row.
     */
    private ArrayList<AllBrands> allBrands = new ArrayList<>();
    private ArrayList<AllBrands> hotBrands = new ArrayList<>();
    private ArrayList<FamilyResult> familyResults = new ArrayList<>();
    private ArrayList<VehicleResult> vehicleResults = new ArrayList<>();

    /**
     * Each holds the id clicked at its level, and every item view model of that level gets the
     * same instance through setClickIdLiveData. Select-all rows set 0 and resetAll sets -1.
     */
    public MutableLiveData<Integer> brandClickIdLiveData = new MutableLiveData<>(); //品牌点击事件
    public MutableLiveData<Integer> familyClickIdLiveData = new MutableLiveData<>();//车系点击事件
    public MutableLiveData<Integer> vechicleClickIdLiveData = new MutableLiveData<>();//车型点击事件


    /**
     * Map each group key to the index of its first row: brand letters as positions that count the
     * hot row, family make names and vehicle make years as indexes in the data list. They are read
     * to hide the divider before each group and to scroll the brand list from the sidebar.
     */
    private HashMap<String, Integer> brandsLetterkeys = new HashMap<String, Integer>();
    private HashMap<String, Integer> makeNamekeys = new HashMap<String, Integer>();
    private HashMap<String, Integer> makeYearkeys = new HashMap<String, Integer>();
    /**
     * Current choice at each level, put into the Bundle given to callBack.selectResult under
     * brand_result, family_result and vehicle_result.
     */
    private AllBrands selectedBrandsResult;
    private FamilyResult selectedFamilyResult;
    private VehicleResult selectedVehicleResult;

    private boolean brandSelectAllShow = false;//品牌全选按钮默认不显示
    private boolean familySelectAllShow = false;
    private boolean vehicleSelectAllShow = false;

    /**
     * Set by startWithIDs. When a flag is false, every click observer of that level, select-all
     * row included, returns at once, so the user cannot change that level.
     */
    private boolean brandSelectOther;
    private boolean familySelectOther;
    private boolean vehicleSelectOther;

    private String brandSelectAllText = "";//品牌全选按钮文字
    private String familySelectAllText = "";//车系全选按钮文字
    private String vehicleSelectAllText = "";//车型全选按钮文字

    private int brandSelectAllTextColor = 0;//全选按钮文字颜色
    private int familySelectAllTextColor = 0;//全选按钮文字颜色
    private int vehicleSelectAllTextColor = 0;//全选按钮文字颜色

    /**
     * Created by the add…SelectAllItem methods and inserted at index 0 of their list. They are
     * kept so a normal item click can clear the row's selection.
     */
    private SelectAllItemVM brandSelectAllVM;
    private SelectAllItemVM familySelectAllVM;
    private SelectAllItemVM vechicleSelectAllVM;

    /**
     * Set while building view models when an item's id equals an echo id. Any user click clears
     * them, so a later reload does not jump back to the echoed item.
     */
    BrandSelectItemVM bradnJumpToVM = null;//需要滚动到的 Brad
    FamilyItemVM familyJumpToVM = null;//需要滚动到的 Family
    VehicleItemVM vehicleJumpToVM = null;//需要滚动到的 vehicle

    boolean brandPosition = false;//是否需要滚动到指定位置
    boolean familyPosition = false;
    boolean vehiclePosition = false;

    public BrandFamilyVehilceView(Context context) {
        this(context, null);
    }

    public BrandFamilyVehilceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout is inflated at construction, so viewDataBinding exists
     * before any other method is called.
     */
    public BrandFamilyVehilceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 全选布局初始化方法
     */
    private void addBrandSelectAllItem() {// 全部品牌选择按钮显示
        // Runs only when enabled by setBrandSelectAllShow. The early return stops a second row
        // from being inserted on repeated calls.
        if (brandSelectAllShow) {
            if (brandSelectAllVM != null) return;
            brandSelectAllVM = new SelectAllItemVM();
            // Selecting all brands sets the id to 0 at all three levels and reports a null Bundle.
            brandSelectAllVM.getSelectkLiveData().observe(callBack.getLifecycleOwner(), o -> {
                if (!brandSelectOther) return;
                brandClickIdLiveData.setValue(0);//选中品牌全车系
                familyClickIdLiveData.setValue(0);
                vechicleClickIdLiveData.setValue(0);

                if (callBack != null) callBack.selectResult(null);
            });

            // Empty or null custom text falls back to the default label.
            if (!TextUtils.isEmpty(brandSelectAllText)) {
                brandSelectAllVM.setName(brandSelectAllText);
            } else {
                brandSelectAllVM.setName("全部品牌");
            }
            brandSelectAllVM.setTextColor(brandSelectAllTextColor);
            // Index 0 puts this row above the hot row and the brands. That is why brand item
            // positions and sidebar scroll targets shift by one when it is shown.
            brandItems.add(0, brandSelectAllVM);
        }

    }

    /**
     * 全选布局初始化方法
     */
    private void addFamilySelectAllItem() {// 全车系选择按钮显示
        if (familySelectAllShow) {
            // Unlike the brand row, a fresh view model is made on every family load, since
            // parsingFamilyDatas clears familyItems first.
            familySelectAllVM = new SelectAllItemVM();
            // Choosing every family keeps the current brand and sets the family and vehicle ids to
            // 0; the Bundle carries the brand and a null family.
            familySelectAllVM.getSelectkLiveData().observe(callBack.getLifecycleOwner(), o -> {
                if (!familySelectOther) return;
                familyClickIdLiveData.setValue(0);
                vechicleClickIdLiveData.setValue(0);

                Bundle bundle = new Bundle();
                bundle.putParcelable("brand_result", selectedBrandsResult);
                bundle.putParcelable("family_result", null);
                if (callBack != null) callBack.selectResult(bundle);
            });

            if (!TextUtils.isEmpty(familySelectAllText)) {
                familySelectAllVM.setName(familySelectAllText);
            } else {
                familySelectAllVM.setName("不限车系");
            }
            familySelectAllVM.setTextColor(familySelectAllTextColor);
            familyItems.add(0, familySelectAllVM);
        }
    }

    /**
     * 全选布局初始化方法
     */
    private void addVehicleSelectAllItem() {// 全车型选择按钮显示
        if (vehicleSelectAllShow) {
            vechicleSelectAllVM = new SelectAllItemVM();
            // Keeps the brand and family and reports a null vehicle.
            vechicleSelectAllVM.getSelectkLiveData().observe(callBack.getLifecycleOwner(), o -> {
                if (!vehicleSelectOther) return;
                vechicleClickIdLiveData.setValue(0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("brand_result", selectedBrandsResult);
                bundle.putParcelable("family_result", selectedFamilyResult);
                bundle.putParcelable("vehicle_result", null);
                if (callBack != null) callBack.selectResult(bundle);
            });

            if (!TextUtils.isEmpty(vehicleSelectAllText)) {
                vechicleSelectAllVM.setName(vehicleSelectAllText);
            } else {
                vechicleSelectAllVM.setName("不限车型");
            }
            vechicleSelectAllVM.setTextColor(vehicleSelectAllTextColor);
            vehicleItems.add(0, vechicleSelectAllVM);
        }
    }

    /**
     * Called after any user click so echo targets from startWithIDs no longer drive scrolling on
     * later loads.
     */
    private void clearJumpToVM() {
        familyJumpToVM = null;
        vehicleJumpToVM = null;
        bradnJumpToVM = null;
    }

    /**
     * 创建brand 控件配置类
     */
    private ArrayList<BrandSelectItemVM> createBrandsVM(List<AllBrands> datas) {
        // Builds one view model per brand, wires its click to the shared selection state, and
        // records the echo target.
        ArrayList<BrandSelectItemVM> brandsSections = new ArrayList<>();
        // Letter keys count the hot row, when there is one, before the brands.
        int offset = Util.isCollectionEmpty(hotBrands) ? 0 : 1;
        for (int i = 0; i < datas.size(); i++) {//构造品牌列表数据
            AllBrands re = datas.get(i);
            BrandSelectItemVM brandsHeadItemVM = new BrandSelectItemVM();
            brandsHeadItemVM.setModel(re);
            brandsHeadItemVM.setLifecycleOwner(callBack.getLifecycleOwner());

            // A brand whose position equals its letter's key starts a group, so the previous
            // brand's divider is hidden. Example with a hot row and letters A, A, B: the keys are
            // A=1 and B=3, and at i=2 the sum 2+1 equals 3, so item 1 loses its line.
            if (i + offset == getBrandsLetterSelection(re.getLetter())) {//过滤分割线
                if (i > 0) {
                    try {
                        brandsSections.get(i - 1).showLine.set(false);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A user click records the brand, publishes its id, asks callBack for its families,
            // deselects the select-all row and drops echo targets.
            brandsHeadItemVM.getModelLiveData().observe(callBack.getLifecycleOwner(), result -> {
                if (!brandSelectOther) return;
                selectedBrandsResult = result;
                brandSelectedId = result.getId();

                brandClickIdLiveData.setValue(result.getId());
                viewDataBinding.brandList.invalidate();
                callBack.requestFamily(result.getId());
                if (brandSelectAllShow && brandSelectAllVM != null) {
                    brandSelectAllVM.setSelect(false);
                }
                clearJumpToVM();
            });

            // brandItems still holds only the rows added before this batch (select-all and hot
            // row), because addAll happens after return. With both rows present the first brand
            // gets position 2, which moveToPosition later uses.
            brandsHeadItemVM.setInItemsPosition(i + brandItems.size());
            brandsHeadItemVM.setClickIdLiveData(brandClickIdLiveData);
            brandsSections.add(brandsHeadItemVM);
            // Echo match: remembers the brand for result Bundles and as the scroll target for
            // parsingBrandDatas.
            if (beforClickId_brand != -1) {
                if (re.getId() == beforClickId_brand) {
                    selectedBrandsResult = re;
                    bradnJumpToVM = brandsHeadItemVM;
                }
            }
        }
        return brandsSections;
    }


    /**
     * 构造热门品牌列表数据 创建hotBrandHeadItemVM
     */
    private HotBrandVM createHotBrandsVM(ArrayList<AllBrands> models) {
        HotBrandVM brandVM = new HotBrandVM();
        brandVM.setModel(models);
        // A click in the hot row follows the brand-list path: record the brand, publish its id,
        // request its families and drop echo targets.
        brandVM.getClickModelLiveData().observe(callBack.getLifecycleOwner(), clickedBrand -> {
            if (!brandSelectOther) return;
            selectedBrandsResult = clickedBrand;
            brandSelectedId = clickedBrand.getId();
            brandClickIdLiveData.setValue(clickedBrand.getId());
            callBack.requestFamily(clickedBrand.getId());
            clearJumpToVM();
        });
        // Restores selectedBrandsResult when the current brand id is among the hot brands; if ids
        // repeat, the last match wins.
        if (brandSelectedId != -1) {
            for (AllBrands allBrands : models) {
                if (brandSelectedId == allBrands.getId()) {
                    selectedBrandsResult = allBrands;
                }
            }
        }
        return brandVM;
    }


    /**
     * Returns the stored position of a letter, or 0 for an unknown key, so an unmapped sidebar
     * letter scrolls to the top.
     */
    private int getBrandsLetterSelection(String str) {
        if (brandsLetterkeys.get(str) != null) {
            return brandsLetterkeys.get(str);
        }
        return 0;
    }

    /**
     * Same lookup for make names, and below for make years; both return 0 when the key is absent.
     */
    private int getmakeNameSelection(String str) {
        if (makeNamekeys.get(str) != null) {
            return makeNamekeys.get(str);
        }
        return 0;
    }

    private int getMakeYearSelection(String str) {
        if (makeYearkeys.get(str) != null) {
            return makeYearkeys.get(str);
        }
        return 0;
    }


    private void initView() {
        // Attaches the inflated layout to this view and exposes this object to it as
        // brandFamilyView, so the layout reads the item lists and OnItemBind fields declared
        // below.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_brand_family_vehicle, this, true);
        viewDataBinding.setBrandFamilyView(this);
        viewDataBinding.letterList.setOnTouchEventInterface(new LetterListView.OnTouchEventInterface() {
            @Override
            public void OnTouchCharacter(String s, boolean show) {
                // Each touch cancels the pending hide and posts it again, so the letter bubble
                // disappears one second after the last touch event.
                handler.removeMessages(0);
                if (show) {
                    int position = getBrandsLetterSelection(s);
                    // Letter keys do not count the select-all row, so one is added for letters: B
                    // stored at 3 scrolls to 4. The hot key is used as stored.
                    if (brandSelectAllShow && !"热".equals(s)) {
                        position = position + 1;
                    }
                    // Jumps without animation and puts the group's first row at the top.
                    if (viewDataBinding.brandList.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) viewDataBinding.brandList.getLayoutManager());
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        // This listener completes smoothMoveToPosition's third case: once
                        // scrolling goes idle with mShouldScroll set, it aligns mToPosition.
                        viewDataBinding.brandList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    mShouldScroll = false;
                                    smoothMoveToPosition(viewDataBinding.brandList, mToPosition);
                                }
                            }
                        });
                    }
                    viewDataBinding.brandShowText.setVisibility(View.VISIBLE);
                    viewDataBinding.brandShowText.setText(s);
                }
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        // Slides in from the right over 300 ms; used when the family list appears or the vehicle
        // list hides.
        trans = new Slide(Gravity.RIGHT);
        trans.setDuration(300);

    }


    private Transition trans;


    /**
     * Message 0 hides the letter bubble. The no-argument Handler binds to the looper of the thread
     * that constructs the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    viewDataBinding.brandShowText.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 品牌列表
     */
    public final ObservableList brandItems = new ObservableArrayList<>();
    /**
     * Chooses a row layout by view model type, each bound to the viewModel variable. The
     * empty-state and select-all layouts are shared with the family and vehicle lists.
     */
    public final OnItemBind brandOnItemBind = (itemBinding, position, item) -> {
        if (item instanceof HotBrandVM) {
            itemBinding.set(BR.viewModel, R.layout.layout_hot_brand);
        } else if (item instanceof BrandSelectItemVM) {
            itemBinding.set(BR.viewModel, R.layout.item_letter_list_layout);
        } else if (item instanceof SelectEmptyItemVM) {
            itemBinding.set(BR.viewModel, R.layout.layout_selecttab_no_data);
        } else if (item instanceof SelectAllItemVM) {
            itemBinding.set(BR.viewModel, R.layout.item_selsct_all);
        }
    };

    /**
     * 车系列表
     */
    public final ObservableList familyItems = new ObservableArrayList<>();
    public final OnItemBind familyOnItemBind = (itemBinding, position, item) -> {
        if (item instanceof FamilyItemVM) {
            itemBinding.set(BR.viewModel, R.layout.item_family_list_layout);
        } else if (item instanceof SelectEmptyItemVM) {
            itemBinding.set(BR.viewModel, R.layout.layout_selecttab_no_data);
        } else if (item instanceof SelectAllItemVM) {
            itemBinding.set(BR.viewModel, R.layout.item_selsct_all);
        }
    };

    /**
     * 车型列表
     */
    public final ObservableList vehicleItems = new ObservableArrayList<>();
    public final OnItemBind vehicleOnItemBind = (itemBinding, position, item) -> {
        if (item instanceof VehicleItemVM) {
            itemBinding.set(BR.viewModel, R.layout.item_type_list_layout);
        } else if (item instanceof SelectEmptyItemVM) {
            itemBinding.set(BR.viewModel, R.layout.layout_selecttab_no_data);
        } else if (item instanceof SelectAllItemVM) {
            itemBinding.set(BR.viewModel, R.layout.item_selsct_all);
        }
    };

    /**
     * Keeps the make name only on the first row of each run of equal names, blanks it on the rest,
     * and records that row's index. Example: X, X, Y gives X=0 and Y=2, and the second row's name
     * becomes empty. A name that recurs after a different one replaces its earlier index. The rows
     * are changed in place in the caller's list.
     */
    private void makeNameCheck(ArrayList<FamilyResult> familyResults) {
        makeNamekeys.clear();
        String makeName = "null";
        for (int i = 0; i < familyResults.size(); i++) {
            if (!makeName.equals(familyResults.get(i).getMakeName())) {
                makeName = familyResults.get(i).getMakeName();
                makeNamekeys.put(familyResults.get(i).getMakeName(), i);
            } else {
                familyResults.get(i).setMakeName("");
            }

        }
    }

    /**
     * Same run grouping for make years on vehicle rows: it keeps the first year of each run,
     * blanks the repeats and records the run's start index.
     */
    private void makeYearkeysCheck(ArrayList<VehicleResult> vehicleResults) {
        makeYearkeys.clear();
        String makeYear = "null";

        for (int i = 0; i < vehicleResults.size(); i++) {
            if (!makeYear.equals(vehicleResults.get(i).getMakeYear())) {
                makeYear = vehicleResults.get(i).getMakeYear();
                makeYearkeys.put(vehicleResults.get(i).getMakeYear(), i);
            } else {
                vehicleResults.get(i).setMakeYear("");
            }
        }
    }


    /**
     * Builds the sidebar letters and their positions, with a leading hot entry at 0 when hot
     * brands exist, which shifts each brand index by one. Example with hot brands and letters A,
     * A, B: the keys are 热=0, A=1, B=3, the sidebar shows 热, A, B, and the second A's letter is
     * blanked so only group heads show it.
     */
    private void letterCheck(List<AllBrands> allbrands) {
        StringBuilder stringBuilder = new StringBuilder();
        int size = 0;
        if (!Util.isCollectionEmpty(hotBrands)) {
            brandsLetterkeys.put("热", size);
            stringBuilder.append("热");
            stringBuilder.append(",");
            size += 1;
        }
        String letter = "null";
        for (int i = 0; i < allbrands.size(); i++) {
            if (!letter.equals(allbrands.get(i).getLetter())) {
                letter = allbrands.get(i).getLetter();
                brandsLetterkeys.put(allbrands.get(i).getLetter(), i + size);
                stringBuilder.append(allbrands.get(i).getLetter());
                stringBuilder.append(",");

            } else {
                allbrands.get(i).setLetter("");
            }

        }

        // When the builder is not empty it ends with a comma, and split drops the trailing empty
        // entry, leaving just the letters.
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.toString().contains(",")) {
            viewDataBinding.letterList.setLetters(stringBuilder.toString().split(","));
            viewDataBinding.letterList.invalidate();
        }


    }


    /**
     * 解析品牌数据
     */
    public void parsingBrandDatas(List<AllBrands> allRes) {
        // With no brands the list shows an empty-state row, and no letter map or select-all row is
        // built.
        if (Util.isCollectionEmpty(allRes)) {

            brandItems.add(new SelectEmptyItemVM());
            return;
        }
        // Order matters. The select-all row is added before createBrandsVM reads brandItems.size()
        // for positions, and letterCheck blanks repeated letters before the view models read them.
        addBrandSelectAllItem();
        letterCheck(allRes);
        setListWithNew(allBrands, allRes);
        brandItems.addAll(createBrandsVM(allBrands));
        // Echo: selects the preset brand as if clicked and loads its families, then clears the id
        // so it applies only once.
        if (beforClickId_brand != -1) {
            brandClickIdLiveData.setValue(beforClickId_brand);
            callBack.requestFamily(beforClickId_brand);
            viewDataBinding.brandList.invalidate();
            beforClickId_brand = -1;

        }
        // Scrolls only when setIsNeedPosition asked for it and the echo id was found in this data.
        if (brandPosition && bradnJumpToVM != null) {
            moveToPosition(viewDataBinding.brandList, bradnJumpToVM.getInItemsPosition());
        }

    }



    /**
     * Starts a brand load. It clears the brand list, adds the select-all row and the hot row, then
     * asks callBack for the full brand list. With no hot brands it returns without touching the
     * list or requesting brands.
     */
    public void parsingHotBrandDatas(List<AllBrands> allRes) {
        if (Util.isCollectionEmpty(allRes)) {
            return;
        }
        setListWithNew(hotBrands, allRes);
        brandItems.clear();
        // The select-all row goes first, made again since the list was cleared. A later call from
        // parsingBrandDatas returns early because the view model already exists.
        brandSelectAllVM = null;
        addBrandSelectAllItem();
        HotBrandVM hotBrandVM = createHotBrandsVM(hotBrands);
        brandItems.add(hotBrandVM);
        callBack.requestBrand();
    }

    public void parsingFamilyDatas(ArrayList<FamilyResult> familyResult) {

        // Cleared first so a new brand's families replace the previous ones. The empty case still
        // shows the family list.
        familyItems.clear();
        if (Util.isCollectionEmpty(familyResult)) {

            familyItems.add(new SelectEmptyItemVM());
            showFamilyRecyclerView();
            return;
        }
        // makeNameCheck runs on the incoming list. setListWithNew copies element references, so
        // the blanked names are the same objects createFamilyVM receives.
        makeNameCheck(familyResult);
        setListWithNew(familyResults, familyResult);
        addFamilySelectAllItem();
        familyItems.addAll(createFamilyVM(familyResult));
        showFamilyRecyclerView();
        if (beforClickId_family != -1) {
            familyClickIdLiveData.setValue(beforClickId_family);
            // The echoed selection continues down to the vehicle level only for the vehicle type.
            if (viewType == SelectViewHelp.TYPE_BRANDFAMILYVEHICLE) {
                callBack.requestVechicle(beforClickId_family);
            }
            beforClickId_family = -1;
        }
        // Scrolls to the echoed family when requested, otherwise back to the top for the new
        // brand.
        if (familyPosition && familyJumpToVM != null) {
            int inItemsPosition = familyJumpToVM.getInItemsPosition();
            moveToPosition(viewDataBinding.familyList, inItemsPosition);
        } else {
            moveToPosition(viewDataBinding.familyList, 0);
        }

    }


    public void parsingVehicleDatas(ArrayList<VehicleResult> vehicleResult) {
        // Cleared first so each family click replaces the previous vehicles.
        vehicleItems.clear();
        if (Util.isCollectionEmpty(vehicleResult)) {
            vehicleItems.add(new SelectEmptyItemVM());
            return;
        }
        makeYearkeysCheck(vehicleResult);
        setListWithNew(vehicleResults, vehicleResult);
        addVehicleSelectAllItem();
        vehicleItems.addAll(createVehicleVM(vehicleResults));
        showVehicleRecycleView();
        // Vehicle is the last level, so the echo only pushes the id and requests nothing further.
        if (beforClickId_vehicle != -1) {
            vechicleClickIdLiveData.setValue(beforClickId_vehicle);
            beforClickId_vehicle = -1;
        }
        if (vehiclePosition && vehicleJumpToVM != null) {
            moveToPosition(viewDataBinding.vehicleList, vehicleJumpToVM.getInItemsPosition());
        } else {
            moveToPosition(viewDataBinding.vehicleList, 0);
        }
    }


    /**
     * Builds one view model per family. The local list shadows the field; this.familyItems is the
     * bound list and already holds the select-all row when it is shown.
     */
    public ArrayList<FamilyItemVM> createFamilyVM(ArrayList<FamilyResult> familyResults) {
        ArrayList<FamilyItemVM> familyItems = new ArrayList<>();
        for (int i = 0; i < familyResults.size(); i++) {
            FamilyItemVM familyItemVM = new FamilyItemVM();
            familyItemVM.setModel(familyResults.get(i));

            // Hides the divider of the row that ends each make-name group. The keys are data
            // indexes, so the select-all row does not shift them.
            if (i == getmakeNameSelection(familyResults.get(i).getMakeName())) {//过滤分割线
                if (i > 0) {
                    try {
                        familyItems.get(i - 1).showLine.set(false);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
            // With TYPE_BRANDFAMILY the family is the last level, so the click publishes the id
            // and reports brand and family. Otherwise it records the id, loads that family's
            // vehicles and drops echo targets.
            familyItemVM.getModelLiveData().observe(callBack.getLifecycleOwner(), familyResult -> {
                if (!familySelectOther) return;
                selectedFamilyResult = familyResult;
                if (familySelectAllShow && familySelectAllVM != null) {
                    familySelectAllVM.setSelect(false);
                }
                //只回显到车系
                if (viewType == SelectViewHelp.TYPE_BRANDFAMILY) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("brand_result", selectedBrandsResult);
                    bundle.putParcelable("family_result", selectedFamilyResult);
                    familyClickIdLiveData.setValue(familyResult.getId());
                    if (callBack != null) callBack.selectResult(bundle);
                } else {
                    familySelectedId = familyResult.getId();
                    familyClickIdLiveData.setValue(familyResult.getId());
                    callBack.requestVechicle(familyResult.getId());
                    clearJumpToVM();
                }
            });
            // Example: with the select-all row shown, the first family gets position 1.
            familyItemVM.setInItemsPosition(i + this.familyItems.size());
            familyItemVM.setClickIdLiveData(familyClickIdLiveData);
            familyItemVM.setLifecycleOwner(callBack.getLifecycleOwner());
            familyItems.add(familyItemVM);
            // Echo match, recorded for the result Bundle and for the scroll in parsingFamilyDatas.
            if (beforClickId_family != -1) {
                if (beforClickId_family == familyResults.get(i).getId()) {
                    selectedFamilyResult = familyResults.get(i);
                    familyJumpToVM = familyItemVM;
                }
            }
        }
        return familyItems;
    }


    /**
     * Builds the last level, where a click completes the selection.
     */
    public ArrayList<VehicleItemVM> createVehicleVM(ArrayList<VehicleResult> vehicleResults) {
        ArrayList<VehicleItemVM> vehicleItems = new ArrayList<>();
        for (int i = 0; i < vehicleResults.size(); i++) {
            VehicleItemVM vehicleItemVM = new VehicleItemVM();
            vehicleItemVM.setModel(vehicleResults.get(i));
            // Hides the previous row's divider at the start of each make-year group.
            if (i == getMakeYearSelection(vehicleResults.get(i).getMakeYear())) {//过滤分割线
                try {
                    vehicleItems.get(i - 1).showLine.set(false);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Reports brand, family and vehicle together; brand and family are whatever was last
            // clicked or echoed.
            vehicleItemVM.getModelLiveData().observe(callBack.getLifecycleOwner(), vehicleResult -> {
                if (!vehicleSelectOther) return;
                selectedVehicleResult = vehicleResult;
                vechicleClickIdLiveData.setValue(vehicleResult.getId());
                vehicleSelectedId = vehicleResult.getId();

                Bundle bundle = new Bundle();
                bundle.putParcelable("brand_result", selectedBrandsResult);
                bundle.putParcelable("family_result", selectedFamilyResult);
                bundle.putParcelable("vehicle_result", selectedVehicleResult);
                if (callBack != null) callBack.selectResult(bundle);
                clearJumpToVM();
            });
            // this.vehicleItems already holds the select-all row when it is shown, so positions
            // match the bound list.
            vehicleItemVM.setInItemsPosition(i + this.vehicleItems.size());
            vehicleItemVM.setClickIdLiveData(vechicleClickIdLiveData);
            vehicleItemVM.setLifecycleOwner(callBack.getLifecycleOwner());
            vehicleItems.add(vehicleItemVM);

            if (beforClickId_vehicle != -1) {
                if (beforClickId_vehicle == vehicleResults.get(i).getId()) {
                    selectedVehicleResult = vehicleResults.get(i);
                    vehicleJumpToVM = vehicleItemVM;
                }
            }
        }
        return vehicleItems;
    }

    /**
     * Sets the highlighted id at every level to -1 and hides the family and vehicle lists without
     * animation, undoing the family shift.
     */
    public void resetAll() {
        brandClickIdLiveData.setValue(-1);
        familyClickIdLiveData.setValue(-1);
        vechicleClickIdLiveData.setValue(-1);
        //还原车系、车型列表
        if (viewDataBinding.familyList.getVisibility() == VISIBLE) {
            viewDataBinding.familyList.setTranslationX(0f);
            viewDataBinding.familyList.setVisibility(GONE);
        }
        if (viewDataBinding.vehicleList.getVisibility() == VISIBLE) {
            viewDataBinding.vehicleList.setVisibility(GONE);
        }
    }

    /**
     * The first family load slides the family list in. Later loads slide the vehicle list out if
     * it is open and move the families back to x=0.
     */
    public void showFamilyRecyclerView() {
        if (viewDataBinding.familyList.getVisibility() == GONE) {
            //展示车系
            TransitionManager.beginDelayedTransition(viewDataBinding.vehicleList, trans);
            viewDataBinding.familyList.setVisibility(VISIBLE);
        } else {
            // 如果 车型 显示，隐藏车型,修改车系的translationX
            if (viewDataBinding.vehicleList.getVisibility() == VISIBLE) {
                TransitionManager.beginDelayedTransition(viewDataBinding.vehicleList, trans);
                viewDataBinding.vehicleList.setVisibility(GONE);
                viewDataBinding.familyList.setTranslationX(0f);
            }
        }
    }

    public void showVehicleRecycleView() {
        if (viewDataBinding.vehicleList.getVisibility() == GONE) {
            viewDataBinding.vehicleList.setVisibility(VISIBLE);
        }
        //计算车型显示时车系列表整体x轴移动距离
        float translationBack = (-Util.getDisplayWidth(getContext()) * 0.2f);
        viewDataBinding.familyList.setTranslationX(translationBack);
    }

    /**
     * Only stores flags and echo ids, which take effect on the next parsing calls, so call it
     * before data arrives.
     */
    public void startWithIDs(int brand_id, boolean brandSelectOther, int familty_id, boolean familySelectOther, int vechicle_id, boolean vehicleSelectOther) {
        this.brandSelectOther = brandSelectOther;
        this.familySelectOther = familySelectOther;
        this.vehicleSelectOther = vehicleSelectOther;
        beforClickId_brand = brand_id;
        beforClickId_family = familty_id;
        beforClickId_vehicle = vechicle_id;
    }

    /**
     * Makes all three levels clickable.
     */
    public void startWithIDs(int brand_id, int familty_id, int vechicle_id) {
        startWithIDs(brand_id, true, familty_id, true, vechicle_id, true);
    }

    /**
     * 品牌全选按钮是否显示  不显示文字  默认不显示
     */
    public void setBrandSelectAllShow(boolean show) {
        setBrandSelectAllShow(show, "", 0);
    }

    /**
     * 品牌全选按钮是否显示
     */
    public void setBrandSelectAllShow(boolean show, String text, int textColor) {
        // Read only when the next list for that level is built, so call before data loads. An
        // empty text gives the default label, and textColor is passed to the row unchanged.
        brandSelectAllShow = show;
        brandSelectAllText = text;
        brandSelectAllTextColor = textColor;
    }


    /**
     * 车系全选按钮是否显示 不显示文字 默认不显示
     */
    public void setFamilySelectAllShow(boolean show) {
        setFamilySelectAllShow(show, "", 0);
    }

    /**
     * 车系全选按钮是否显示 自定义文字
     */
    public void setFamilySelectAllShow(boolean show, String text, int textColor) {
        familySelectAllShow = show;
        familySelectAllText = text;
        familySelectAllTextColor = textColor;
    }


    /**
     * 车型全选按钮是否显示  不显示文字 默认不显示
     */
    public void setVehicleSelectAllShow(boolean show) {
        setVehicleSelectAllShow(show, "", 0);
    }

    /**
     * 车型全选按钮是否显示 自定义文字
     */
    public void setVehicleSelectAllShow(boolean show, String text, int textColor) {
        vehicleSelectAllShow = show;
        vehicleSelectAllText = text;
        vehicleSelectAllTextColor = textColor;
    }

    /**
     * Enables scrolling to echoed items per level. When disabled, families and vehicles scroll to
     * the top and brands keep their position.
     */
    public void setIsNeedPosition(boolean brandLevel, boolean familyLevel, boolean vehicleLevel) {

        brandPosition = brandLevel;
        familyPosition = familyLevel;
        vehiclePosition = vehicleLevel;

    }

    /**
     * Posted so it runs after the pending layout of the new items, and it requires a
     * LinearLayoutManager. A target at or above the first visible row uses scrollToPosition. A
     * visible target is scrolled by its child's top to reach the top: with first 3 and n 5 it
     * reads child 2. A target below the visible range uses scrollToPositionWithOffset(n, 0).
     */
    private void moveToPosition(RecyclerView recyclerView, int n) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Log.d("hym", "\nrecyclerView->" + recyclerView + "\ngetPosition->" + n);

                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                if (n <= first) {
                    recyclerView.scrollToPosition(n);
                } else if (n <= last) {
                    int top = recyclerView.getChildAt(n - first).getTop();
                    recyclerView.scrollBy(0, top);
                } else {
                    layoutManager.scrollToPositionWithOffset(n, 0);
                    layoutManager.setStackFromEnd(false);
                }
            }
        });
    }


    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * Animated counterpart of moveToPosition that works from attached children. A target below the
     * visible range is first scrolled into view, and mShouldScroll is set so the idle listener
     * calls again to align it at the top.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollBy 更快的滚动效果
            int movePosition = position - firstItem;
            // Guards the child lookup against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.scrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Replaces the contents of old with those of news; the elements are shared references.
     */
    private void setListWithNew(List old, List news) {
        if (old.size() > 0) {
            old.clear();
        }
        old.addAll(news);
    }
}
