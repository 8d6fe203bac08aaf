/*
 * Test helpers that walk a view tree depth-first, each parent before its children. The of methods
 * collect the trimmed texts of visible TextViews. The two find methods return the first match
 * whether it is visible or not.
 */
package com.dortania.consumerspeed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a person sees on a screen: every shown TextView's non-empty text, in view order. */
public final class ScreenText {
    private ScreenText() {
    }

    public static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The decor view is the root of the whole window, not only of the content view.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first TextView below view (itself included) whose text is exactly text, or null. */
    public static View find(View view, String text) {
        // Matches the raw text exactly, without trimming: "OK " does not match "OK".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view below view (itself included) of the given type, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // isInstance also matches subclasses, e.g. a Button when TextView.class is asked for.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view cuts off its whole subtree, even children whose own flag is
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and other TextView subclasses count too; " 12860 " is stored as "12860", and
            // text that is only whitespace is skipped.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
