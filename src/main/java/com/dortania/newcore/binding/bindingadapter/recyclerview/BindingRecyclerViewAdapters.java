/*
 * Binding helpers on top of the bindingcollectionadapter2 library. toItemBinding wraps a callback
 * that chooses each row's layout and variable. setAdapter makes sure the RecyclerView has a layout
 * manager and an adapter, then feeds that adapter the items, ids and view holder factory.
 */
package com.dortania.newcore.binding.bindingadapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortania.newcore.binding.base.BaseViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Binds a list of view models to a RecyclerView; a row's view model gets onViewBind once it is
 * bound to its view.
 */
public class BindingRecyclerViewAdapters {
    public static <T> ItemBinding<T> toItemBinding(OnItemBind<T> onItemBind) {
        return ItemBinding.of(onItemBind);
    }

    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, BindingRecyclerViewAdapter<T> adapter,
                                      ItemBinding<T> itemBinding, List<T> items,
                                      BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory,
                                      DiffUtil.ItemCallback<T> diffConfig) {
        // RecyclerView shows nothing without a layout manager, so a vertical list is used when the
        // layout sets none.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        // Reusing the adapter already on the view keeps its rows across rebinds instead of
        // building a new one on each change.
        BindingRecyclerViewAdapter<T> current = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = current != null ? current : new BindingRecyclerViewAdapter<T>() {
                @Override
                public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes,
                                          int position, T item) {
                    // onViewBind runs after the normal binding, so the row's binding already holds
                    // the item; a caller-supplied adapter skips this hook.
                    super.onBindBinding(binding, variableId, layoutRes, position, item);
                    if (item instanceof BaseViewModel) {
                        ((BaseViewModel<?, ?, ?, ?>) item).onViewBind();
                    }
                }
            };
        }
        adapter.setItemBinding(itemBinding);
        adapter.setItems(items);
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        // Setting the same adapter again would drop and rebuild every row, so setAdapter runs only
        // when it changed.
        if (current != adapter) recyclerView.setAdapter(adapter);
    }
}
