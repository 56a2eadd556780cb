/*
 * Makes Glide load every GlideUrl as an InputStream through OkHttpUrlLoader instead of the loader
 * it would otherwise use.
 */
package com.cyrivel.muniu.logistics.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

public final class OkHttpLibraryGlideModule extends LibraryGlideModule {

    /**
     * replace drops any loader factories already registered for GlideUrl to InputStream and
     * registers only this one.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The factory's no-argument constructor takes its client from
        // HttpClientProvider.getClient().
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }
}
