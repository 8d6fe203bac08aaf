/*
 * Expandable adapter for the city screen. Each group is one CityBeanResult label with exactly one
 * child row: a CheckGridLayout that holds a FrameTextView per city of that group, three columns
 * wide. Cells are created in bindCityCell when missing and reused on later binds; each new cell
 * gets this adapter as its click listener through AopAspect and ClickListenerClosure. Every grid
 * observes a shared SelectionNotifier, so a tap signals all grids before the tapped cell is marked
 * selected. The tap then returns the city to the hosting Activity as the "city" extra with
 * RESULT_OK and finishes it.
 */
package com.dortania.consumerspeed.controller.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.bean.result.CityBeanResult;
import com.dortania.consumerspeed.bean.result.CityListResult;
import com.dortania.consumerspeed.widget.CheckGridLayout;
import com.dortania.consumerspeed.widget.FrameTextView;
import com.dortania.widget.indexList.adapter.WindexExpandAdapter;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Observable;

public class CityAdapter extends WindexExpandAdapter implements View.OnClickListener {

    private CityListResult cityList;
    private SelectionNotifier selectionNotifier;
    /**
     * Text passed to each grid as its selected city; "--" matches CityActivity's default when no
     * city was given.
     */
    private String currentCity = "--";

    public CityAdapter(Context context, CityListResult cityList) {
        super(context);
        this.cityList = cityList;
        selectionNotifier = new SelectionNotifier();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes straight into the group's city array, so childPosition must be below that
        // array's length.
        return cityList.getAllcity().get(groupPosition).getCitys()[childPosition];
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_windex_child, parent, false);
            holder = new ChildViewHolder();
            holder.gridLayout = convertView.findViewById(R.id.container);
            // Three columns match the three cells that bindCityCells always fills, padding with
            // blanks when needed.
            holder.gridLayout.setColumnCount(3);
            holder.gridLayout.setRowCount(1);

            // Only freshly inflated grids are registered; a recycled view keeps its registration,
            // and Observable does not add the same observer twice.
            selectionNotifier.addObserver(holder.gridLayout);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The array's own length is passed as cityCount, so bindCityCells' requirement that the
        // count not exceed the array is met.
        bindCityCells(holder.gridLayout, cityList.getAllcity().get(groupPosition).getCitys().length, cityList.getAllcity().get(groupPosition).getCitys());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        try {
            // Observers are notified before this view is selected, so whatever the grids do on
            // update happens before the new selection is set.
            selectionNotifier.notifySelectionChanged();
            v.setSelected(true);
            currentCity = ((FrameTextView) v).getText().toString();

            // The result and finish only apply when the adapter was built with an Activity
            // context. Otherwise a tap only notifies the grids, selects the view and updates
            // currentCity.
            if (mContext instanceof Activity) {
                ((Activity) mContext).setResult(Activity.RESULT_OK, new Intent().putExtra("city", currentCity));
                Activity activity = (Activity) mContext;
                JoinPoint joinPoint = Factory.makeJP(finishJoinPoint, this, activity);
                AopAspect.getInstance().onActivityEvent(joinPoint);
                activity.finish();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cityList.getAllcity().get(groupPosition).getLabel();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group: all of a group's cities are drawn in a single grid row, not one
        // child per city.
        return 1;
    }

    @Override
    public int getGroupCount() {
        return cityList.getAllcity().size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_windex_group, parent, false);
            convertView.setFocusable(true);
            holder = new GroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.group_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        //内容
        holder.titleView.setText(cityList.getAllcity().get(groupPosition).getLabel());

        return convertView;
    }

    private static JoinPoint.StaticPart setClickListenerJoinPoint;
    private static JoinPoint.StaticPart finishJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Join points for setOnClickListener on new cells and for Activity.finish in onClick, built
     * once when the class loads.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CityAdapter.java", CityAdapter.class);
        setClickListenerJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener",
                        "com.dortania.consumerspeed.widget.FrameTextView", "android.view.View$OnClickListener", "l", "", "void"), 82);

        finishJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish",
                        "android.app.Activity", "", "", "", "void"), 136);
    }

    /**
     * cityCount must not exceed cities.length. Example: cityCount 1 on a grid with 3 cells shows
     * cell 0, hides cells 1 and 2 as GONE, then rebinds them blank and INVISIBLE so the row still
     * takes three columns. With cityCount 5 and 6 cells, cell 5 is GONE and no padding applies.
     */
    private void bindCityCells(CheckGridLayout container, int cityCount, String[] cities) {
        for (int i = 0; i < cityCount; i++) {
            bindCityCell(container, i, cities[i], View.VISIBLE);
        }

        if (cityCount < container.getChildCount()) {
            for (int i = (container.getChildCount() - 1); i > cityCount - 1; i--) {
                container.getChildAt(i).setVisibility(View.GONE);
            }
        }

        if (cityCount < 3) {
            for (int i = cityCount; i < 3; i++) {
                bindCityCell(container, i, "", View.INVISIBLE);
            }
        }

        // Each bind passes the latest currentCity to the grid, including grids reused from
        // recycled views.
        container.setSelectedText(currentCity);
    }

    private void bindCityCell(CheckGridLayout container, int index, String text, int visibility) {
        try {
            // A missing cell is appended with addView, which lands at index only if the grid
            // already holds exactly index children. bindCityCells visits indexes in ascending
            // order from 0, which keeps that true. A fresh grid bound with two cities gets cells 0
            // and 1 visible, then cell 2 blank and INVISIBLE.
            if (container.getChildAt(index) == null) {
                FrameTextView textview = new FrameTextView(container.getContext());
                textview.setText(text);

                // The listener goes through AopAspect with ClickListenerClosure;
                // attachClickListener makes the actual setOnClickListener call.
                JoinPoint joinPoint = Factory.makeJP(setClickListenerJoinPoint, this, textview, this);

                AopAspect.getInstance()
                        .onClickListenerSet(
                                new ClickListenerClosure(new Object[]{this, textview, this, joinPoint}).linkClosureAndJoinPoint(4112)
                                , this);

                container.addView(textview);

                View currentView = container.getChildAt(index);
                // On creation only visibility is set after addView, since the text was set before.
                // The reuse branch below refreshes both visibility and text.
                currentView.setVisibility(visibility);
            } else {
                View currentView = container.getChildAt(index);
                currentView.setVisibility(visibility);

                ((TextView) container.getChildAt(index)).setText(text);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from ClickListenerClosure.run with the state captured in bindCityCell; the adapter
     * and joinPoint arguments are not used.
     */
    static final void attachClickListener(CityAdapter adapter, FrameTextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    /**
     * CityActivity calls this before binding the list, so the grids bound afterwards pick up the
     * value in bindCityCells.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Observable only notifies after setChanged, so the two calls must stay in this order.
     */
    static class SelectionNotifier extends Observable {
        public void notifySelectionChanged() {
            setChanged();
            notifyObservers();
        }
    }

    static class ChildViewHolder {
        CheckGridLayout gridLayout;
    }

    static class GroupViewHolder {
        TextView titleView;
    }
}
