/*
 * Fetches image bytes for Glide over OkHttp. loadData builds a request from the GlideUrl's address
 * and headers, keeps Glide's callback and enqueues the call; OkHttp later invokes onResponse or
 * onFailure on its own thread, handing Glide the body stream or an error. cancel aborts the
 * in-flight call, and cleanup closes stream and body and drops the callback once Glide is done.
 */
package com.cyrivel.muniu.logistics.glide;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel may run on a different thread from the one that set it in loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl glideUrl) {
        this.callFactory = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored.
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kept before the status check so cleanup also closes the body of a failed response.
        responseBody = response.body();
        if (response.isSuccessful()) {
            Preconditions.checkNotNull(responseBody);
            long contentLength = responseBody.contentLength();
            // Wrapping with the declared length lets Glide detect a body that ends early; OkHttp
            // reports -1 when the length is unknown.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // Non-2xx statuses, e.g. 404, become an HttpException carrying the status message and
            // code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cancel() {
        Call localCall = this.call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data came from the network, which its disk cache strategy uses
        // when deciding what to store.
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before the call is created and started, because onResponse and onFailure dereference it.
        this.callback = callback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }
}
