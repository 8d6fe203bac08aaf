/*
 * Empty view model; all its behaviour comes from BaseSpeedVM.
 */
package com.dortania.consumerspeed.controller.valuation.result;

import com.dortania.consumerspeed.base.BaseSpeedVM;

public class ValuationSuccessVM extends BaseSpeedVM {
}
