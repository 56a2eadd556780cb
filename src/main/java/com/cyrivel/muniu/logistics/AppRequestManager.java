package com.cyrivel.muniu.logistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.j_2;
import com.bumptech.glide.n.h_2;
import com.bumptech.glide.n.m;

public class AppRequestManager extends j_2 {

    public AppRequestManager(com.bumptech.glide.c_2 glide, h_2 lifecycle, m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public AppRequestBuilder<Drawable> m() {
        return (AppRequestBuilder<Drawable>) super.m();
    }

    public AppRequestBuilder<Drawable> loadDrawableFromString(String string) {
        return (AppRequestBuilder) super.q(string);
    }

    @Override
    protected void t(com.bumptech.glide.q.e_2 options) {
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().a(options);
        }
        super.t(options);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public AppRequestBuilder<Bitmap> l() {
        return (AppRequestBuilder<Bitmap>) super.l();
    }
}
