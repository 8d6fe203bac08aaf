/*
 * GridLayout that marks as selected each TextView child whose text matches a given string. As a
 * java.util.Observer, it reapplies that match whenever its Observable notifies it.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.gridlayout.widget.GridLayout;
import android.widget.TextView;

import java.util.Observable;
import java.util.Observer;

/**
 * A grid of city cells; the cell with the selected text shows as selected. As an observer it
 * clears its selection when another cell is picked.
 */
public class CheckGridLayout extends GridLayout implements Observer {
    public CheckGridLayout(Context context) {
        super(context);
    }

    public CheckGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedText(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // Only direct TextView children are checked. Every match is selected, so duplicate
                // texts are all selected, and null text deselects every cell.
                child.setSelected(text != null && text.contentEquals(((TextView) child).getText()));
            }
        }
    }

    @Override
    public void update(Observable observable, Object selectedText) {
        // The notify argument is turned into text with toString, and null clears the selection.
        // This runs on whichever thread calls notifyObservers.
        setSelectedText(selectedText == null ? null : selectedText.toString());
    }
}
