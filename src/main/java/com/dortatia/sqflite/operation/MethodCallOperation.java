/*
 * Wraps one Flutter method call. Arguments are read from the call, and the channel result given to
 * the constructor is wrapped once in a MethodCallResult. getOperationResult returns that wrapper,
 * so every success or error from BaseOperation goes straight to the channel result.
 */
package com.dortatia.sqflite.operation;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Reads arguments from the incoming call and sends the outcome straight to its channel result,
 * unlike BatchOperation, which records it.
 */
public class MethodCallOperation extends BaseOperation {
    final MethodCall methodCall;
    final MethodCallResult result;

    public MethodCallOperation(MethodCall methodCall, MethodChannel.Result result) {
        this.methodCall = methodCall;
        // Wrapped once at construction; the wrapper keeps the same channel result for the whole
        // life of the operation.
        this.result = new MethodCallResult(result);
    }

    @Override
    public <T> T getArgument(String key) {
        // Returns null when the call has no such argument. The type is fixed by the caller's
        // target type.
        return methodCall.argument(key);
    }

    @Override
    public OperationResult getOperationResult() {
        return result;
    }

    // Passes the outcome straight to the channel result
    class MethodCallResult implements OperationResult {
        final MethodChannel.Result result;

        MethodCallResult(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        public void success(Object result) {
            // this.result names the field, while the bare result is the parameter holding the
            // value.
            this.result.success(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            result.error(errorCode, errorMessage, errorDetails);
        }
    }
}
