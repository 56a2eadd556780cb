package com.cyrivel.muniu.logistics.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.MotorcadeCert;

import d.b.a.c.a.a;
import d.b.a.c.a.c_2;

/**
 * Lists motorcade certificates as an image with its name.
 */
public class AdapterMotorcadeCert extends a<MotorcadeCert, AdapterMotorcadeCert.ViewHolder> {
    private Context context;

    public AdapterMotorcadeCert(Context context) {
        super(R.layout.item_motorcade_cert);
        this.context = context;
    }

    @Override
    protected void J(ViewHolder helper, MotorcadeCert item) {
        // The image is loaded on every bind so a reused row shows this certificate's image.
        GlideUtils.getRequestManager(context).load(item.getImageUrl()).into(helper.imgCert);
        helper.txtCertName.setText(item.getName());
    }

    public static class ViewHolder extends c_2 {
        @BindView(R.id.imgCert)
        public ImageView imgCert;
        @BindView(R.id.txtCertName)
        public TextView txtCertName;

        protected ViewHolder() {
            super(null);
        }
    }
}
