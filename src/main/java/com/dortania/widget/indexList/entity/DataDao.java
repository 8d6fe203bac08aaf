/*
 * add replaces rather than appends: it clears the list and copies the given entries in.
 * getDataEntities returns that live list itself.
 */
package com.dortania.widget.indexList.entity;

import java.util.ArrayList;
import java.util.List;

/** The entries of an index list. */
public class DataDao {
    private final ArrayList<DataEntity> dataEntities = new ArrayList<>();

    public void add(List<? extends DataEntity> entities) {
        dataEntities.clear();
        dataEntities.addAll(entities);
    }

    public ArrayList<DataEntity> getDataEntities() {
        return dataEntities;
    }
}
