/*
 * Plugs into androidx's saved-state view model creation. The constructor chooses the default
 * bundle that seeds each SavedStateHandle, and create builds the model with its no-argument
 * constructor. NewBaseViewModel subclasses get the handle through onViewModelInit before they are
 * returned.
 */
package com.dortania.newcore.binding.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.dortania.newcore.binding.viewmodelactivityresult.ActivityResultRegistryOwner;

/**
 * Creates a screen's view models with its saved state; the defaults are the host's arguments or
 * intent extras when none are given.
 */
public class BaseViewModelFactory extends AbstractSavedStateViewModelFactory {
    public BaseViewModelFactory(@NonNull SavedStateRegistryOwner owner, ActivityResultRegistryOwner host,
                                @Nullable Bundle defaultArgs) {
        super(owner, defaultArgs != null ? defaultArgs : defaults(host));
    }

    private static Bundle defaults(ActivityResultRegistryOwner host) {
        // Without a host no defaults are used, so the handle starts empty unless state was saved.
        if (host == null) return null;
        Bundle args = host.getDefaultArguments();
        // The intent's extras are read only when getDefaultArguments gives null.
        if (args == null && host.getDefaultIntent() != null) args = host.getDefaultIntent().getExtras();
        return args;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                             @NonNull SavedStateHandle handle) {
        try {
            // The model class needs a public no-argument constructor; without one this ends in the
            // RuntimeException below.
            T model = modelClass.newInstance();
            if (model instanceof NewBaseViewModel) {
                ((NewBaseViewModel<?>) model).onViewModelInit(handle);
            }
            return model;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Cannot create " + modelClass, e);
        }
    }
}
