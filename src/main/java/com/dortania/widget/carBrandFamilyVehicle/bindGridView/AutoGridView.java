/*
 * A GridLayout fixed at four columns in its constructor; cells added by BindGridViewAdapter fill
 * each row before the next.
 */
package com.dortania.widget.carBrandFamilyVehicle.bindGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/** A grid of bound cells, four to a row. */
public class AutoGridView extends GridLayout {
    public AutoGridView(Context context) {
        this(context, null);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }
}
