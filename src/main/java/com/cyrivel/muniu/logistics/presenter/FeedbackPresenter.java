/*
 * Presenter for the feedback screen that keeps its view reference but does not yet define any
 * requests of its own.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.contract.FeedbackContract;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    private FeedbackContract.View mView;

    public FeedbackPresenter(MuniuApplication application, FeedbackContract.View view) {
        super(application, view);
        mView = view;
    }

}
