/*
 * Fetches the request manager for a context or activity as AppRequestManager; the cast fails
 * unless the library is configured to create that class.
 */
package com.cyrivel.muniu.logistics;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager getRequestManager(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }
}
