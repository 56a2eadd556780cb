package com.cyrivel.muniu.logistics.glide;

import android.util.Log;

import com.bumptech.glide.load.e_2;
import com.bumptech.glide.load.m.d_2;
import com.bumptech.glide.s.i_2;

import g.e0;
import g.f_2;
import g.g0;
import g.g_2;
import g.h0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * One instance serves one load. The request, callback and response body are held in fields between
 * calls.
 */
public class OkHttpStreamFetcher implements d_2<InputStream>, g_2 {
    private final f_2.a callFactory;
    private final com.bumptech.glide.load.o.g_2 glideUrl;
    private InputStream stream;
    private h0 responseBody;
    private d_2.a<? super InputStream> callback;
    private volatile f_2 call;

    public OkHttpStreamFetcher(f_2.a client, com.bumptech.glide.load.o.g_2 glideUrl) {
        this.callFactory = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void b() {
        // The stream is closed before the body. A close failure is ignored so that the body is
        // still closed.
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
        // Drops the reference to the caller's callback.
        callback = null;
    }

    @Override
    public void c(f_2 call, g0 response) {
        responseBody = response.z();
        if (response.J()) {
            i_2.d(responseBody);
            long contentLength = responseBody.C();
            stream = com.bumptech.glide.s.c_2.A(responseBody.z(), contentLength);
            callback.d(stream);
        } else {
            callback.c(new e_2(response.K(), response.D()));
        }
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and cancel act on the same call.
        f_2 localCall = this.call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public void d(f_2 call, IOException e) {
        // Logs only when the "OkHttpFetcher" tag is loggable at DEBUG. The callback is still
        // notified either way.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.c(e);
    }

    @Override
    public com.bumptech.glide.load.a e() {
        return com.bumptech.glide.load.a.REMOTE;
    }

    @Override
    public void f(com.bumptech.glide.g_2 priority, d_2.a<? super InputStream> callback) {
        e0.a requestBuilder = new e0.a();
        requestBuilder.h(glideUrl.h());
        // Copies every header from glideUrl onto the request.
        for (Map.Entry<String, String> headerEntry : glideUrl.e().entrySet()) {
            requestBuilder.a(headerEntry.getKey(), headerEntry.getValue());
        }
        e0 request = requestBuilder.b();
        // Stored before the call is created and started, because c and d dereference it.
        this.callback = callback;
        call = callFactory.a(request);
        call.Y(this);
    }
}
