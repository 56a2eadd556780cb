/*
 * Loads company info and replaces the user's portrait. getCompanyInfo sends one empty request
 * through requestSilently and passes the company to the view. uploadPortrait chains four steps in
 * one RxJava stream: compress the file with Luban, upload it as a multipart part, turn the upload
 * reply into an md5 string (empty on failure), then send that md5 as the new portrait value. The
 * outcome and the loading dialog are handled on the main thread, and the subscription is added to
 * the inherited disposables.
 */
package com.cyrivel.muniu.logistics.presenter;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.request.ReqUpdatePortrait;
import com.cyrivel.muniu.logistics.bean.response.BaseImgResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespCompany;
import com.cyrivel.muniu.logistics.contract.CompanyView;
import com.cyrivel.muniu.logistics.contract.UploadView;
import com.cyrivel.muniu.logistics.exception.ToastException;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

import me.shaohui.advancedluban.Luban;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenterImpl extends BasePresenter implements UploadView {

    private CompanyView mView;

    public ProfilePresenterImpl(MuniuApplication application, CompanyView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getCompanyInfo() {

        // requestSilently takes no progress flag, unlike request elsewhere in this package.
        requestSilently(logisticsService.getCompanyInfo(getEmptyRequest()), new ResultCallback<RespCompany>() {

            @Override
            public void onResult(RespCompany response, String msg) {
                mView.onCompany(response.getCompany());
            }
        });
    }

    @Override
    public void uploadPortrait(File file) {

        // The toast and dialog are raised before compression starts; each terminal branch of the
        // subscription dismisses the dialog.
        mView.showToastRes(R.string.uploading);
        mView.showLoadingDialog();

        Luban imageCompressor = Luban.compress(application, file);
        // The next step receives the compressed File emitted by asObservable, not the original.
        imageCompressor.putGear(3);

        final Disposable disposable = imageCompressor.asObservable()
                .flatMap(new Function<File, ObservableSource<BaseImgResponse>>() {

                    @Override
                    public ObservableSource<BaseImgResponse> apply(
                            @NonNull final File file) {

                        // The file is sent under the form field name picture with its own file
                        // name, and subscribeOn puts each upload on the io scheduler.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("picture",
                                file.getName(), requestBody);

                        return imageService.upload(part).subscribeOn(Schedulers.io());
                    }

                }).map(new Function<BaseImgResponse, String>() {

                    @Override
                    public String apply(@NonNull BaseImgResponse response) {

                        // A failed upload is mapped to the empty string instead of an error, so
                        // the stream continues.
                        if (!response.isSuccess()) {
                            return "";
                        }
                        return response.getImageInfo().getMd5();
                    }

                }).doOnNext(new Consumer<String>() {

                    @Override
                    public void accept(@NonNull String md5) {
                        // onPortraitUploaded gets every value before the portrait update, including
                        // the empty string from a failed upload.
                        mView.onPortraitUploaded(md5);
                    }
                }).flatMap(new Function<String, ObservableSource<BaseResponse<Object>>>() {

                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(
                            @NonNull String md5) {

                        // An empty md5 ends the stream with a ToastException that carries no
                        // message, so the subscriber's error branch runs and the portrait update
                        // is never sent.
                        if (!TextUtils.isEmpty(md5)) {
                            ReqUpdatePortrait reqUpdatePortrait = new ReqUpdatePortrait();
                            reqUpdatePortrait.setPortraitUrl(md5);
                            return logisticsService.updatePortrait(
                                    wrapRequest(reqUpdatePortrait)).subscribeOn(Schedulers.io());
                        }

                        return Observable.error(new ToastException(null));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            mView.dismissLoadingDialog();

                            // An update reply that is not successful goes to the base class's
                            // handleFailure instead of onError.
                            if (response.isSuccess()) {
                                mView.onPortraitUpdated();
                            } else {
                                handleFailure(response);
                            }
                        },
                        throwable -> {

                            mView.dismissLoadingDialog();
                            mView.onError(throwable);
                        });
        disposables.add(disposable);
    }
}
