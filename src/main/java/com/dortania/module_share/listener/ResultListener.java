/*
 * A single-method callback that reports a result as an int type code.
 */
package com.dortania.module_share.listener;

public interface ResultListener {

    void onResult(int type);
}
