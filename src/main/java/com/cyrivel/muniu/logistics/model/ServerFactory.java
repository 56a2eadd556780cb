/*
 * Lazily builds and caches the app's two Retrofit services, both sharing MuniuHttpClient's OkHttp
 * client and the RxJava2 call adapter. The API service uses the app's configured Gson and a fixed
 * base URL. The image service uses a default Gson converter and a base URL read from
 * AppConfig.BASE_IMG_URL, falling back to a built-in address when that value is empty.
 * updateMuniuImgServer rebuilds the image service so that a changed BASE_IMG_URL takes effect.
 */
package com.cyrivel.muniu.logistics.model;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.util.GsonUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerFactory {

    /**
     * Both fields are volatile because the double-checked locking below relies on it: without
     * volatile, another thread could see a non-null reference before the service is fully
     * published.
     */
    private static volatile MuniuServer mMuniuServer;
    private static volatile MuniuImgServer mMuniuImgServer;

    public static MuniuServer getMuniuServer() {
        if (mMuniuServer == null) {
            synchronized (ServerFactory.class) {
                if (mMuniuServer == null) {
                    mMuniuServer = new Retrofit.Builder()
                            .client(MuniuHttpClient.getOkhttpClient())
                            .baseUrl("https://api.service.example")
                            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build().create(MuniuServer.class);
                }
            }
        }
        return mMuniuServer;
    }

    public static MuniuImgServer getMuniuImgServer() {
        if (mMuniuImgServer == null) {
            synchronized (ServerFactory.class) {
                if (mMuniuImgServer == null) {
                    // Writes the fallback back into AppConfig, so later readers of BASE_IMG_URL
                    // see the same address this service was built with.
                    if (TextUtils.isEmpty(AppConfig.BASE_IMG_URL))
                        AppConfig.BASE_IMG_URL = "http://images.example/";

                    mMuniuImgServer = new Retrofit.Builder()
                            .client(MuniuHttpClient.getOkhttpClient())
                            .baseUrl(AppConfig.BASE_IMG_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build().create(MuniuImgServer.class);
                }
            }
        }
        return mMuniuImgServer;
    }

    /**
     * Always replaces the cached instance; callers still holding the old reference keep using the
     * old base URL.
     */
    public static void updateMuniuImgServer() {
        synchronized (ServerFactory.class) {
            if (TextUtils.isEmpty(AppConfig.BASE_IMG_URL))
                AppConfig.BASE_IMG_URL = "http://images.example/";

            mMuniuImgServer = new Retrofit.Builder()
                    .client(MuniuHttpClient.getOkhttpClient())
                    .baseUrl(AppConfig.BASE_IMG_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(MuniuImgServer.class);
        }
    }
}
