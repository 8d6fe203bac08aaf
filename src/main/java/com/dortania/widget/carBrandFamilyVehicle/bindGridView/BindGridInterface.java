/*
 * Lets a view model adjust each cell, given the cell's index, after its item is bound.
 */
package com.dortania.widget.carBrandFamilyVehicle.bindGridView;

import androidx.databinding.ViewDataBinding;

/** A grid's view model: called for each cell once its binding is made. */
public interface BindGridInterface<B extends ViewDataBinding> {
    void onBindView(int position, B binding);
}
