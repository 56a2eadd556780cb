package com.cyrivel.muniu.logistics.glide;

import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.o.g_2;
import com.bumptech.glide.load.o.n;
import com.bumptech.glide.load.o.o;
import com.bumptech.glide.load.o.r;
import com.cyrivel.muniu.logistics.api.HttpClientProvider;

import g.f_2;

import java.io.InputStream;

public class OkHttpUrlLoader implements n<g_2, InputStream> {

    private final f_2.a callFactory;

    public OkHttpUrlLoader(f_2.a client) {
        this.callFactory = client;
    }

    @Override
    public boolean b(g_2 model) {
        // Accepts every model.
        return true;
    }

    @Override
    public n.a<InputStream> a(g_2 model, int width, int height, i_2 options) {
        // Creates a new fetcher per load. All fetchers share this loader's call factory.
        return new n.a<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    public static class OkHttpUrlLoaderFactory implements o<g_2, InputStream> {

        private final f_2.a callFactory;

        /**
         * The default constructor uses the shared client from HttpClientProvider.
         */
        public OkHttpUrlLoaderFactory() {
            this(HttpClientProvider.getClient());
        }

        public OkHttpUrlLoaderFactory(f_2.a client) {
            this.callFactory = client;
        }

        @Override
        public n<g_2, InputStream> b(r multiFactory) {
            // Every loader built by this factory shares the same client.
            return new OkHttpUrlLoader(callFactory);
        }

        /**
         * Nothing is released here, and the shared client is left open.
         */
        @Override
        public void c() {

        }
    }
}
