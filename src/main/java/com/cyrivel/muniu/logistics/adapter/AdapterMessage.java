/*
 * Shows messages as a sectioned list with a month header row before each run of messages from the
 * same month. setMessages replaces the whole list and appendMessages adds a page. Both turn plain
 * messages into section entries and insert a header where neighbouring month strings differ. Month
 * strings are computed against the shared calendar that setDate positions, but the per-row date
 * text is not.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.MessageSection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterMessage extends BaseSectionQuickAdapter<MessageSection, AdapterMessage.ViewHolder> {

    /**
     * This reference calendar is passed to every getMonthStr call. It starts at the current time
     * until setDate moves it.
     */
    private Calendar calendar = Calendar.getInstance();

    public AdapterMessage() {
        super(R.layout.item_message, R.layout.item_message_header, null);
    }

    @Override
    protected void convert(ViewHolder helper, MessageSection item) {
        // Unlike the month headers, the row date comes from the message alone, with no calendar
        // argument.
        helper.txtDate.setText(item.t.getDate());
        helper.txtTitle.setText(item.t.getTitle());
        helper.txtContent.setText(item.t.getContent());
    }

    @Override
    protected void convertHead(ViewHolder helper, MessageSection item) {
        // Header rows set their text by id rather than through the holder's bound fields.
        helper.setText(R.id.txtHead, item.header);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setDate(Date date) {
        // No refresh follows, so headers already built keep their old month strings until the list
        // is rebuilt.
        calendar.setTime(date);
    }

    // Groups the messages into sections, starting a new month header whenever the month changes
    public void setMessages(List<Message> messages) {
        List<MessageSection> sections = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            sections.add(new MessageSection(messages.get(0).getMonthStr(calendar)));
            sections.add(new MessageSection(messages.get(0)));
            // Headers come only from comparing neighbours, so messages must arrive grouped by
            // month. Mar, Mar, Apr yields header Mar, m0, m1, header Apr, m2.
            for (int i = 1; i < messages.size(); i++) {
                if (!TextUtils.equals(messages.get(i - 1).getMonthStr(calendar), messages.get(i).getMonthStr(calendar))) {
                    sections.add(new MessageSection(messages.get(i).getMonthStr(calendar)));
                }
                sections.add(new MessageSection(messages.get(i)));
            }
        }
        // With null or empty input, the shown list becomes empty.
        setNewData(sections);
    }

    // Appends messages, adding a month header only if the month differs from the last shown message
    public void appendMessages(List<Message> messages) {
        List<MessageSection> data = getData();
        List<MessageSection> sections = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            // With no rows shown yet, the first appended message gets a header, as in setMessages.
            if (data == null || data.size() == 0 || !TextUtils.equals(data.get(data.size() - 1).t.getMonthStr(calendar), messages.get(0).getMonthStr(calendar))) {
                // Comparing with .t of the last shown row depends on that row being a message;
                // each header these methods add is directly followed by one.
                sections.add(new MessageSection(messages.get(0).getMonthStr(calendar)));
            }
            sections.add(new MessageSection(messages.get(0)));
            for (int i = 1; i < messages.size(); i++) {
                if (!TextUtils.equals(messages.get(i - 1).getMonthStr(calendar), messages.get(i).getMonthStr(calendar))) {
                    sections.add(new MessageSection(messages.get(i).getMonthStr(calendar)));
                }
                sections.add(new MessageSection(messages.get(i)));
            }
        }
        // addData appends after the existing rows, keeping the shown order.
        addData(sections);
    }

    public static class ViewHolder extends BaseViewHolder {
        /**
         * Bound here but not set in convert.
         */
        @BindView(R.id.imgMessage)
        public ImageView imgMessage;
        @BindView(R.id.txtDate)
        public TextView txtDate;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.txtContent)
        public TextView txtContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
