package com.cyrivel.muniu.logistics;

import android.content.Context;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

public class AppRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {
    AppRequestBuilder(com.bumptech.glide.c_2 glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.q.e_2 other) {
        super.a(other);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    public AppRequestBuilder<TranscodeType> setDiskStrategy(com.bumptech.glide.load.n.i_2 strategy) {
        this.f = (this.f() instanceof AppRequestOptions ? (AppRequestOptions) this.f() : new AppRequestOptions().a(this.f)).f(strategy);
        return this;
    }

    public AppRequestBuilder<TranscodeType> setPlaceholderRes(int resourceId) {
        this.f = (this.f() instanceof AppRequestOptions ? (AppRequestOptions) this.f() : new AppRequestOptions().a(this.f)).i(resourceId);
        return this;
    }


    @Override
    public AppRequestBuilder<TranscodeType> m(Object model) {
        super.m(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> n(String string) {
        super.n(string);
        return this;
    }

    public AppRequestBuilder<TranscodeType> setFixedSize(int size) {
        this.f = (this.f() instanceof AppRequestOptions ? (AppRequestOptions) this.f() : new AppRequestOptions().a(this.f)).S(size);
        return this;
    }
}
