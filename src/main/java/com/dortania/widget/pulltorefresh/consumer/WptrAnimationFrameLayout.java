/*
 * Pull-to-refresh layout whose header is a plain view painted by an animation drawable. init()
 * installs one HeaderView as the header and a second, separate HeaderView as the footer.
 * setHeaderDrawable later hands a drawable to the header view, which switches it to a pull frame
 * on prepare and complete, and to a refresh frame on begin. Until a drawable is set, the header's
 * callbacks do nothing.
 */
package com.dortania.widget.pulltorefresh.consumer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortania.widget.pulltorefresh.PtrFrameLayout;
import com.dortania.widget.pulltorefresh.coreimp.PtrUIHandler;

/**
 * Pull to refresh whose header shows a WanimationDrawable: pull frames while idle, refresh frames
 * while refreshing.
 */
public class WptrAnimationFrameLayout extends PtrFrameLayout {
    private HeaderView header;

    public WptrAnimationFrameLayout(Context context) {
        super(context);
        init();
    }

    public WptrAnimationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WptrAnimationFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        header = new HeaderView(getContext());
        setHeaderView(header);
        setFooterView(new HeaderView(getContext()));
    }

    /**
     * The drawable must not be null, since its header height sizes the view. It also becomes the
     * header's background, so the frame picked by setFrame is what gets drawn.
     */
    public void setHeaderDrawable(WanimationDrawable drawable) {
        header.drawable = drawable;
        header.setBackground(drawable);
        header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, drawable.getHeaderHeight()));
    }

    static class HeaderView extends View implements PtrUIHandler {
        WanimationDrawable drawable;

        HeaderView(Context context) {
            super(context);
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            if (drawable != null) drawable.setFrame(true, 0);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            if (drawable != null) drawable.setFrame(false, 0);
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            if (drawable != null) drawable.setFrame(true, 0);
        }
    }
}
