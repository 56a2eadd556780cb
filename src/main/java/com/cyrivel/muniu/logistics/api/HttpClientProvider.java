package com.cyrivel.muniu.logistics.api;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient of the app, shared by both Retrofit services and by Glide's URL loader.
 */
public class HttpClientProvider {
    private static OkHttpClient client;

    public static synchronized void initClient(Application application) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Built on first use when initClient has not run yet.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            initClient(null);
        }
        return client;
    }
}
