/*
 * Builds a centered vertical placeholder that shows a GIF while loading and, on failure, an
 * optional icon and a message that retries when tapped. A caller calls showContent for the loading
 * look and setNoDataStr for the failed look. Only setNoDataStr sets loadFailed, and onClick acts
 * only in that state, so a tap while loading does nothing. A retry goes back through showContent
 * before the listener runs, so a second tap during the retry is ignored.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.device.CommonUtils;

import pl.droidsonroids.gif.GifImageView;

public class CommonLoadView extends LinearLayout implements View.OnClickListener {

    private boolean loadFailed = false;
    private Context context;
    private boolean showLoadingImg = false;
    private CommonLoadListener listener;
    private TextView loadingText;
    private ImageView iconView;
    private GifImageView loadingView;

    public CommonLoadView(Context context) {
        super(context);
        initView(context);
    }

    public CommonLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor it returns at once, leaving every child field null, so the setters
        // would fail there.
        if (isInEditMode()) return;
        this.context = context;

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // The inflated layout supplies the GIF first; the icon and the text are then added after
        // it, so they stack beneath it in that order.
        LayoutInflater.from(context).inflate(R.layout.load_view, this);
        loadingView = (GifImageView) findViewById(R.id.loading_view);
        iconView = new ImageView(context);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(iconView, iconParam);
        iconView.setVisibility(View.GONE);
        loadingText = new TextView(context);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParam.topMargin = CommonUtils.percentToPx(context, 5);
        addView(loadingText, textParam);
        // The text starts visible with this loading label, but loadFailed is false, so tapping it
        // does not retry.
        loadingText.setText("加载中...");
        loadingText.setTextColor(getResources().getColor(R.color.text_gray));
        loadingText.setTextSize(12);
        setOnClickListener(this);
    }

    /**
     * The flag is inverted against its name: true hides the GIF, false shows it. showContent reads
     * the same flag again each time it runs.
     */
    public void setShowLoadingImg(boolean showImg) {
        showLoadingImg = showImg;
        if (showLoadingImg) {
            loadingView.setVisibility(GONE);
        } else {
            loadingView.setVisibility(VISIBLE);
        }
    }

    public void setTextColor(int color) {
        loadingText.setTextColor(color);
    }

    public void setCommonLoadListener(CommonLoadListener listener) {
        this.listener = listener;
    }

    public void setNoDataIcon(NoDataIcon iconType) {
        if (iconType == NoDataIcon.NOICON) {
            iconView.setVisibility(GONE);
        } else if (iconType == NoDataIcon.FACEICON) {
            iconView.setBackgroundResource(R.mipmap.face_none_icon);
            iconView.setVisibility(VISIBLE);
        }
    }

    /**
     * Only swaps the icon's background; whether the icon shows still depends on setNoDataIcon.
     */
    public void setTipNoIcon(int resId) {
        iconView.setBackgroundResource(resId);
    }


    /**
     * Despite its name, this is the loading state: it clears the failed flag, hides the icon and
     * text, and makes the whole view visible.
     */
    public void showContent() {
        loadFailed = false;
        iconView.setVisibility(GONE);
        loadingText.setVisibility(GONE);
        if (showLoadingImg) {
            loadingView.setVisibility(GONE);
        } else {
            loadingView.setVisibility(VISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // A retry needs all four conditions: the view is visible, the text is shown, a listener is
        // set, and loadFailed is true.
        if (getVisibility() == View.VISIBLE) {
            if (loadingText.getVisibility() == VISIBLE) {
                if (listener != null && loadFailed) {
                    showContent();
                    listener.commonLoad();
                }
            }
        }
    }

    public interface CommonLoadListener {
        void commonLoad();
    }

    public void setNoDataStr(String noDataStr) {
        // The failed state: a tap on the text then retries through the listener.
        loadFailed = true;
        loadingView.setVisibility(GONE);
        loadingText.setText(noDataStr);
        loadingText.setVisibility(VISIBLE);
    }

    /**
     * Reads the string through the stored context, which initView sets only outside edit mode.
     */
    public void setNoDataStr(int resId) {
        String message = context.getResources().getString(resId);
        setNoDataStr(message);
    }


    public enum NoDataIcon {
        NOICON, FACEICON
    }

    // body of the woven setOnClickListener call, run by the tracking closure
    static final void applyClickListener(CommonLoadView binding, CommonLoadView view, android.view.View.OnClickListener listener,
            org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
