/*
 * Ties a MineContract view to the shared presenter base; it defines no requests of its own and
 * only keeps the typed view.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.contract.MineContract;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    private MineContract.View mView;

    public MinePresenter(MuniuApplication app, MineContract.View view){
        super(app, view);
        this.mView = view;
    }

}
