/*
 * Declares the profile screen's View and Presenter. They cover loading company info and uploading
 * a portrait File, with one callback receiving the uploaded image id and a parameterless
 * onPortraitUpdated callback.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Company;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.io.File;

public interface PersonalInfoContract {

    interface View extends IBaseView {

        void onCompanyInfoGot(Company companyInfo);

        void onPortraitUploaded(String imageId);

        void onPortraitUpdated();
    }

    interface Presenter extends IBasePresenter {

        void getCompanyInfo();

        void uploadPortrait(File portraitFile);
    }
}
