/*
 * Shows system messages in a sectioned list where a month header row comes before each run of
 * messages from the same month. setMessages replaces the list and appendMessages adds to its end.
 * Both turn messages into section entries by comparing each message's month string, computed with
 * the shared calendar, with that of the message before it. setDate changes that calendar, so it
 * affects only headers built afterwards.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.bean.SystemMsgSection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterSystemMessage extends BaseSectionQuickAdapter<SystemMsgSection, AdapterSystemMessage.ViewHolder> {
    /**
     * The same instance is passed to every getMonthStr call, so setDate affects all later header
     * decisions.
     */
    private Calendar calendar;

    public AdapterSystemMessage() {
        // Message rows use item_message and header rows use item_message_header. No initial data
        // is given.
        super(R.layout.item_message, R.layout.item_message_header, null);
        calendar = Calendar.getInstance();
    }

    @Override
    protected void convert(ViewHolder vh, SystemMsgSection item) {
        vh.txtDate.setText(item.t.getDate());
        vh.txtTitle.setText(item.t.getTitle());
        vh.txtContent.setText(item.t.getContent());
    }

    @Override
    protected void convertHead(ViewHolder vh, SystemMsgSection item) {
        vh.setText(R.id.txtHead, item.header);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setDate(Date date) {
        calendar.setTime(date);
    }

    // Inserts a month header before each message whose month differs from the previous one
    public void setMessages(List<SystemMessage> data) {
        List<SystemMsgSection> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            // For months A, A, B the result is header A, message, message, header B, message.
            list.add(new SystemMsgSection(data.get(0).getMonthStr(calendar)));
            list.add(new SystemMsgSection(data.get(0)));
            for (int i = 1; i < data.size(); i++) {
                if (!TextUtils.equals(data.get(i - 1).getMonthStr(calendar), data.get(i).getMonthStr(calendar))) {
                    list.add(new SystemMsgSection(data.get(i).getMonthStr(calendar)));
                }
                list.add(new SystemMsgSection(data.get(i)));
            }
        }
        setNewData(list);
    }

    public void appendMessages(List<SystemMessage> data) {
        List<SystemMsgSection> list = getData();
        List<SystemMsgSection> list2 = new ArrayList<>();
        if (data != null && data.size() > 0) {
            // A header is added when the adapter is empty or when the last entry's month differs
            // from the first new message. The last entry is a message because both methods follow
            // every header with a message.
            if (list == null || list.size() == 0
                    || !TextUtils.equals(list.get(list.size() - 1).t.getMonthStr(calendar), data.get(0).getMonthStr(calendar))) {
                list2.add(new SystemMsgSection(data.get(0).getMonthStr(calendar)));
            }
            list2.add(new SystemMsgSection(data.get(0)));
            for (int i = 1; i < data.size(); i++) {
                if (!TextUtils.equals(data.get(i - 1).getMonthStr(calendar), data.get(i).getMonthStr(calendar))) {
                    list2.add(new SystemMsgSection(data.get(i).getMonthStr(calendar)));
                }
                list2.add(new SystemMsgSection(data.get(i)));
            }
        }
        addData(list2);
    }

    /**
     * Used for every view that createBaseViewHolder is given, so each such layout must contain all four ids.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imgMessage)
        public ImageView imgMessage;
        @BindView(R.id.txtDate)
        public TextView txtDate;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.txtContent)
        public TextView txtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
