/*
 * Shows logistics branches as an expandable list. Each branch is a group row showing its company
 * description, and its members are child rows showing name and account. setBranches swaps in the
 * whole list and refreshes, and every other method reads that list by group and child position.
 * Row views are reused through a holder kept in each view's tag.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.LogisticsBranch;

import java.util.List;

public class AdapterCompanyMember extends BaseExpandableListAdapter {

    /**
     * This is null until setBranches runs, and the count methods then report zero groups. Each
     * branch's member list is read without a null check, so it must be non-null.
     */
    private List<LogisticsBranch> branches;

    public List<LogisticsBranch> getBranches() {
        return branches;
    }

    /**
     * The list is stored as given, so later changes to it appear only after another notify.
     */
    public void setBranches(List<LogisticsBranch> branches) {
        this.branches = branches;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // This is false because the group and child ids below come from positions, which change
        // when the list is replaced.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // A new row is inflated and its holder stored in the tag. A reused row already carries its
        // holder, so view lookups run once per row view.
        if (convertView == null) {
            // Inflating with no parent means the layout params of the row's root are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_member_head, null);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.txtCompanyName.setText(branches.get(groupPosition).getCompanyDesc());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_member, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The member at childPosition in this branch fills both texts, and the account is shown in
        // the phone view.
        holder.txtMemberName.setText(branches.get(groupPosition).getMemberList().get(childPosition).getName());
        holder.txtMemberPhone.setText(branches.get(groupPosition).getMemberList().get(childPosition).getAccount());
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids count children across groups in order. With branch sizes 3 and 2, child 1 of group 1
        // gets 3 + 1 = 4. With no data the id is 0.
        long id = 0;
        if (branches != null) {
            for (int i = 0; i < groupPosition; i++) {
                id += branches.get(i).getMemberList().size();
            }
            id += childPosition;
        }
        return id;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return branches != null ? branches.get(groupPosition).getMemberList().get(childPosition) : null;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return branches != null ? branches.get(groupPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are simply the position.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return branches != null ? branches.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Missing data or an out-of-range position gives zero children instead of throwing.
        if (branches != null && groupPosition >= 0 && groupPosition < branches.size()) {
            return branches.get(groupPosition).getMemberList().size();
        } else {
            return 0;
        }
    }


    public static class HeaderViewHolder {
        @BindView(R.id.txtCompanyName)
        public TextView txtCompanyName;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolder {
        @BindView(R.id.txtMemberName)
        public TextView txtMemberName;
        @BindView(R.id.txtMemberPhone)
        public TextView txtMemberPhone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
