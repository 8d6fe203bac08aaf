/*
 * Three state callbacks, each given the frame layout; the header in WptrAnimationFrameLayout uses
 * them to switch animation frames.
 */
package com.dortania.widget.pulltorefresh.coreimp;

import com.dortania.widget.pulltorefresh.PtrFrameLayout;

/** A header or footer that shows the pull state. */
public interface PtrUIHandler {
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
