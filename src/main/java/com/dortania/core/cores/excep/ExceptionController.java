/*
 * throwException builds and returns a BaseHttpException from the code and message without throwing
 * it; the caller decides what to do with it.
 */
package com.dortania.core.cores.excep;

import consumer.ttpc.com.httpmodule.exception.BaseHttpException;

/**
 * Turns a failed result code and message into the exception kept on the view model.
 */
public class ExceptionController {
    public BaseHttpException throwException(String code, String message) {
        return new BaseHttpException(code, message);
    }
}
