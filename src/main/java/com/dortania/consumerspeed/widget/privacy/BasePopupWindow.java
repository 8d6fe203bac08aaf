/*
 * Abstract popup that wraps a subclass layout in a full-screen FrameLayout tinted half-transparent
 * black, inflating it through data binding or plainly, as the subclass chooses. A tap outside the
 * inner layout dismisses the popup when outside touch is enabled. Every dismiss first cancels the
 * HTTP tasks registered with this popup as their target.
 */
package com.dortania.consumerspeed.widget.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import consumer.ttpc.com.httpmodule.httpcore.HttpTaskManager;

public abstract class BasePopupWindow<T extends ViewDataBinding> extends PopupWindow {

    /**
     * Set only when usesDataBinding() returns true and stays null otherwise.
     */
    public T binding;
    public Activity activity;

    protected abstract int getLayoutId();

    protected abstract boolean usesDataBinding();

    public FrameLayout container;

    /**
     * initView runs inside this constructor, before subclass fields are initialized, so
     * getLayoutId and usesDataBinding must not rely on subclass instance state.
     */
    public BasePopupWindow(Activity activity) {
        super();
        this.activity = activity;
        initView();
        this.setClippingEnabled(false);
    }

    /**
     * Hit test in screen coordinates with inclusive edges: for a view at (100, 200) measuring
     * 300x400, x 100..400 and y 200..600 count as inside, and a null view is never inside.
     */
    private boolean isTouchInside(View view, int x, int y) {
        if (view == null)
            return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    @Override
    public void dismiss() {
        HttpTaskManager.getInstance().cancelByTarget(this);
        super.dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        container = new FrameLayout(activity);
        ViewGroup.LayoutParams fParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(fParams);
        container.setBackgroundColor(Color.parseColor("#80000000"));
        View childView;
        if (usesDataBinding()) {
            // With attachToParent true the root is already added to container, so only the plain
            // branch calls addView.
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), container, true);
            childView = binding.getRoot();
        } else {
            childView = LayoutInflater.from(activity).inflate(getLayoutId(), container, false);
            container.addView(childView);
        }
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN &&
                        !isTouchInside(childView, (int) event.getRawX(), (int) event.getRawY())) {
                    if (isOutsideTouchable()) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        setContentView(container);
    }
}
