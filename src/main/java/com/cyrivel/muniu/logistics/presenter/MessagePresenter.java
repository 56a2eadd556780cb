/*
 * Loads paged personal and system message lists for the message screens, with both methods built
 * the same way. Each builds a ReqList for the requested page, runs the call on an IO thread,
 * delivers on the main thread and keeps the subscription in the inherited disposable container. On
 * success the view gets the items, the server's current page, whether more pages exist and the
 * response timestamp. Any failure first tells the view which requested page failed, then passes
 * the error on.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqList;
import com.cyrivel.muniu.logistics.contract.MessageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    private MessageContract.View mView;

    public MessagePresenter(MuniuApplication app, MessageContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getPersonalMsgList(int page) {
        Disposable disposable = mServer.getMessageList(generateRequest(new ReqList(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The page reported here is the server's cur_page, not the page argument.
                        mView.onPersonalMsgListGot(response.getData().getList(), response.getData().getPage().getCur_page(), response.getData().getPage().canLoadMore(), response.getTimestamp());
                    } else {
                        // The view's fail callback receives the requested page and runs before the
                        // inherited onResponseError deals with the response.
                        mView.onPersonalMsgListGetFail(page);
                        onResponseError(response);
                    }
                }, throwable -> {
                    // Transport errors take the same fail callback, then go to the view's onError
                    // instead of onResponseError.
                    mView.onPersonalMsgListGetFail(page);
                    mView.onError(throwable);
                });
        mDisposable.add(disposable);
    }

    @Override
    public void getSystemMsgList(int page) {
        Disposable disposable = mServer.getSystemMessage(generateRequest(new ReqList(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        mView.onSystemMsgListGot(response.getData().getList(), response.getData().getPage().getCur_page(), response.getData().getPage().canLoadMore(), response.getTimestamp());
                    } else {
                        mView.onSystemMsgListGetFail(page);
                        onResponseError(response);
                    }
                }, throwable -> {
                    // Same order as the personal list: fail callback with the requested page
                    // first, then onError.
                    mView.onSystemMsgListGetFail(page);
                    mView.onError(throwable);
                });
        mDisposable.add(disposable);
    }

}
