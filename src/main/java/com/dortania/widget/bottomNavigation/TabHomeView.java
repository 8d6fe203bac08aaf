/*
 * Configured by chaining bindActivity and addItem, after which build is called once the layout is
 * inflated. build gives the pager an adapter over the fragments list, makes each tab view switch
 * pages, and keeps the tabs' selected state in step with the pager through a page change listener.
 * Fragments and tab ids are parallel lists, matched by index.
 */
package com.dortania.widget.bottomNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortania.widget.source.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tabs: its first child holds the pager (child 0 of that), below it the tab bar
 * whose views are named by id in addItem. A tab's view selects its page and shows as selected.
 */
public class TabHomeView extends AutoLinearLayout {
    private FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i here pairs with index i of fragments.
     */
    private final List<Integer> tabIds = new ArrayList<>();
    private CustomViewPage pager;

    public TabHomeView(Context context) {
        super(context);
    }

    public TabHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHomeView bindActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public TabHomeView addItem(Fragment fragment, int tabViewId) {
        fragments.add(fragment);
        tabIds.add(tabViewId);
        return this;
    }

    public void build() {
        // Throws if the first child is not a ViewGroup, or if that child's first child is not a
        // CustomViewPage.
        pager = (CustomViewPage) ((ViewGroup) getChildAt(0)).getChildAt(0);
        // FragmentPagerAdapter tags its fragments by the pager's id, so a pager without an id gets
        // a generated one.
        if (pager.getId() == View.NO_ID) pager.setId(View.generateViewId());
        // bindActivity must come before build, because the adapter uses the activity's fragment
        // manager.
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        for (int i = 0; i < tabIds.size(); i++) {
            final int page = i;
            View tab = findViewById(tabIds.get(i));
            // Tabs whose id is not found under this layout are skipped. A click only moves the
            // pager, and the page change listener then updates the selection.
            if (tab != null) tab.setOnClickListener(v -> pager.setCurrentItem(page));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Sets the initial selection, because onPageSelected does not fire for the page already
        // shown.
        select(pager.getCurrentItem());
    }

    /**
     * Marks only the tab at position as selected and all the others as unselected.
     */
    private void select(int position) {
        for (int i = 0; i < tabIds.size(); i++) {
            View tab = findViewById(tabIds.get(i));
            if (tab != null) tab.setSelected(i == position);
        }
    }
}
