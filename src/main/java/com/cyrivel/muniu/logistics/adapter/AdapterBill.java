/*
 * Shows bills as a sectioned list with a month header before each run of bills from the same
 * month. setBills rebuilds the list from scratch and appendBills adds a page at its end. Both
 * insert a header wherever a bill's month string differs from the one before it. The shared
 * calendar, set through setDate, is passed to every month and date string call, both when grouping
 * and when a row is bound.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.Bill;
import com.cyrivel.muniu.logistics.bean.BillSection;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterBill extends BaseSectionQuickAdapter<BillSection, AdapterBill.ViewHolder> {

    /**
     * setDate only changes this calendar's time, so rows grouped earlier keep the headers they
     * already got.
     */
    private Calendar calendar = Calendar.getInstance();

    public AdapterBill(List<BillSection> data) {
        super(R.layout.item_bill, R.layout.item_bill_header, data);
    }

    /**
     * Header rows and bill rows both get this holder type. Only convert, which runs for bill rows,
     * reads its six view fields.
     */
    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setDate(Date date) {
        calendar.setTime(date);
    }

    @Override
    protected void convertHead(ViewHolder helper, BillSection item) {
        // Header rows show only the header text, set through the base holder's id lookup rather
        // than a bound field.
        helper.setText(R.id.txtHead, item.header);
    }

    @Override
    protected void convert(ViewHolder helper, BillSection item) {
        // item.t is the bill of a non-header section, and the shared calendar is handed to its
        // date text.
        helper.txtDate.setText(item.t.getDate(calendar));
        helper.txtTime.setText(item.t.getTimeStr());
        helper.txtMoney.setText(item.t.getAmountStr());
        helper.txtStatus.setText(item.t.getStatusName());
        helper.txtDesc.setText(item.t.getName());
        boolean income = item.t.isIncome();
        // Income bills get the income icon and all others get the pay icon.
        helper.imgType.setImageResource(income ? R.drawable.icon_income : R.drawable.icon_pay);
    }

    public void setBills(List<Bill> bills) {
        // Headers are placed by comparing neighbours only, so the input should be sorted by month.
        // Months M1, M1, M2 give [H(M1), b0, b1, H(M2), b2], while M1, M2, M1 gives three headers
        // with M1 appearing twice. Null or empty input clears the list.
        List<BillSection> sectionList = new ArrayList<>();
        if (bills != null && bills.size() > 0) {
            sectionList.add(new BillSection(true, bills.get(0).getMonthStr(calendar)));
            sectionList.add(new BillSection(bills.get(0)));
            for (int i = 1; i < bills.size(); i++) {
                if (!TextUtils.equals(bills.get(i - 1).getMonthStr(calendar), bills.get(i).getMonthStr(calendar))) {
                    sectionList.add(new BillSection(true, bills.get(i).getMonthStr(calendar)));
                }
                sectionList.add(new BillSection(bills.get(i)));
            }
        }
        setNewData(sectionList);
    }

    public void appendBills(List<Bill> bills) {
        List<BillSection> sectionList = getData();
        List<BillSection> addSectionList = new ArrayList<>();
        if (bills != null && bills.size() > 0) {
            // A page that continues the last shown month gets no new header. Both builders add
            // every header right before a bill, so the last existing entry is always a bill row
            // whose t can be read here.
            if (sectionList == null || sectionList.size() == 0
                    || !TextUtils.equals(sectionList.get(sectionList.size() - 1).t.getMonthStr(calendar), bills.get(0).getMonthStr(calendar))) {
                addSectionList.add(new BillSection(true, bills.get(0).getMonthStr(calendar)));
            }
            addSectionList.add(new BillSection(bills.get(0)));
            for (int i = 1; i < bills.size(); i++) {
                if (!TextUtils.equals(bills.get(i - 1).getMonthStr(calendar), bills.get(i).getMonthStr(calendar))) {
                    addSectionList.add(new BillSection(true, bills.get(i).getMonthStr(calendar)));
                }
                addSectionList.add(new BillSection(bills.get(i)));
            }
        }
        // With null or empty bills an empty list is appended, which leaves the data unchanged.
        addData(addSectionList);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtDate)
        public TextView txtDate;
        @BindView(R.id.txtTime)
        public TextView txtTime;
        @BindView(R.id.imgType)
        public ImageView imgType;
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
