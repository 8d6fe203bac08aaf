/*
 * Builds one SpeedApi lazily and reuses it until HttpConfig's host changes; it then builds a new
 * OkHttp client and Retrofit instance around the new host. getInstance makes the same call.
 */
package speed.http.api;

import com.dortania.consumerspeed.service.SpeedApi;

import consumer.ttpc.com.httpmodule.config.HttpConfig;
import consumer.ttpc.com.httpmodule.converterfactory.HttpConverterFactory;
import consumer.ttpc.com.httpmodule.httpcore.HttpCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's API client: SpeedApi on the host of HttpConfig, with the encoded converters and the
 * task call adapter.
 */
public class ApiClient {
    private static SpeedApi service;
    private static String serviceHost;

    public static synchronized SpeedApi getService() {
        String host = HttpConfig.getHost();
        // The host is read on every call, so a changed host takes effect on the next call;
        // services already handed out keep the old host. Retrofit rejects a base URL whose path
        // does not end in "/".
        if (service == null || !host.equals(serviceHost)) {
            // Timeouts are read only when rebuilding; connect and read both use HttpConfig's
            // value, taken as seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(HttpConfig.getTimeOut(), TimeUnit.SECONDS)
                    .readTimeout(HttpConfig.getTimeOut(), TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(new HttpConverterFactory())
                    .addCallAdapterFactory(new HttpCallAdapterFactory())
                    .build()
                    .create(SpeedApi.class);
            serviceHost = host;
        }
        return service;
    }

    public static SpeedApi getInstance() {
        return getService();
    }
}
