package com.cyrivel.muniu.logistics.activity.user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.AppRequestBuilder;
import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.ImageActivity;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.Company;
import com.cyrivel.muniu.logistics.bean.User;
import com.cyrivel.muniu.logistics.contract.CompanyView;
import com.cyrivel.muniu.logistics.contract.UploadView;
import com.cyrivel.muniu.logistics.dialog2.ChoiceDialog;
import com.cyrivel.muniu.logistics.event.UserUpdateEvent;
import com.cyrivel.muniu.logistics.presenter.ProfilePresenterImpl;
import com.cyrivel.muniu.logistics.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

// 个人资料页面
public class PersonalInfoActivity extends BasePresenterActivity<UploadView> implements CompanyView {
    @BindView(R.id.imgPortrait)
    ImageView imgPortrait;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtCompanyName)
    TextView txtCompanyName;
    @BindView(R.id.txtArea)
    TextView txtArea;
    @BindView(R.id.txtFixedTelephone)
    TextView txtFixedTelephone;
    @BindView(R.id.txtContactPerson)
    TextView txtContactPerson;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Absolute path of the file the camera writes into. It is kept across recreation through
     * onSaveInstanceState because the camera result carries no path.
     */
    private String portraitPath;
    /**
     * Last value passed to onCompanyError(). onCompanyEmpty() applies it as the new portrait, so
     * it is null until onCompanyError() has run.
     */
    private String portraitUrl;

    /**
     * Creates the target file first. If that fails, the storage-permission toast is shown and no
     * camera is started. Request code 612 must match onActivityResult().
     */
    private void takePhoto() {
        File localFile;
        Intent localIntent1;
        try {
            localFile = FileUtils.createImageFile();
        } catch (IOException e) {
            Timber.e(e);
            localFile = null;
        }
        if (localFile != null) {
            portraitPath = localFile.getAbsolutePath();
            try {
                localIntent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                // The "output" extra makes the camera write into localFile instead of returning
                // the picture in the result intent.
                localIntent1.putExtra("output", Uri.fromFile(localFile));
                startActivityForResult(localIntent1, 612);
                return;
            } catch (Exception localException) {
                Timber.e(localException);
            }
            // Reached only when starting the camera threw.
            showToastRes(R.string.open_camera_error);
        } else {
            showToastRes(R.string.have_not_external_storage_permission);
        }
    }

    /**
     * Request code 78 must match onActivityResult(). A missing gallery app ends in a toast instead
     * of a crash.
     */
    private void pickPhoto() {
        Intent localIntent1;
        try {
            localIntent1 = new Intent("android.intent.action.PICK");
            localIntent1.setType("image/*");
            startActivityForResult(localIntent1, 78);
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            localActivityNotFoundException.printStackTrace();
            showToastRes(R.string.open_photo_album_error);
        }
    }

    /**
     * Stores portraitUrl on the current user and reloads the portrait, with the default icon as
     * placeholder. It then posts UserUpdateEvent so other screens pick up the new user data.
     */
    @Override
    public void onCompanyEmpty() {
        accountManager.getCurrentUser().setPortrait(this.portraitUrl);
        AppRequestBuilder<Drawable> localAppRequestBuilder = GlideUtils.getRequestManager(this).load(accountManager.getCurrentUser().getPortraitUrl());
        localAppRequestBuilder.setErrorRes(R.drawable.icon_portrait);
        localAppRequestBuilder.into(imgPortrait);
        EventBus.getDefault().post(new UserUpdateEvent(accountManager.getCurrentUser()));
    }

    @Override
    public void onCompany(Company company) {
        // A null company leaves the company fields as they were.
        if (company != null) {
            txtCompanyName.setText(company.getName());
            txtArea.setText(company.getCompleteAddress());
            txtFixedTelephone.setText(company.getTelephone());
            txtContactPerson.setText(company.getContactsAndPhone());
        }
    }

    @Override
    public void onCompanyError(String paramString) {
        this.portraitUrl = paramString;
    }

    @Override
    protected UploadView createPresenter() {
        return new ProfilePresenterImpl(this.application, this);
    }

    @OnClick({R.id.imgBack})
    public void finishActivity() {
        finish();
    }

    @OnClick({R.id.lytPortrait})
    public void changePortrait() {
        ChoiceDialog localChoiceDialog = (ChoiceDialog) fragmentManager.findFragmentByTag("choosePictureDialog");
        if (localChoiceDialog != null) {
            fragmentManager.beginTransaction().remove(localChoiceDialog).commit();
        }
        localChoiceDialog = ChoiceDialog.newInstance(Arrays.asList(getResources().getStringArray(R.array.get_picture_ways)));
        localChoiceDialog.
                setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
            @Override
            public void onCancel(DialogFragment paramAnonymousDialogFragment) {
            }

            @Override
            public void onItemClick(DialogFragment paramAnonymousDialogFragment, int paramAnonymousInt) {
                // Index 0 is camera and 1 is album, matching the order of get_picture_ways; any
                // other index does nothing.
                if (paramAnonymousInt == 0) {
                    takePhoto();
                }
                if (paramAnonymousInt == 1) {
                    pickPhoto();
                }
            }
        });
        localChoiceDialog.show(fragmentManager, "choosePictureDialog");
    }

    @OnClick({R.id.imgPortrait})
    public void readLargePortrait() {
        ImageActivity.start(this, accountManager.getCurrentUser().getName(), accountManager.getCurrentUser().getPortraitUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        UploadView presenter;
        File file;
        switch (requestCode) {
            case 78:
                // The album result needs data because the file path comes from its Uri.
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    presenter = this.presenter;
                    file = new File(FileUtils.getPathFromUri(this, data.getData()));
                    presenter.showUploadFile(file);
                }
                break;
            case 612:
                // The camera result is read from portraitPath, not from data, since the picture
                // was written to that file.
                if (resultCode == Activity.RESULT_OK) {
                    presenter = this.presenter;
                    file = new File(portraitPath);
                    presenter.showUploadFile(file);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // Without a logged-in user the screen closes at once and nothing is shown.
        if (accountManager.isLoggedIn()) {
            User localUser = accountManager.getCurrentUser();
            txtTitle.setText(R.string.material);
            AppRequestBuilder<Drawable> localAppRequestBuilder = GlideUtils.getRequestManager(this).load(localUser.getPortraitUrl());
            localAppRequestBuilder.setErrorRes(R.drawable.icon_portrait);
            localAppRequestBuilder.into(imgPortrait);

            txtName.setText(localUser.getName());
            txtPhone.setText(localUser.getAccount());

            presenter.clearUpload();
            // Restores the camera path when the activity was recreated while the camera was open.
            if (savedInstanceState != null) {
                portraitPath = savedInstanceState.getString("path");
            }
            return;
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Paired with the restore in onCreate() under the same "path" key.
        outState.putString("path", this.portraitPath);
        super.onSaveInstanceState(outState);
    }
}
