package com.dortania.consumerspeed.controller.sell.result;

import com.dortania.consumerspeed.base.BaseSpeedVM;

/**
 * DESC：申请成功页
 */

public class ApplySuccessVM extends BaseSpeedVM {
}
