/*
 * Reuses the pull-to-refresh frame with the app's own visuals: every constructor calls setupViews,
 * which sets a RefreshAnimationDrawable on the existing header view and swaps in an inflated
 * footer.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortania.consumerspeed.R;
import com.dortania.widget.pulltorefresh.consumer.WptrAnimationFrameLayout;
import com.dortania.widget.pulltorefresh.coreimp.PtrUIHandler;

public class ConsumerRefreshLayout extends WptrAnimationFrameLayout {

    public ConsumerRefreshLayout(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        setHeaderDrawable(new RefreshAnimationDrawable(getContext(), getHeaderView()));
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.consumer_footview, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The old footer is taken out of the UI handler list before it is replaced, so it stops
        // getting refresh callbacks. The cast assumes the default footer implements PtrUIHandler.
        removePtrUIHandler((PtrUIHandler) getFooterView());
        setFooterView(footerView);
    }


    public ConsumerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public ConsumerRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }
}
