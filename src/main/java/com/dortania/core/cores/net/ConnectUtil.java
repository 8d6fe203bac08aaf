/*
 * Sends form-encoded POSTs synchronously through one shared OkHttp client and reduces the outcome
 * to a boolean. Because the call blocks, callers must keep it off the main thread. The address
 * comes from HttpConfig.resolve applied to url.
 */
package com.dortania.core.cores.net;

import consumer.ttpc.com.httpmodule.config.HttpConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plain form posts to the log service, reached through HttpConfig's host setting. */
public class ConnectUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts the fields to host + url; true when the service answered 2xx. */
    public static boolean postForHostUrl(String url, String host, HashMap<String, String> fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // Null values are sent as empty fields, so a missing value still produces a field.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        String target = HttpConfig.resolve(url);
        try (Response response = CLIENT.newCall(new Request.Builder().url(target).post(body.build()).build()).execute()) {
            return response.isSuccessful();
        } catch (IOException | IllegalArgumentException e) {
            // A network error or an address that OkHttp rejects returns false, just as a non-2xx
            // status does.
            return false;
        }
    }
}
