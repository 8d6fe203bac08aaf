/*
 * Builds a shared title bar, a vertical layout whose first child is an inflated row holding a left
 * icon, a centre title and a right panel, widened to Util.getDisplayWidth. XML attributes fix at
 * construction which parts show and what they hold. Later calls swap the right panel's view,
 * change the title, replace click handlers, or toggle every child other than that row, such as
 * content placed beneath it. Out of the box only the left icon responds, closing the hosting
 * Activity.
 */
package com.dortania.widget.titleBar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortania.widget.source.autolayout.AutoFrameLayout;
import com.dortania.widget.source.autolayout.AutoLinearLayout;
import com.dortania.widget.util.Util;

import weight.ttpc.com.weight.R;

/**
 *描述：公共标题栏
 */
public class CustomTitleBar extends AutoLinearLayout implements View.OnClickListener {

    protected View titleView;
    protected ImageView leftIv, rightIv;
    protected TextView titleTv;
    protected ViewGroup rightPanel;

    /**
     * Without attributes these flags stay false, so a bar built in code starts with the left icon,
     * right panel and title all hidden until the show or set methods run.
     */
    private boolean isLeftIvVisible;
    private boolean isRightIvVisible;
    private boolean isCenterTvVisible;
    /**
     * Missing source attributes read as -1, and init treats any id not above zero as absent.
     */
    private int leftIvResId;
    private int rightIvResId;
    private String centerTvText;

    public CustomTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
            isLeftIvVisible = ta.getBoolean(R.styleable.CustomTitleBar_ctbLeftIvVisible, true);
            isRightIvVisible = ta.getBoolean(R.styleable.CustomTitleBar_ctbRightIvVisible, true);
            isCenterTvVisible = ta.getBoolean(R.styleable.CustomTitleBar_ctbCenterTvVisible, true);
            leftIvResId = ta.getResourceId(R.styleable.CustomTitleBar_ctbLeftIvSrc, -1);
            rightIvResId = ta.getResourceId(R.styleable.CustomTitleBar_ctbRightIvSrc, -1);
            centerTvText = ta.getString(R.styleable.CustomTitleBar_ctbCenterTvText);
            ta.recycle();
        }

        setOrientation(VERTICAL);

        // Inflated with no parent, so the row gets layout params only from addView; the cast and
        // width change below depend on that order.
        titleView = LayoutInflater.from(context).inflate(R.layout.view_custom_title_bar, null);
        leftIv = titleView.findViewById(R.id.left_iv);
        titleTv = titleView.findViewById(R.id.title_tv);
        rightIv = titleView.findViewById(R.id.right_iv);
        rightPanel = titleView.findViewById(R.id.riight_panel);
        addView(titleView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.width = Util.getDisplayWidth(getContext());
        titleView.setLayoutParams(layoutParams);
        if (isLeftIvVisible) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageResource(leftIvResId > 0 ? leftIvResId : R.drawable.selector_back);
        }
        else {
            leftIv.setVisibility(GONE);
        }
        // When the right icon is enabled but has no source, the panel and icon keep whatever the
        // inflated layout gives them.
        if (isRightIvVisible) {
            if (rightIvResId > 0) {
                rightPanel.setVisibility(VISIBLE);
                rightIv.setImageResource(rightIvResId);
            }
        }
        else {
            rightPanel.setVisibility(GONE);
        }
        // An enabled title with no ctbCenterTvText is hidden as well.
        if (isCenterTvVisible && !TextUtils.isEmpty(centerTvText)) {
            titleTv.setText(centerTvText);
        }
        else {
            titleTv.setVisibility(View.GONE);
        }

        // All three share this listener, but onClick acts only on the left icon; the
        // set...ClickListener methods replace it, so a custom left listener drops the
        // close-on-back behaviour.
        leftIv.setOnClickListener(this);
        rightPanel.setOnClickListener(this);
        titleTv.setOnClickListener(this);
    }

    /**
     * Clears the panel first so it holds one custom view at a time, wrapped to its content.
     */
    public void addRightView(View rightView) {
        rightPanel.removeAllViews();
        rightPanel.addView(rightView, new AutoFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addRightView(View rightView, AutoFrameLayout.LayoutParams params) {
        rightPanel.removeAllViews();
        rightPanel.addView(rightView, params);
    }

    public String getCenterText() {
        return titleTv.getText().toString();
    }

    public void hideContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != titleView) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void hideLeftIv() {
        leftIv.setVisibility(GONE);
    }

    /**
     * Hides only the icon; the right panel stays visible and clickable.
     */
    public void hideRightIv() {
        rightIv.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Reports RESULT_CANCELED and closes the Activity; in a non-Activity context the click
        // does nothing.
        if (v == leftIv && getContext() instanceof Activity) {
            ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Null or empty titles are ignored, keeping the previous text and visibility.
     */
    public void setCenterText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(VISIBLE);
            titleTv.setText(title);
        }
    }

    /**
     * Unlike setCenterText, this always shows the title and keeps the old text when title is
     * empty, so the drawables can stand alone.
     */
    public void setCenterTextWithDrawable(String title, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable, int drawablePadding) {
        titleTv.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        titleTv.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        titleTv.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * A null listener is ignored, so this cannot clear the current one.
     */
    public void setLeftClickListener(OnClickListener listener) {
        if (listener != null) {
            leftIv.setOnClickListener(listener);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        if (listener != null) {
            rightPanel.setOnClickListener(listener);
        }
    }

    public void setTitleClickListener(OnClickListener listener) {
        if (listener != null) {
            titleTv.setOnClickListener(listener);
        }
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != titleView) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }

    public void showLeftIv() {
        leftIv.setVisibility(VISIBLE);
    }

    public void showRightIv() {
        rightIv.setVisibility(VISIBLE);
    }

}
