/*
 * Image viewer. start packs a title and an image URL into the intent. onCreate shows the title, or
 * a default string when the title is absent, makes the status bar transparent, and loads the URL
 * through Glide. The loaded drawable is handed to a TouchImageView from a SimpleTarget callback
 * rather than being bound to the view directly.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.customView.TouchImageView;
import com.jaeger.library.StatusBarUtil;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.touchImageView)
    TouchImageView touchImageView;

    /**
     * The extra keys "title" and "url" must match the ones onCreate reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // Runs after setContentView, so the transparency applies to the window that now holds this
        // layout.
        StatusBarUtil.setTransparent(this);

        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty title
        // both fall back to the image string.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setText(getString(R.string.image));
        } else {
            txtTitle.setText(title);
        }

        String url = getIntent().getStringExtra("url");
        // The request manager from GlideUtils loads the URL taken from the "url" extra.
        GlideUtils.getRequestManager(this)
                .load(url)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only a finished load reaches this callback; no failure handler is
                        // overridden, so a failed load leaves the image view as it was.
                        touchImageView.setImageDrawable(resource);
                    }
                });
    }
}
