/*
 * Single callback that receives the frame layout when a refresh begins.
 */
package com.dortania.widget.pulltorefresh.coreimp;

import com.dortania.widget.pulltorefresh.PtrFrameLayout;

public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
