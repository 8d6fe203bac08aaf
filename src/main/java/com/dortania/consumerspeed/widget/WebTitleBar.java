/*
 * Implements a title bar view for web pages that inflates its layout, makes itself the click
 * listener of its back area and left text, and pads its top by the status bar height. Listener
 * assignment goes through the tracking aspect in closures that end in the static set*ClickListener
 * helpers. Each activity finish is first reported to the aspect with its own join point. Back
 * clicks go to a custom listener if one is set; otherwise goBack steps back in the attached
 * WebView's history, and it finishes the activity only when there is no history and finishing is
 * allowed.
 */
package com.dortania.consumerspeed.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.device.CommonUtils;
import com.evmedor.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebTitleBar extends FrameLayout implements View.OnClickListener{

    /**
     * One description per intercepted call site: two listener assignments and two finish calls,
     * kept separate so that each report names its own site.
     */
    private static JoinPoint.StaticPart backClickStaticPart;
    private static JoinPoint.StaticPart leftClickStaticPart;
    private static JoinPoint.StaticPart goBackFinishStaticPart;
    private static JoinPoint.StaticPart leftFinishStaticPart;

    /**
     * When set, it replaces goBack as the handler for back clicks.
     */
    private View.OnClickListener customLeftClick;
    private View rootView;
    private View backView;
    private TextView leftTextView;
    private ImageView backImageView;
    private TextView titleTextView;
    /**
     * Optional; when it is null, goBack skips history and goes straight to the finish check.
     */
    private WebView webView;
    /**
     * Stops goBack from finishing the activity; the left text click does not check it.
     */
    private boolean notFinishActivity;

    static {
        initStaticParts();
    }

    public void setComeNotify(boolean comeNotify) {
    }

    public WebTitleBar(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public WebTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WebTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // Join point descriptions handed to the tracking aspect
    private static void initStaticParts() {
        Factory factory = new Factory("WebTitleBar.java", WebTitleBar.class);
        backClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 61);
        leftClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 62);
        goBackFinishStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.app.Activity", "", "", "", "void"), 87);
        leftFinishStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "android.app.Activity", "", "", "", "void"), 126);
    }

    private void initViews(Context context) {
        try {
            // Inflated with no parent, so the root's layout_ attributes are dropped and addView
            // gives it default FrameLayout params.
            rootView = LayoutInflater.from(context).inflate(R.layout.include_normal_titlebar, null);
            backView = rootView.findViewById(R.id.back_button);
            backImageView = (ImageView) rootView.findViewById(R.id.back_image);
            leftTextView = (TextView) rootView.findViewById(R.id.left_textView);
            titleTextView = (TextView) rootView.findViewById(R.id.title_textView);
            addView(rootView);
            // Click listeners are set through the tracking aspect
            JoinPoint backClickJoinPoint = Factory.makeJP(backClickStaticPart, this, backView, this);
            AopAspect backClickAspect = AopAspect.getInstance();
            // Packed as bar, target view, listener (this bar), join point, the order the closure
            // unpacks.
            Object[] backClickArgs = {this, backView, this, backClickJoinPoint};
            backClickAspect.onClickListenerSet(new WebTitleBarBackClickClosure(backClickArgs).linkClosureAndJoinPoint(4112), this);
            JoinPoint leftClickJoinPoint = Factory.makeJP(leftClickStaticPart, this, leftTextView, this);
            AopAspect leftClickAspect = AopAspect.getInstance();
            Object[] leftClickArgs = {this, leftTextView, this, leftClickJoinPoint};
            leftClickAspect.onClickListenerSet(new WebTitleBarLeftClickClosure(leftClickArgs).linkClosureAndJoinPoint(4112), this);
            // isInEditMode skips the padding in layout previews; from KitKat on, the status bar
            // height is added as top padding.
            if (!isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rootView.setPadding(0, CommonUtils.getStatusBarHeight(getContext()), 0, 0);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Target of the back-click closure: it assigns the listener, while the bar and join point are
     * carried for the aspect.
     */
    static final void setBackClickListener(WebTitleBar titleBar, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Target of the left-text closure, working the same way as setBackClickListener.
     */
    static final void setLeftClickListener(WebTitleBar titleBar, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        try {
            // The back image and back button share one path; a custom listener, when present,
            // takes over completely from goBack.
            switch (v.getId()) {
                case R.id.back_image:
                case R.id.back_button:
                    if (customLeftClick != null) {
                        customLeftClick.onClick(v);
                    } else {
                        goBack();
                    }
                    break;
                case R.id.left_textView:
                    // Finishing needs an Activity context; with any other context this click does
                    // nothing.
                    if (getContext() instanceof Activity) {
                        Activity activity = (Activity) getContext();
                        JoinPoint joinPoint = Factory.makeJP(leftFinishStaticPart, this, activity);
                        // The aspect is told before finish runs, with the left-text join point.
                        AopAspect.getInstance().onActivityEvent(joinPoint);
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * For example, a WebView with history goes back one page and the activity stays. With no
     * history, an Activity context and notFinishActivity false, the activity finishes. Otherwise
     * nothing happens.
     */
    public void goBack() {
        try {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else if (getContext() instanceof Activity && !notFinishActivity) {
                Activity activity = (Activity) getContext();
                JoinPoint joinPoint = Factory.makeJP(goBackFinishStaticPart, this, activity);
                AopAspect.getInstance().onActivityEvent(joinPoint);
                activity.finish();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setCustomLeftClick(OnClickListener customLeftClick) {
        this.customLeftClick = customLeftClick;
    }

    /**
     * Hides only the image; the back area keeps its click listener.
     */
    public void hideBackImage() {
        backImageView.setVisibility(GONE);
    }

    public void hideTitle() {
        leftTextView.setVisibility(GONE);
    }

    public void showTitle() {
        leftTextView.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        // A null title is shown as the text "null" because of the string concatenation.
        titleTextView.setText(title + "");
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setNotFinishActivity(boolean notFinishActivity) {
        this.notFinishActivity = notFinishActivity;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at run time, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
