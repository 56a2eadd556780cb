package com.cyrivel.muniu.logistics.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

public final class OkHttpLibraryGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // The factory's no-argument constructor takes its client from
        // HttpClientProvider.getClient().
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }
}
