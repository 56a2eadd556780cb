/*
 * Base for the presenters: it runs Retrofit observables on the io scheduler, hands results back on
 * the Android main thread, and sends each BaseResponse either to a ResultCallback or to
 * handleFailure. requestSilently, requestWithErrorCallback and request all call subscribeRequest.
 * They differ only in whether an error Action is passed and whether the loading dialog is shown.
 * Every subscription goes into one CompositeDisposable, so one dispose call cancels all pending
 * requests. Request bodies are built by wrapRequest or getEmptyRequest, which both delegate to the
 * application.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.api.ImageUploadService;
import com.cyrivel.muniu.logistics.api.LogisticsService;
import com.cyrivel.muniu.logistics.api.RetrofitClient;
import com.cyrivel.muniu.logistics.api.SessionManager;
import com.cyrivel.muniu.logistics.bean.request.BaseRequest;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.LoadingView;
import com.cyrivel.muniu.logistics.exception.PromptException;
import com.cyrivel.muniu.logistics.exception.SessionExpiredException;
import com.cyrivel.muniu.logistics.exception.ToastException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 契约接口实现父类：网络管理器实例化
 */
public class BasePresenter {
    /**
     * Filled from the application in the constructor so subclasses can read shared state, such as
     * the current motorcade held by sessionManager.
     */
    protected MuniuApplication application;
    protected ConfigManager configManager;
    protected SessionManager sessionManager;

    /**
     * RxJava 多次订阅管理对象
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Obtained from RetrofitClient each time a presenter is created; subclasses call these
     * services to build the observables they pass to the request helpers.
     */
    protected LogisticsService logisticsService = RetrofitClient.getLogisticsService();
    protected ImageUploadService imageService = RetrofitClient.getImageService();
    /**
     * 视图对象
     */
    private LoadingView view;

    /**
     * The view is stored without a null check, yet subscribeRequest and handleFailure call it on
     * every error and on every shown dialog, so it must be non-null.
     */
    public BasePresenter(MuniuApplication application, LoadingView view) {
        this.application = application;
        configManager = application.getConfigManager();
        sessionManager = application.getSessionManager();
        this.view = view;
    }

    /**
     * 发起请求，不显示等待交互
     *
     * @param observable Retrofit 响应观察对象
     * @param callback   接收到成功响应方法
     * @param <T>        响应Bean泛型
     */
    protected <T> void requestSilently(Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        subscribeRequest(observable, callback, null, false);
    }

    /**
     * 发起请求，不显示等待交互
     *
     * @param observable Retrofit 响应观察对象
     * @param callback   接收到成功响应方法
     * @param errorBack  接收服务器错误方法
     * @param <T>        响应Bean泛型
     */
    protected <T> void requestWithErrorCallback(Observable<BaseResponse<T>> observable,
                                                ResultCallback<T> callback, Action errorBack) {
        subscribeRequest(observable, callback, errorBack, false);
    }

    /**
     * After a CompositeDisposable is disposed, RxJava disposes any later added subscription at
     * once, so a presenter cannot issue working requests after this call.
     */
    public void dispose() {
        disposables.dispose();
    }

    /**
     * 订阅 Retrofit 请求执行订阅过程
     *
     * @param observable    Retrofit 响应观察对象
     * @param callback      接收到成功响应方法
     * @param errorCallback 接收服务器错误方法
     * @param show          是否显示等待交互
     * @param <T>           响应Bean泛型
     */
    protected <T> void subscribeRequest(Observable<BaseResponse<T>> observable,
                                        ResultCallback<T> callback, Action errorCallback, boolean show) {
        // The dialog is shown before subscribing, so it is already up before any result can
        // arrive; both result branches below dismiss it again.
        if (show) view.showLoadingDialog();
        // The network call runs on the io scheduler, and the lambdas below run on the main thread,
        // so they may touch the view directly.
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (show) view.dismissLoadingDialog();
                    if (response.isSuccess()) {
                        // A null callback is allowed; the success response is then simply dropped.
                        if (callback != null) callback.onResult(response.getData(), response.getMsg());
                    } else {
                        // On a server-side failure the error Action runs first, then handleFailure
                        // reports the message, so the view sees its own cleanup before the error
                        // prompt.
                        if (errorCallback != null) errorCallback.run();
                        handleFailure(response);
                    }
                }, throwable -> {
                    if (show) view.dismissLoadingDialog();
                    // Transport or parsing errors take the same order: the Action first, then the
                    // raw throwable is passed to view.onError.
                    if (errorCallback != null) errorCallback.run();
                    view.onError(throwable);
                });
        // Kept so dispose can cancel it; without this the lambdas could still call a destroyed
        // view.
        disposables.add(disposable);
    }

    /**
     * Same as requestSilently, but lets the caller choose the loading dialog; with no error
     * Action, failures only reach view.onError.
     */
    protected <T> void request(Observable<BaseResponse<T>> observable, ResultCallback<T> callback, boolean show) {
        subscribeRequest(observable, callback, null, show);
    }

    /**
     * 生成无参数请求对象
     *
     * @return 请求对象
     */
    protected BaseRequest<Object> getEmptyRequest() {
        return application.newEmptyRequest();
    }

    /**
     * 包装请求对象
     *
     * @param param 参数
     * @param <T>   泛型
     * @return 请求对象
     */
    protected <T> BaseRequest<T> wrapRequest(T param) {
        return application.newRequest(param);
    }

    /**
     * 根据失败的响应发出不同的异常
     *
     * @param response 失败的响应
     */
    protected void handleFailure(BaseResponse response) {
        // Login timeout is checked first, so a response that is also flagged as a post message is
        // still treated as an expired session.
        if (response.isLoginTimeOut()) {
            view.onError(new SessionExpiredException(response.getMsg()));
        } else if (response.isPostMessage()) {
            view.onError(new PromptException(response.getMsg()));
        } else {
            view.onError(new ToastException(response.getMsg()));
        }
    }
}
