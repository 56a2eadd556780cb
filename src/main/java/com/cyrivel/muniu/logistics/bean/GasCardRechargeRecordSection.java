/*
 * Wraps recharge records for a sectioned list: one constructor makes an item row holding a record,
 * and the other makes a header row with the given text.
 */
package com.cyrivel.muniu.logistics.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GasCardRechargeRecordSection extends SectionEntity<GasCardRechargeRecord> {

    public GasCardRechargeRecordSection(GasCardRechargeRecord gasCardRechargeRecord) {
        super(gasCardRechargeRecord);
    }

    public GasCardRechargeRecordSection(String header) {
        super(true, header);
    }
}
