/*
 * Supplies the id and selectability parts of BaseExpandableListAdapter; subclasses add the counts,
 * items and views over entities.
 */
package com.dortania.widget.indexList.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import com.dortania.widget.indexList.entity.DataEntity;

import java.util.ArrayList;

/** An indexed expandable list's adapter; subclasses supply the groups and their cells. */
public abstract class WindexExpandAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    protected final Context mContext;
    /**
     * Starts empty, so subclasses can read it before setData is called.
     */
    protected ArrayList<DataEntity> entities = new ArrayList<>();

    public WindexExpandAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<DataEntity> entities) {
        // Keeps the caller's list itself, not a copy, then asks the attached list view to redraw.
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
