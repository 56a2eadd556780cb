/*
 * Fetches the single newest system message for the main screen. The request runs on an IO thread
 * and the result arrives on the Android main thread. The view is told only when a message comes
 * back or the login has timed out. The subscription is kept in the inherited disposable container.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqList;
import com.cyrivel.muniu.logistics.contract.MainContract;
import com.cyrivel.muniu.logistics.exception.LogoutError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    private MainContract.View mView;

    public MainPresenter(MuniuApplication app, MainContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getLatestMsg() {
        // Page 1 with a limit of 1 means at most one item is expected, and only index 0 is read
        // below.
        ReqList request = new ReqList(1);
        request.setLimit(1);
        Disposable disposable = mServer.getSystemMessage(generateRequest(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // An empty list produces no callback at all.
                        if (response.getData().getList().size() > 0) {
                            mView.onLatestMsgGot(response.getData().getList().get(0));
                        }
                    } else {
                        // Only a login timeout reaches the view, as a LogoutError carrying the
                        // server message; other failed responses produce no callback.
                        if (response.isLoginTimeOut()) {
                            mView.onError(new LogoutError(response.getMsg()));
                        }
                    }
                }, throwable -> {
                    // Transport or parsing errors are only logged at debug level; the view is not
                    // told.
                    Timber.d(throwable);
                });
        mDisposable.add(disposable);
    }

}
