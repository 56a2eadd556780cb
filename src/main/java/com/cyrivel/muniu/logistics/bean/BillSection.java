/*
 * Wraps Bill for a sectioned SectionEntity list. A row is either a header that carries a text or
 * an item that carries a Bill.
 */
package com.cyrivel.muniu.logistics.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BillSection extends SectionEntity<Bill> {

    public BillSection(Bill bill) {
        super(bill);
    }

    public BillSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
