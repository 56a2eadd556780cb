package com.cyrivel.muniu.logistics;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public final class GlideUtils {

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static AppRequestManager getRequestManager(FragmentActivity fragment) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(fragment);
    }
}
