/*
 * An androidx ViewModel that also observes a lifecycle: once added as an observer, the owner's
 * create event calls the no-argument onCreate that subclasses override.
 */
package com.dortania.newcore.binding.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * A screen's view model: it holds a model, is set up once from its saved state
 * (onViewModelInit, called by BaseViewModelFactory) and follows its owner's lifecycle.
 */
public class NewBaseViewModel<T> extends ViewModel implements DefaultLifecycleObserver {
    private T model;

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    /**
     * Empty here; BaseViewModelFactory calls it once, right after construction and before
     * returning the model.
     */
    public void onViewModelInit(SavedStateHandle savedStateHandle) {
    }

    public void onCreate() {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }
}
