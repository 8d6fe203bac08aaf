package com.dortania.consumerspeed.base;

import com.dortania.newcore.network.SimpleHttpListener;

/** The screens' request listener: a failed request shows its message as a toast. */
public class BaseHttpSuccessListener<T> extends SimpleHttpListener<T> {
}
