package com.cyrivel.muniu.logistics.api;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.util.GsonHolder;

import j.s;
import j.x.a.h_2;
import j.y.a.a;

/**
 * Both services are built lazily, checked once before and once inside the class lock.
 */
public class RetrofitClient {
    private static LogisticsService logisticsService;
    private static ImageUploadService imageService;

    public static LogisticsService getLogisticsService() {
        if (logisticsService == null) {
            synchronized (RetrofitClient.class) {
                if (logisticsService == null) {
                    s.b builder = new s.b();
                    builder.g(HttpClientProvider.getClient());
                    // Fixed base URL for all LogisticsService paths.
                    builder.c("https://api.example");
                    builder.b(a.g(GsonHolder.getGson()));
                    builder.a(h_2.d());
                    logisticsService = builder.e().b(LogisticsService.class);
                }
            }
        }
        return logisticsService;
    }

    public static ImageUploadService getImageService() {
        if (imageService == null) {
            synchronized (RetrofitClient.class) {
                if (imageService == null) {
                    // A null or empty imageServer is replaced by the default, and the default is
                    // written back to ConfigManager.imageServer.
                    if (TextUtils.isEmpty(ConfigManager.imageServer)) {
                        ConfigManager.imageServer = "http://static.example/";
                    }
                    s.b builder = new s.b();
                    builder.g(HttpClientProvider.getClient());
                    builder.c(ConfigManager.imageServer);
                    builder.b(a.f());
                    builder.a(h_2.d());
                    imageService = builder.e().b(ImageUploadService.class);
                }
            }
        }
        return imageService;
    }

    /**
     * Rebuilds the image service unconditionally, so a changed ConfigManager.imageServer takes
     * effect. Callers still holding the previous instance keep using the old base URL.
     */
    public static void reinitImageService() {
        synchronized (RetrofitClient.class) {
            if (TextUtils.isEmpty(ConfigManager.imageServer)) {
                ConfigManager.imageServer = "http://static.example/";
            }
            s.b builder = new s.b();
            builder.g(HttpClientProvider.getClient());
            builder.c(ConfigManager.imageServer);
            builder.b(a.f());
            builder.a(h_2.d());
            imageService = builder.e().b(ImageUploadService.class);
        }
    }
}
