package com.cyrivel.muniu.logistics.glide;

import android.content.Context;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.o.g_2;

import java.io.InputStream;

public final class OkHttpGlideModule extends com.bumptech.glide.o.c_2 {

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, h_2 registry) {
        // The factory's no-argument constructor takes its client from
        // HttpClientProvider.getClient().
        registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }
}
