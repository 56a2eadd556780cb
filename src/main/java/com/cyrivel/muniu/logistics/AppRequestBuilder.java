/*
 * Narrows the image-loading request builder so chained calls keep returning AppRequestBuilder, and
 * adds setters for disk caching, error images and placeholder images. Each setter first makes sure
 * the builder's options are an AppRequestOptions, copying plain RequestOptions into one when
 * needed, so typed option calls keep working after later changes.
 */
package com.cyrivel.muniu.logistics;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(RequestOptions other) {
        super.apply(other);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds because super.clone keeps the runtime class, which is this subclass.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    public AppRequestBuilder<TranscodeType> setDiskStrategy(DiskCacheStrategy strategy) {
        // Reuses the mutable options when they already are AppRequestOptions, or else copies the
        // current options into a new one, then stores the changed result back into requestOptions;
        // setErrorRes and setPlaceholderRes follow the same steps.
        this.requestOptions = (this.getMutableOptions() instanceof AppRequestOptions ? (AppRequestOptions) this.getMutableOptions() : new AppRequestOptions().apply(this.requestOptions)).diskCacheStrategy(strategy);
        return this;
    }

    public AppRequestBuilder<TranscodeType> setErrorRes(int resourceId) {
        this.requestOptions = (this.getMutableOptions() instanceof AppRequestOptions ? (AppRequestOptions) this.getMutableOptions() : new AppRequestOptions().apply(this.requestOptions)).error(resourceId);
        return this;
    }


    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    public AppRequestBuilder<TranscodeType> setPlaceholderRes(int resourceId) {
        this.requestOptions = (this.getMutableOptions() instanceof AppRequestOptions ? (AppRequestOptions) this.getMutableOptions() : new AppRequestOptions().apply(this.requestOptions)).placeholder(resourceId);
        return this;
    }
}
