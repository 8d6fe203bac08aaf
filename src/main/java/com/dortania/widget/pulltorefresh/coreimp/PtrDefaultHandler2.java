/*
 * Handler base that adds a load-more callback beside the inherited refresh callback; concrete
 * subclasses must implement both.
 */
package com.dortania.widget.pulltorefresh.coreimp;

import com.dortania.widget.pulltorefresh.PtrFrameLayout;

/** Refresh on pull-down, load more on pull-up. */
public abstract class PtrDefaultHandler2 implements PtrHandler {
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
