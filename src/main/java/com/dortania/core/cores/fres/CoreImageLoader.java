/*
 * Fetches an image asynchronously with one shared OkHttp client and decodes the body into a
 * Bitmap. It delivers that Bitmap, or null, to the IResult. Network outcomes are posted to the
 * main thread through MAIN.
 */
package com.dortania.core.cores.fres;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.dortania.core.cores.fres.listener.IResult;

import consumer.ttpc.com.httpmodule.config.HttpConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads an image from the network into a Bitmap; its address takes the host setting (HttpConfig). */
public class CoreImageLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadImage(Context context, String url, final IResult<Bitmap> result) {
        Request request;
        try {
            request = new Request.Builder().url(HttpConfig.resolve(url)).build();
        } catch (IllegalArgumentException e) {
            // An address that OkHttp cannot parse reports null at once, on the calling thread
            // rather than through MAIN.
            result.onResult(null);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> result.onResult(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap = response.isSuccessful()
                        ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                // Closed after decoding so the connection is released; only then is the bitmap
                // posted to the main thread.
                response.close();
                MAIN.post(() -> result.onResult(bitmap));
            }
        });
    }
}
