package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Company;

/**
 * The company, the uploaded portrait's image id and the changed portrait each have their own
 * callback.
 */
public interface CompanyView extends LoadingView {

    void onCompany(Company company);
    void onPortraitUpdated();
    void onPortraitUploaded(String imageId);
}
