/*
 * Wraps the Company parsed from the "logistics" field, and getCompany returns a fresh, unstored
 * Company instead of null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.Company;
import com.google.gson.annotations.SerializedName;

public class RespCompany {
    @SerializedName("logistics")
    private Company company;

    public Company getCompany() {
        return company == null ? new Company() : company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
