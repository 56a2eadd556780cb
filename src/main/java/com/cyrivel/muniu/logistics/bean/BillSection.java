package com.cyrivel.muniu.logistics.bean;

import d.b.a.c.a.e.a;

/**
 * Built either from one Bill or from a header flag and header text.
 */
public class BillSection extends a<Bill> {

    public BillSection(Bill bill) {
        super(bill);
    }

    public BillSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
