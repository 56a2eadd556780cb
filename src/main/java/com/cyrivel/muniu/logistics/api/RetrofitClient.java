/*
 * Lazily builds and caches the Retrofit services for the JSON API and for image uploads, both on
 * the client from HttpClientProvider with the RxJava 2 call adapter. The API service uses the
 * app's shared Gson; the image service uses a default Gson and takes its base URL from
 * ConfigManager.imageServer, with a fallback when that is empty. reinitImageService swaps in a new
 * image service after that setting changes.
 */
package com.cyrivel.muniu.logistics.api;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.BuildConfig;
import com.cyrivel.muniu.logistics.util.GsonHolder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Volatile so the double-checked locking below publishes a fully built service to other
     * threads.
     */
    private static volatile LogisticsService logisticsService;
    private static volatile ImageUploadService imageService;

    /**
     * Built once per process; the server property is read only on the first call, so setting it
     * later does not change the returned instance.
     */
    public static LogisticsService getLogisticsService() {
        if (logisticsService == null) {
            synchronized (RetrofitClient.class) {
                if (logisticsService == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(HttpClientProvider.getClient());
                    // Base URL for all LogisticsService paths: the "muniu.server" setting, by
                    // default the release server.
                    builder.baseUrl(System.getProperty("muniu.server", BuildConfig.SERVER_URL));
                    builder.addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()));
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    logisticsService = builder.build().create(LogisticsService.class);
                }
            }
        }
        return logisticsService;
    }

    public static ImageUploadService getImageService() {
        if (imageService == null) {
            synchronized (RetrofitClient.class) {
                if (imageService == null) {
                    // The fallback is written back into ConfigManager, so later readers of
                    // imageServer see it too. Retrofit rejects a base URL without a trailing
                    // slash, so a configured value must end with one.
                    if (TextUtils.isEmpty(ConfigManager.imageServer)) {
                        ConfigManager.imageServer = "http://static.example/";
                    }
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(HttpClientProvider.getClient());
                    builder.baseUrl(ConfigManager.imageServer);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    imageService = builder.build().create(ImageUploadService.class);
                }
            }
        }
        return imageService;
    }

    /**
     * Rebuilds unconditionally under the same lock as getImageService; holders of the old instance
     * keep it, while later getImageService calls return the new one.
     */
    public static void reinitImageService() {
        synchronized (RetrofitClient.class) {
            if (TextUtils.isEmpty(ConfigManager.imageServer)) {
                ConfigManager.imageServer = "http://static.example/";
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(HttpClientProvider.getClient());
            builder.baseUrl(ConfigManager.imageServer);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            imageService = builder.build().create(ImageUploadService.class);
        }
    }
}
