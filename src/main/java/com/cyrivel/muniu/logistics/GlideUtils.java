package com.cyrivel.muniu.logistics;

import android.content.Context;
import android.support.v4.app.h_2;

public final class GlideUtils {

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.c_2.t(context);
    }

    public static AppRequestManager getRequestManager(h_2 fragment) {
        return (AppRequestManager) com.bumptech.glide.c_2.u(fragment);
    }
}
