/*
 * An OkHttp interceptor that writes one debug line per call through LogUtil, so nothing is printed
 * while LogUtil is switched off.
 */
package com.dortania.newcore.apm;

import com.dortania.core.cores.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each report request and its answer code. */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // proceed sends the request; an IOException from it passes on without a log line.
        Response response = chain.proceed(request);
        LogUtil.d("ApmReport", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
