/*
 * Item view model holding one QAResult for a single question-and-answer row.
 */
package com.dortania.consumerspeed.controller.sell;

import com.dortania.consumerspeed.base.BaseSpeedVM;
import com.dortania.consumerspeed.bean.result.QAResult;

public class LayoutSellQAItemVM extends BaseSpeedVM<QAResult> {
}
