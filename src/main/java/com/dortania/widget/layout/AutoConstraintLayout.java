/*
 * Adds no behaviour of its own: its three constructors pass straight to ConstraintLayout, so
 * layouts can use it by this name wherever ConstraintLayout fits.
 */
package com.dortania.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout of the screen-scaled layout family. */
public class AutoConstraintLayout extends ConstraintLayout {
    public AutoConstraintLayout(Context context) {
        super(context);
    }

    public AutoConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
