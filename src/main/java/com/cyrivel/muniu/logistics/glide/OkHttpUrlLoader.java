/*
 * Plugs OkHttp into Glide: the factory hands out loaders sharing one Call.Factory, and each loader
 * builds an OkHttpStreamFetcher per request.
 */
package com.cyrivel.muniu.logistics.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.cyrivel.muniu.logistics.api.HttpClientProvider;

import okhttp3.Call;

import java.io.InputStream;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Claims every GlideUrl, so all image URLs routed to this loader go through OkHttp.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The GlideUrl itself is the cache key; width, height and options do not affect the
        // request.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory callFactory;

        public OkHttpUrlLoaderFactory() {
            // Defaults to the shared client from HttpClientProvider, so image loads use the same
            // OkHttp settings as the Retrofit services.
            this(HttpClientProvider.getClient());
        }

        public OkHttpUrlLoaderFactory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory);
        }

        /**
         * Nothing to release here; the factory does not own the client it was given.
         */
        @Override
        public void teardown() {

        }
    }
}
