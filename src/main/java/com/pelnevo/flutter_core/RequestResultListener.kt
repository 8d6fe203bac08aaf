/*
 * Turns a failed request into a Flutter channel error after first passing the failure to the
 * shared HttpManager listener. Success is answered by the process callback in sendRequest.
 */
package com.pelnevo.flutter_core

import consumer.ttpc.com.httpmodule.httpcore.HttpListener
import io.flutter.plugin.common.MethodChannel

class RequestResultListener(private val result: MethodChannel.Result) : HttpListener<Any, Any> {
    override fun onFinal() {
    }

    override fun onSuccess(data: Any?) {
    }

    override fun onError(code: Int, data: Any?, message: String?) {
        val listener = HttpManager.getInstance().getListener()
        listener?.onError(code, data, message)
        //判断是否为业务错误码
        if (code < 0 && code >= -9) {
            result.error(code.toString(), message, data)
        } else {
            // Any other failure is answered too, so the Dart call completes.
            result.error(code.toString(), message, null)
        }
    }

}
