/*
 * Gives each binding variable name a distinct int id, 0 through 17, assigned in alphabetical order
 * of the names with _all first; the values are compile-time constants, so code that uses them gets
 * them inlined.
 */
package com.dortania.core;

public class BR {
  public static final int _all = 0;

  public static final int aboutViewModel = 1;

  public static final int brandSelect = 2;

  public static final int buyViewModel = 3;

  public static final int cityName = 4;

  public static final int dealViewModel = 5;

  public static final int familySelect = 6;

  public static final int historyDealVM = 7;

  public static final int layoutSellAbout = 8;

  public static final int layoutSellBuyCar = 9;

  public static final int layoutSellDealCar = 10;

  public static final int layoutSellQa = 11;

  public static final int mobile = 12;

  public static final int model = 13;

  public static final int qaViewModel = 14;

  public static final int sellBuyCarVM = 15;

  public static final int vehicleSelect = 16;

  public static final int viewModel = 17;
}
