/*
 * Exposes the data binding a view model created, plus a hook to release it when its screen ends.
 */
package com.dortania.newcore.binding.bindviewmodel;

import androidx.databinding.ViewDataBinding;

/** The glue of one screen (its Name$ViewModel class): the binding it made, and its release. */
public interface UnbindViewModel {
    ViewDataBinding getDataBinding();

    void unbind();
}
