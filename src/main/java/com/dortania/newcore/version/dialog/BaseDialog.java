/*
 * Subclasses give a side padding in pixels and a height-to-width ratio; onStart then sizes the
 * dialog window and clears its background.
 */
package com.dortania.newcore.version.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment as wide as the screen less its padding, scaled by getScale in height. */
public abstract class BaseDialog extends DialogFragment {
    protected abstract int getPadding();

    protected abstract float getScale();

    protected int dip2px(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * requireContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The padding is taken as pixels and applied on both sides; e.g. a width of 1080 with
        // padding 60 gives 960.
        int width = dm.widthPixels - 2 * getPadding();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A positive scale sets the height to width times scale (960 x 0.5 = 480); zero or
        // negative leaves the height wrapping its content.
        window.setLayout(width, getScale() > 0 ? (int) (width * getScale()) : WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
