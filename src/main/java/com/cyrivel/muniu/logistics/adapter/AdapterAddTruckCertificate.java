/*
 * Shows a list of certificates as image-and-name rows and lets the screen edit that list and read
 * it back. The adapter's data list is the one shared state. setCertificates replaces it while
 * carrying over urls by code, and setCertificateUrl changes one entry in place.
 * getDriverCertificates and getTruckCertificates split it by type into new request objects. Each
 * bound row loads its picture through Glide and shows the certificate name.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.AppRequestBuilder;
import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.MotorcadeCert;
import com.cyrivel.muniu.logistics.bean.MotorcadeDriverCert;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruckCert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterAddTruckCertificate extends BaseQuickAdapter<MotorcadeCert,AdapterAddTruckCertificate.ViewHolder> {

    /**
     * Used only to get the Glide request manager in convert.
     */
    private Context context;

    public AdapterAddTruckCertificate(Context context) {
        super(R.layout.item_certificate);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MotorcadeCert item) {
        // The picture comes from getImageUrl. The DATA strategy keeps the fetched source data in
        // Glide's disk cache.
        AppRequestBuilder<Drawable> request = GlideUtils.getRequestManager(context).load(item.getImageUrl());
        request.setDiskStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        request.into(holder.imgCert);
        holder.txtCertName.setText(item.getName());
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Returning this subclass makes the base adapter hand convert a holder whose fields
        // ButterKnife has already bound.
        return new ViewHolder(view);
    }

    /**
     * Builds a fresh list on each call from entries whose type is 1, copying only code and url.
     * For data of types 1, 2, 1 it returns two items in data order. Null data gives an empty list,
     * never null.
     */
    public List<MotorcadeDriverCert> getDriverCertificates() {
        List<MotorcadeDriverCert> list = new ArrayList<>();
        List<MotorcadeCert> certs = getData();
        if (certs != null) {
            for (int i = 0; i < certs.size(); i++) {
                if (certs.get(i).getType() == 1) {
                    MotorcadeDriverCert driverCert = new MotorcadeDriverCert();
                    driverCert.setCode(certs.get(i).getCode());
                    driverCert.setUrl(certs.get(i).getUrl());
                    list.add(driverCert);
                }
            }
        }
        return list;
    }

    /**
     * Works like getDriverCertificates but keeps type 2 entries as truck certificates. Entries of
     * any other type appear in neither list.
     */
    public List<MotorcadeTruckCert> getTruckCertificates() {
        List<MotorcadeTruckCert> list = new ArrayList<>();
        List<MotorcadeCert> certs = getData();
        if (certs != null) {
            for (int i = 0; i < certs.size(); i++) {
                if (certs.get(i).getType() == 2) {
                    MotorcadeTruckCert truckCert = new MotorcadeTruckCert();
                    truckCert.setCode(certs.get(i).getCode());
                    truckCert.setUrl(certs.get(i).getUrl());
                    list.add(truckCert);
                }
            }
        }
        return list;
    }

    public void setCertificateUrl(String url, int position) {
        // Positions outside the data are ignored without notice. On success only that one row is
        // redrawn.
        if (getData() != null && position >= 0 && position < getData().size()) {
            getData().get(position).setUrl(url);
            notifyItemChanged(position);
        }
    }

    public void setCertificates(List<MotorcadeCert> certificates) {
        // Null or empty input skips the merge but still becomes the new data.
        if (certificates != null && certificates.size() > 0) {
            List<MotorcadeCert> oldCertificates = getData();
            if (oldCertificates != null && oldCertificates.size() > 0) {
                // For each new certificate, the first old one with the same code supplies its url.
                // With old [A→x] and new [A, B], A takes x and B keeps its own url. A match
                // overwrites even when the old url is null, and TextUtils.equals also counts two
                // null codes as equal. The passed objects are changed in place.
                for (int i = 0; i < certificates.size(); i++) {
                    for (int j = 0; j < oldCertificates.size(); j++) {
                        if (TextUtils.equals(certificates.get(i).getCode(), oldCertificates.get(j).getCode())) {
                            certificates.get(i).setUrl(oldCertificates.get(j).getUrl());
                            break;
                        }
                    }
                }
            }
        }
        setNewData(certificates);
    }


    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.imgCert)
        public ImageView imgCert;
        @BindView(R.id.txtCertName)
        public TextView txtCertName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
