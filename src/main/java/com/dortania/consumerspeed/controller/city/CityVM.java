/*
 * Empty view model for the city screen; all behaviour comes from BaseSpeedVM.
 */
package com.dortania.consumerspeed.controller.city;

import com.dortania.consumerspeed.base.BaseSpeedVM;

public class CityVM extends BaseSpeedVM {
}
