/*
 * Handles adding a truck. uploadCertificate compresses an image with Luban, uploads it as a
 * multipart part and reports the resulting md5 to the view. addTruck sends a truck request through
 * the inherited request helper. The two calls are independent here; the md5 from the upload is
 * only handed to the view.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.request.ReqAddTruck;
import com.cyrivel.muniu.logistics.bean.response.BaseImgResponse;
import com.cyrivel.muniu.logistics.contract.AddTruckView;
import com.cyrivel.muniu.logistics.contract.TextResultView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

import me.shaohui.advancedluban.Luban;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TruckPresenterImpl extends BasePresenter implements AddTruckView {

    /**
     * Kept with the TextResultView type so the callbacks can call onCertificateUploaded and
     * onTruckAdded; the same object goes to BasePresenter.
     */
    private TextResultView mView;

    public TruckPresenterImpl(MuniuApplication application, TextResultView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void uploadCertificate(File file) {

        // The toast and dialog come first. Both subscriber branches dismiss the dialog, so a new
        // exit path needs the same call.
        mView.showToastRes(R.string.uploading);
        mView.showLoadingDialog();
        Luban imageCompressor = Luban.compress(application, file);
        // asObservable emits the compressed File, which the flatMap below uploads instead of the
        // original.
        imageCompressor.putGear(3);

        final Disposable disposable = imageCompressor.asObservable()
                .flatMap(new Function<File, ObservableSource<BaseImgResponse>>() {

                    @Override
                    public ObservableSource<BaseImgResponse> apply(
                            @NonNull final File file) {

                        // Same multipart form as the portrait upload: the field name picture, the
                        // compressed file's name, and an upload placed on the io scheduler.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("picture",
                                file.getName(), requestBody);

                        return imageService.upload(part).subscribeOn(Schedulers.io());
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            mView.dismissLoadingDialog();

                            // On success the uploaded image's md5 goes to onCertificateUploaded. A
                            // failed response shows upload_failed rather than reaching onError.
                            if (response.isSuccess()) {
                                mView.onCertificateUploaded(response.getImageInfo().getMd5());
                            } else {
                                mView.showToastRes(R.string.upload_failed);
                            }
                        },
                        throwable -> {
                            // Errors from compression or from the upload call itself reach
                            // onError; a reply that reports failure is handled in the success
                            // branch instead.
                            mView.dismissLoadingDialog();
                            mView.onError(throwable);
                        });
        // Added to the inherited disposables, like the other hand-built pipelines in this package.
        disposables.add(disposable);
    }

    @Override
    public void addTruck(ReqAddTruck reqAddTruck) {
        // On success only the server message is passed on, through onTruckAdded.
        request(logisticsService.addMotorcadeTruck(wrapRequest(reqAddTruck)), new ResultCallback<MotorcadeTruck>() {

            @Override
            public void onResult(MotorcadeTruck response, String msg) {
                mView.onTruckAdded(msg);
            }
        }, true);
    }
}
