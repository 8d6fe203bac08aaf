/*
 * Finds a screen's glue class by reflection, walking from the target's class up through its
 * superclasses, so a screen without its own glue class uses its nearest parent's.
 */
package com.dortania.newcore.binding.bindviewmodel;

import android.view.ViewGroup;

import java.lang.reflect.Constructor;

/**
 * Runs a screen's glue class, named after it with "$ViewModel": it inflates the layout into the
 * container, creates the view models and sets them on the screen and the binding.
 */
public class BindViewModel {
    public static UnbindViewModel bind(Object target, ViewGroup container, int layoutRes, boolean attachToRoot) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Class<?> glue = Class.forName(c.getName() + "$ViewModel", true, c.getClassLoader());
                // The glue needs a public constructor taking exactly the class it was found for,
                // ViewGroup, Boolean and Integer; attachToRoot and layoutRes are boxed to match.
                Constructor<?> constructor = glue.getConstructor(c, ViewGroup.class, Boolean.class, Integer.class);
                return (UnbindViewModel) constructor.newInstance(target, container, attachToRoot, layoutRes);
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (Exception e) {
                // Any other failure, such as a missing constructor or one that throws, ends the
                // search and is rethrown.
                throw new RuntimeException("Cannot bind " + target.getClass().getName(), e);
            }
        }
        throw new IllegalStateException("No $ViewModel class for " + target.getClass().getName());
    }
}
