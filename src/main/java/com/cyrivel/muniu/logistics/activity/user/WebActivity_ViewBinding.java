/*
 * Connects WebActivity's web view field and sends back-view clicks to finishActivity. unbind sets
 * the field to null, detaches the listener, and throws if it is called again.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View backView;

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        backView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // Clearing the listener ends the back view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
