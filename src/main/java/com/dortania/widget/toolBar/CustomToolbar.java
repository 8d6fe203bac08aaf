/*
 * Horizontal bar built in code: a back label and a title label side by side, centred vertically.
 * Each setter returns the bar, so calls can be chained, as in new
 * CustomToolbar(ctx).bindActivity(a).setBackListener(r). The constructor colours only the title,
 * while setTitleTextColor applies one colour to both labels.
 */
package com.dortania.widget.toolBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dortania.widget.source.autolayout.AutoLinearLayout;

/**
 * A title bar: a back button and the title of the activity it is bound to.
 */
public class CustomToolbar extends AutoLinearLayout {
    private final TextView backView;
    private final TextView titleView;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("\u2039");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        backView.setPadding(24, 8, 24, 8);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        addView(backView);
        addView(titleView);
    }

    /**
     * Copies the activity's title once; a later change to the activity's title does not reach the
     * bar.
     */
    public CustomToolbar bindActivity(Activity activity) {
        titleView.setText(activity.getTitle());
        return this;
    }

    /**
     * onBack must not be null, because the lambda calls it on every tap of the back label. A later
     * call replaces the earlier listener.
     */
    public CustomToolbar setBackListener(final Runnable onBack) {
        backView.setOnClickListener(v -> onBack.run());
        return this;
    }

    public CustomToolbar setBarBackgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public CustomToolbar setTitleTextColor(int color) {
        titleView.setTextColor(color);
        backView.setTextColor(color);
        return this;
    }

    public CustomToolbar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }
}
