/*
 * Stores an index label and keeps the base class's first character in step with it.
 */
package com.dortania.consumerspeed.controller.city;

import com.dortania.widget.indexList.entity.DataEntity;

/** One letter of the city index bar: a group's label and its first character. */
public class IndexEntity extends DataEntity {
    private String index;

    public String getIndex() { return index; }

    public void setIndex(String index) {
        this.index = index;
        // For example, "B" sets 'B', while null or empty leaves the character as it was.
        if (index != null && !index.isEmpty()) setChar_First(index.charAt(0));
    }
}
