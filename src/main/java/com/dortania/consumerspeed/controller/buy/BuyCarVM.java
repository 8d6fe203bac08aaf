/*
 * View model bound to the WebView fragment's layout and typed on BuyCarUrlResult; onCreateView
 * only defers to the base class.
 */
package com.dortania.consumerspeed.controller.buy;

import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.BuyCarUrlResult;

public class BuyCarVM extends BaseSpeedVM<BuyCarUrlResult> {

    @Override
    public void onCreateView() {
        super.onCreateView();
    }
}
