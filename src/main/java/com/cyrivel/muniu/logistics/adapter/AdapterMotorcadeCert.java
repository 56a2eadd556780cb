/*
 * Shows motorcade certificates as a flat list. Each row loads the certificate's image from its URL
 * and writes the certificate's name into the row's text view.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.MotorcadeCert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterMotorcadeCert extends BaseQuickAdapter<MotorcadeCert, AdapterMotorcadeCert.ViewHolder> {
    /**
     * Held only to get the Glide request manager in convert.
     */
    private Context context;

    public AdapterMotorcadeCert(Context context) {
        super(R.layout.item_motorcade_cert);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, MotorcadeCert item) {
        // The image is requested again on every bind, because recycled rows are reused for other
        // certificates.
        GlideUtils.getRequestManager(context).load(item.getImageUrl()).into(helper.imgCert);
        helper.txtCertName.setText(item.getName());
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imgCert)
        public ImageView imgCert;
        @BindView(R.id.txtCertName)
        public TextView txtCertName;

        /**
         * Binding in the constructor means both views are looked up once per holder, not on every
         * convert.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
