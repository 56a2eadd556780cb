/*
 * Loads the URL passed by start in the "url" extra into a WebView, and the back image closes the
 * screen.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;

/**
 * Shows a web page of the server, such as the user agreement or the privacy policy.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url));
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Must follow setContentView, because ButterKnife finds webView in the inflated layout and
        // the field stays null until binding.
        ButterKnife.bind(this);

        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
