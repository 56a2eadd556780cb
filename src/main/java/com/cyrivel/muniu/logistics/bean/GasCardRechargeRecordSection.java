package com.cyrivel.muniu.logistics.bean;

import d.b.a.c.a.e.a;

/**
 * Built either around one record or from a header string alone.
 */
public class GasCardRechargeRecordSection extends a<GasCardRechargeRecord> {

    public GasCardRechargeRecordSection(GasCardRechargeRecord gasCardRechargeRecord) {
        super(gasCardRechargeRecord);
    }

    public GasCardRechargeRecordSection(String header) {
        super(true, header);
    }
}
