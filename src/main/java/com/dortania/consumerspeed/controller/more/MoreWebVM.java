/*
 * An empty view model for the web screen; everything it does comes from BaseSpeedVM.
 */
package com.dortania.consumerspeed.controller.more;

import com.dortania.consumerspeed.base.BaseSpeedVM;

public class MoreWebVM extends BaseSpeedVM {
}
