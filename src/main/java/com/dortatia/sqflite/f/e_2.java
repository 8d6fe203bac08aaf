package com.dortatia.sqflite.f;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Reads arguments from the incoming call and sends the outcome straight to its channel result,
 * unlike c, which records it.
 */
public class e_2 extends com.dortatia.sqflite.f.a {
    final MethodCall a;
    final a b;

    public e_2(MethodCall methodCall, MethodChannel.Result result) {
        this.a = methodCall;
        this.b = new a(result);
    }

    @Override
    public <T> T c(String key) {
        // Returns null when the call has no such argument. The type is fixed by the caller's
        // target type.
        return a.argument(key);
    }

    @Override
    public g_2 k() {
        return b;
    }

    // Passes the outcome straight to the channel result
    class a implements g_2 {
        final MethodChannel.Result a;

        a(MethodChannel.Result result) {
            this.a = result;
        }

        @Override
        public void a(Object result) {
            this.a.success(result);
        }

        @Override
        public void b(String errorCode, String errorMessage, Object errorDetails) {
            a.error(errorCode, errorMessage, errorDetails);
        }
    }
}
