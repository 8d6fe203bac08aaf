/*
 * Rebuilds the whole grid on each call: it clears the grid, inflates one bound layout per item and
 * adds each with equal weight.
 */
package com.dortania.widget.carBrandFamilyVehicle.bindGridView;

import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/** Fills an AutoGridView with one bound cell per item. */
public class BindGridViewAdapter {
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(AutoGridView grid, BindGridInterface vm, ObservableList<T> items,
                                      BindGridViewAdapter adapter, ItemBinding<T> itemBinding) {
        // Clearing first means a null list or item binding leaves an empty grid rather than stale
        // cells.
        grid.removeAllViews();
        if (items == null || itemBinding == null) return;
        LayoutInflater inflater = LayoutInflater.from(grid.getContext());
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            // onItemBind lets the ItemBinding choose the layout and variable for this position
            // before they are read below.
            itemBinding.onItemBind(i, item);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemBinding.layoutRes(), grid, false);
            binding.setVariable(itemBinding.variableId(), item);
            binding.executePendingBindings();
            // Called after executePendingBindings, so the view model sees the cell with its item's
            // values already applied.
            if (vm != null) vm.onBindView(i, binding);
            // A weight of 1 on both row and column spreads the cells evenly over the four columns
            // and the rows.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            grid.addView(binding.getRoot(), params);
        }
    }
}
