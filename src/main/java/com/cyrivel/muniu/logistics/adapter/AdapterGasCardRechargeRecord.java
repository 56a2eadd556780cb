/*
 * Shows gas-card recharge records as a sectioned list in which a month header row comes before
 * each run of records from the same month. setRecords replaces the list and appendRecords adds a
 * page. Both wrap plain records into section entries and insert a header wherever the month string
 * changes between neighbours. Month strings and row dates are computed against the shared calendar
 * that setDate positions. Record rows fill the holder's fields in convert, and header rows fill
 * the txtHead id in convertHead.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecord;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecordSection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterGasCardRechargeRecord extends BaseSectionQuickAdapter<GasCardRechargeRecordSection, AdapterGasCardRechargeRecord.ViewHolder> {

    /**
     * This calendar is passed to every getDate and getMonthStr call. It holds the current time
     * until setDate moves it.
     */
    private Calendar calendar = Calendar.getInstance();

    public AdapterGasCardRechargeRecord() {
        // The adapter starts with no data, and rows appear only after setRecords or appendRecords.
        super(R.layout.item_gas_card_recharge_record, R.layout.item_gas_card_recharge_record_header, null);
    }

    @Override
    protected void convert(ViewHolder helper, GasCardRechargeRecordSection item) {
        helper.txtDate.setText(item.t.getDate(calendar));
        helper.txtTime.setText(item.t.getTimeStr());
        helper.txtMoney.setText(item.t.getAmountStr());
        helper.txtStatus.setText(item.t.getStatusName());
        helper.txtDesc.setText(item.t.getDescription());
    }

    @Override
    protected void convertHead(ViewHolder helper, GasCardRechargeRecordSection item) {
        helper.setText(R.id.txtHead, item.header);
    }

    public void setDate(Date date) {
        // No notify call follows, so rows already on screen keep their labels until they are bound
        // again.
        calendar.setTime(date);
    }

    // Groups the records into sections, starting a new month header whenever the month changes
    public void setRecords(List<GasCardRechargeRecord> records) {
        List<GasCardRechargeRecordSection> sections = new ArrayList<>();
        if (records != null && records.size() > 0) {
            sections.add(new GasCardRechargeRecordSection(records.get(0).getMonthStr(calendar)));
            sections.add(new GasCardRechargeRecordSection(records.get(0)));
            // Only neighbours are compared, so input must be ordered by month. Months Jan, Jan,
            // Feb give header Jan, r0, r1, header Feb, r2, but Jan, Feb, Jan repeat the Jan
            // header.
            for (int i = 1; i < records.size(); i++) {
                if (!TextUtils.equals(records.get(i - 1).getMonthStr(calendar), records.get(i).getMonthStr(calendar))) {
                    sections.add(new GasCardRechargeRecordSection(records.get(i).getMonthStr(calendar)));
                }
                sections.add(new GasCardRechargeRecordSection(records.get(i)));
            }
        }
        // Null or empty input still replaces the list, leaving it empty.
        setNewData(sections);
    }

    // Appends records, adding a month header only if the month differs from the last shown record
    public void appendRecords(List<GasCardRechargeRecord> records) {
        List<GasCardRechargeRecordSection> data = getData();
        List<GasCardRechargeRecordSection> sections = new ArrayList<>();
        if (records != null && records.size() > 0) {
            // With no rows shown yet, the first appended record gets a header, as in setRecords.
            if (data == null || data.size() == 0 || !TextUtils.equals(data.get(data.size() - 1).t.getMonthStr(calendar), records.get(0).getMonthStr(calendar))) {
                // The check reads .t of the last shown row, which relies on that row being a
                // record; each header added here is directly followed by its record. If the shown
                // rows end in Feb and the batch is Feb, Mar, this adds r0, header Mar, r1.
                sections.add(new GasCardRechargeRecordSection(records.get(0).getMonthStr(calendar)));
            }
            sections.add(new GasCardRechargeRecordSection(records.get(0)));
            for (int i = 1; i < records.size(); i++) {
                if (!TextUtils.equals(records.get(i - 1).getMonthStr(calendar), records.get(i).getMonthStr(calendar))) {
                    sections.add(new GasCardRechargeRecordSection(records.get(i).getMonthStr(calendar)));
                }
                sections.add(new GasCardRechargeRecordSection(records.get(i)));
            }
        }
        addData(sections);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtDate)
        public TextView txtDate;
        @BindView(R.id.txtTime)
        public TextView txtTime;
        @BindView(R.id.txtMoney)
        public TextView txtMoney;
        @BindView(R.id.txtStatus)
        public TextView txtStatus;
        @BindView(R.id.txtDesc)
        public TextView txtDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
