package com.cyrivel.muniu.logistics;

import android.graphics.Bitmap;

import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.l;
import com.bumptech.glide.load.n.i_2;
import com.bumptech.glide.load.p.c.j_2;

public final class AppRequestOptions extends com.bumptech.glide.q.e_2 implements Cloneable {
    @Override
    public final <T> AppRequestOptions c0(h_2<T> option, T value) {
        return (AppRequestOptions) super.c0(option, value);
    }

    @Override
    public final AppRequestOptions d0(g_2 key) {
        return (AppRequestOptions) super.d0(key);
    }

    @Override
    public final AppRequestOptions f0(float sizeMultiplier) {
        return (AppRequestOptions) super.f0(sizeMultiplier);
    }

    @Override
    public final AppRequestOptions g0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.g0(skipMemoryCache);
    }

    @Override
    public final AppRequestOptions h0(l<Bitmap> transformation) {
        return (AppRequestOptions) super.h0(transformation);
    }

    @Override
    public final AppRequestOptions l0(boolean isRequired) {
        return (AppRequestOptions) super.l0(isRequired);
    }

    @Override
    public final AppRequestOptions a(com.bumptech.glide.q.e_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions d(Class<?> clazz) {
        return (AppRequestOptions) super.d(clazz);
    }

    @Override
    public final AppRequestOptions f(i_2 diskCacheStrategy) {
        return (AppRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public final AppRequestOptions h(j_2 decodeFormat) {
        return (AppRequestOptions) super.h(decodeFormat);
    }

    @Override
    public final AppRequestOptions i(int resourceId) {
        return (AppRequestOptions) super.i(resourceId);
    }

    @Override
    public final AppRequestOptions L() {
        super.L();
        return (AppRequestOptions) this;
    }

    @Override
    public final AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    public final AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public final AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public final AppRequestOptions R(int width, int height) {
        return (AppRequestOptions) super.R(width, height);
    }

    @Override
    public final AppRequestOptions S(int size) {
        return (AppRequestOptions) super.S(size);
    }

    @Override
    public final AppRequestOptions T(com.bumptech.glide.g_2 priority) {
        return (AppRequestOptions) super.T(priority);
    }
}
