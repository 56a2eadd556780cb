/*
 * Lists load-site contacts followed by unload-site contacts in one list, labelling each row by the
 * group it came from. setContacts joins the two lists and records how many load contacts come
 * first. Binding compares each position with that count to pick the label.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.Contacts;

import java.util.ArrayList;
import java.util.List;

public class AdapterContactsSite extends RecyclerView.Adapter<AdapterContactsSite.ViewHolder> {

    private List<Contacts> contacts;
    /**
     * Number of leading entries in contacts that are load sites.
     */
    private int loadCount;


    @Override
    public AdapterContactsSite.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_site, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterContactsSite.ViewHolder holder, int position) {
        // With 2 load and 3 unload contacts, positions 0–1 get the load label and 2–4 get the
        // unload label.
        holder.txtSiteType.setText(position < loadCount ? R.string.load_goods : R.string.unload_goods);
        holder.txtSiteInfo.setText(contacts.get(position).getInfo());
    }

    public void setContacts(List<Contacts> loadSiteContacts, List<Contacts> unloadSiteContacts) {
        // A new list is built on each call, so the caller's lists are not changed. A null argument
        // contributes nothing.
        contacts = new ArrayList<>();
        if (loadSiteContacts != null) {
            loadCount = loadSiteContacts.size();
            contacts.addAll(loadSiteContacts);
        } else {
            loadCount = 0;
        }
        if (unloadSiteContacts != null) {
            contacts.addAll(unloadSiteContacts);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSiteType)
        public TextView txtSiteType;
        @BindView(R.id.txtSiteInfo)
        public TextView txtSiteInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
