package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Company;

/**
 * Success, empty and error outcomes each have their own callback here.
 */
public interface CompanyView extends LoadingView {

    void onCompany(Company company);
    void onCompanyEmpty();
    void onCompanyError(String error);
}
