/*
 * Fetches the current motorcade with an empty request and stores it in mUserConfig, where the
 * bank-card, gas-card and other presenters read the motorcade id.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.contract.MotorcadeContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class MotorcadePresenter extends BasePresenter implements MotorcadeContract.Presenter {

    private MotorcadeContract.View mView;

    public MotorcadePresenter(MuniuApplication app, MotorcadeContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getMotorcade() {
        doSubscribe(mServer.getMotorcadeInfo(generateEmptyRequest()), new SuccessSubscriber<Motorcade>() {
            @Override
            public void onSuccess(Motorcade data, String postMsg) {
                // The config is updated before the view is notified, so anything the view reads
                // from mUserConfig in this callback already sees the new motorcade.
                mUserConfig.updateMotorcade(data);
                mView.onMotorcadeGot(data);
            }
        }, true);
    }

}
