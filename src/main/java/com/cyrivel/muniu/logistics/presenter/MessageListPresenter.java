/*
 * Pages through two message lists, system messages and ordinary messages, with the same
 * hand-written RxJava flow. The service call is subscribed on the io scheduler and observed on the
 * Android main thread, and its Disposable is added to disposables. A successful response passes
 * the rows, current page, more-available flag and timestamp to the view.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqList;
import com.cyrivel.muniu.logistics.contract.MessageListView;
import com.cyrivel.muniu.logistics.contract.StatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息列表的Presenter
 */
public class MessageListPresenter extends BasePresenter implements StatusView {

	private MessageListView mView;

	public MessageListPresenter(MuniuApplication application, MessageListView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getSystemMessageList(final int page) {
		ReqList data = new ReqList(page);
		Disposable disposable = logisticsService.getSystemMessage(wrapRequest(data)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					// If a response arrives but is not successful, the requested page is still
					// reported as failed before handleFailure processes the response. A thrown
					// error does the same, but calls onError instead.
					if (response.isSuccess()) {
						mView.onSystemMessagesLoaded(response.getData().getList(), response.getData().getPage().getCur_page(), response.getData().getPage().canLoadMore(), response.getTimestamp());
					} else {
						mView.onSystemMessagesLoadFailed(page);
						handleFailure(response);
					}
				}, throwable -> {
					mView.onSystemMessagesLoadFailed(page);
					mView.onError(throwable);
				});
		disposables.add(disposable);
	}

	/**
	 * Same as getSystemMessageList apart from the service method and the view callbacks.
	 */
	@Override
	public void getMessageList(final int page) {
		ReqList data = new ReqList(page);
		Disposable disposable = logisticsService.getMessageList(wrapRequest(data)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					if (response.isSuccess()) {
						mView.onMessagesLoaded(response.getData().getList(), response.getData().getPage().getCur_page(), response.getData().getPage().canLoadMore(), response.getTimestamp());
					} else {
						mView.onMessagesLoadFailed(page);
						handleFailure(response);
					}
				}, throwable -> {
					mView.onMessagesLoadFailed(page);
					mView.onError(throwable);
				});
		disposables.add(disposable);
	}

}
