/*
 * Loads the user's company details and uploads a new profile picture. The upload is a single
 * RxJava chain: Luban compresses the file, the result goes to mImageServer as a multipart part,
 * and the returned md5 is passed to the view and then saved through mServer.updatePortrait. The
 * chain's final outcome closes the loading indicator. The company lookup uses the shared
 * doSubscribe helper, while the upload builds its own subscription and adds it to the inherited
 * mDisposable.
 */
package com.cyrivel.muniu.logistics.presenter;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.request.ReqUpdatePortrait;
import com.cyrivel.muniu.logistics.bean.response.BaseImgResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespCompany;
import com.cyrivel.muniu.logistics.contract.PersonalInfoContract;
import com.cyrivel.muniu.logistics.exception.RequestError;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.shaohui.advancedluban.Luban;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends BasePresenter
        implements PersonalInfoContract.Presenter {

    private PersonalInfoContract.View mView;

    public PersonalInfoPresenter(MuniuApplication application, PersonalInfoContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getCompanyInfo() {
        // Uses the doSubscribe overload that takes no trailing flag.
        doSubscribe(mServer.getCompanyInfo(generateEmptyRequest()),
                new SuccessSubscriber<RespCompany>() {
                    @Override
                    public void onSuccess(RespCompany data, String msg) {
                        mView.onCompanyInfoGot(data.getCompany());
                    }
                });
    }

    @Override
    public void uploadPortrait(File file) {
        // The toast and loading indicator are shown before any work starts; both subscribe
        // callbacks below call dismissLoading.
        mView.showToast(R.string.uploading);
        mView.showLoading();
        Disposable disposable = Luban.compress(mApplication, file)
                .putGear(3)
                .asObservable()
                .flatMap(new Function<File, ObservableSource<BaseImgResponse>>() {
                    @Override
                    public ObservableSource<BaseImgResponse> apply(@NonNull File file) throws Exception {
                        // Each compressed file is sent as form field "picture" with media type
                        // image/jpg and its own file name; the upload subscribes on the io
                        // scheduler.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
                        return mImageServer.upload(part).subscribeOn(Schedulers.io());
                    }
                })
                .map(new Function<BaseImgResponse, String>() {
                    @Override
                    public String apply(@NonNull BaseImgResponse imgResponse) throws Exception {
                        // A failed upload becomes an empty string, which the later steps treat as
                        // the failure signal.
                        if (imgResponse.isSuccess()) {
                            return imgResponse.getImageInfo().getMd5();
                        } else {
                            return "";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String portraitUrl) throws Exception {
                        // A failed upload (empty value) is reported through the error branch only.
                        if (!TextUtils.isEmpty(portraitUrl)) mView.onPortraitUploaded(portraitUrl);
                    }
                })
                .flatMap(new Function<String, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(@NonNull String s) throws Exception {
                        // Example: the upload fails, map yields "", doOnNext skips the view, and
                        // this step emits RequestError(null), so the error consumer dismisses
                        // loading and calls onError.
                        if (!TextUtils.isEmpty(s)) {
                            ReqUpdatePortrait reqUpdatePortrait = new ReqUpdatePortrait();
                            reqUpdatePortrait.setPortraitUrl(s);
                            // The md5 from the upload response is what gets stored as the portrait
                            // URL.
                            return mServer.updatePortrait(generateRequest(reqUpdatePortrait)).subscribeOn(Schedulers.io());
                        } else {
                            return Observable.error(new RequestError(null));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.onPortraitUpdated();
                    } else {
                        onResponseError(response);
                    }
                }, e -> {
                    mView.dismissLoading();
                    mView.onError(e);
                });
        // Added to the shared container so the upload can be disposed together with the
        // presenter's other subscriptions.
        mDisposable.add(disposable);
    }

}
