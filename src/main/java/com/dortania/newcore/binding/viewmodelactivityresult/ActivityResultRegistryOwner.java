/*
 * Gives view models one way to reach their screen's result handle, start intent and host, whether
 * the screen is an activity or a fragment.
 */
package com.dortania.newcore.binding.viewmodelactivityresult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A screen (activity or fragment) that hands its host, its defaults and its result handle to its
 * view models.
 */
public interface ActivityResultRegistryOwner {
    ActivityResultHandle getActivityResultHandle();

    Intent getDefaultIntent();

    default Bundle getDefaultArguments() {
        return null;
    }

    default FragmentActivity getHostActivity() {
        // A fragment answers with its activity, which getActivity gives as null while detached;
        // anything else must itself be a FragmentActivity, or the cast throws.
        if (this instanceof Fragment) return ((Fragment) this).getActivity();
        return (FragmentActivity) this;
    }

    default Context getHostContext() {
        if (this instanceof Fragment) return ((Fragment) this).getContext();
        return (Context) this;
    }
}
