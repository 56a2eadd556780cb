/*
 * Shows the logged-in user's profile and company details, and lets the user replace their
 * portrait. If nobody is logged in, onCreate finishes at once. Tapping the portrait row offers
 * camera or album; each starts an activity for a result with its own request code, and
 * onActivityResult sends the chosen file to the presenter for upload. The presenter then reports
 * the uploaded URL through onPortraitUploaded and, through onPortraitUpdated, the new portrait is
 * applied to the user and shown. The camera file path is saved across activity recreation because
 * the camera result carries no picture.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
     * Absolute path of the file the camera was told to write to. onActivityResult needs it for
     * request 612, and onSaveInstanceState keeps it under "path".
     */
    private String portraitPath;
    /**
     * Last value passed to onPortraitUploaded(). onPortraitUpdated() applies it as the new portrait,
     * so it is null until onPortraitUploaded() has run.
     */
    private String portraitUrl;

    /**
     * A failure to create the file is logged and shown as a storage-permission toast; a failure to
     * start the camera shows the camera-error toast. Request code 612 must match the camera branch
     * in onActivityResult.
     */
    private void takePhoto() {
        File file;
        Intent intent;
        try {
            file = FileUtils.createImageFile();
        } catch (IOException e) {
            Timber.e(e);
            file = null;
        }
        if (file != null) {
            // Recorded before launching, so the path is known when the result comes back.
            portraitPath = file.getAbsolutePath();
            try {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The "output" extra makes the camera write into file instead of returning
                // the picture in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, 612);
                return;
            } catch (Exception e) {
                Timber.e(e);
            }
            showToastRes(R.string.open_camera_error);
        } else {
            showToastRes(R.string.have_not_external_storage_permission);
        }
    }

    /**
     * Request code 78 matches the album branch in onActivityResult; if no app can pick images, a
     * toast is shown.
     */
    private void pickPhoto() {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 78);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToastRes(R.string.open_photo_album_error);
        }
    }

    /**
     * The image is loaded from the user's getPortraitUrl() after the update, with the default icon
     * on error. UserUpdateEvent tells registered subscribers the user has changed.
     */
    @Override
    public void onPortraitUpdated() {
        accountManager.getCurrentUser().setPortrait(this.portraitUrl);
        AppRequestBuilder<Drawable> request = GlideUtils.getRequestManager(this).load(accountManager.getCurrentUser().getPortraitUrl());
        request.setErrorRes(R.drawable.icon_portrait);
        request.into(imgPortrait);
        EventBus.getDefault().post(new UserUpdateEvent(accountManager.getCurrentUser()));
    }

    /**
     * A null company leaves the company fields as they were.
     */
    @Override
    public void onCompany(Company company) {
        if (company != null) {
            txtCompanyName.setText(company.getName());
            txtArea.setText(company.getCompleteAddress());
            txtFixedTelephone.setText(company.getTelephone());
            txtContactPerson.setText(company.getContactsAndPhone());
        }
    }

    @Override
    public void onPortraitUploaded(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    @Override
    protected UploadView createPresenter() {
        return new ProfilePresenterImpl(this.application, this);
    }

    @OnClick({R.id.imgBack})
    public void finishActivity() {
        finish();
    }

    /**
     * Any dialog already showing under the same tag is removed first, so two choice dialogs never
     * stack.
     */
    @OnClick({R.id.lytPortrait})
    public void changePortrait() {
        ChoiceDialog choiceDialog = (ChoiceDialog) fragmentManager.findFragmentByTag("choosePictureDialog");
        if (choiceDialog != null) {
            fragmentManager.beginTransaction().remove(choiceDialog).commit();
        }
        choiceDialog = ChoiceDialog.newInstance(Arrays.asList(getResources().getStringArray(R.array.get_picture_ways)));
        choiceDialog.
                setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
            @Override
            public void onCancel(DialogFragment dialog) {
            }

            @Override
            public void onItemClick(DialogFragment dialog, int which) {
                // Index 0 starts the camera and 1 opens the album; this must match the order of
                // get_picture_ways. Other indices do nothing.
                if (which == 0) {
                    takePhoto();
                }
                if (which == 1) {
                    pickPhoto();
                }
            }
        });
        choiceDialog.show(fragmentManager, "choosePictureDialog");
    }

    @OnClick({R.id.imgPortrait})
    public void readLargePortrait() {
        ImageActivity.start(this, accountManager.getCurrentUser().getName(), accountManager.getCurrentUser().getPortraitUrl());
    }

    /**
     * The album result's data URI is turned into a file path; the camera branch uses portraitPath,
     * since it asked the camera to write there. Results that are not RESULT_OK, and unknown
     * request codes, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            case 78:
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    presenter.uploadPortrait(new File(FileUtils.getPathFromUri(this, data.getData())));
                }
                break;
            case 612:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.uploadPortrait(new File(portraitPath));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // Fills the views and requests company info only for a logged-in user; otherwise the
        // activity finishes.
        if (accountManager.isLoggedIn()) {
            User user = accountManager.getCurrentUser();
            txtTitle.setText(R.string.material);
            AppRequestBuilder<Drawable> request = GlideUtils.getRequestManager(this).load(user.getPortraitUrl());
            request.setErrorRes(R.drawable.icon_portrait);
            request.into(imgPortrait);

            txtName.setText(user.getName());
            txtPhone.setText(user.getAccount());

            presenter.getCompanyInfo();
            // Restores the camera path, so a camera result delivered to a recreated activity still
            // finds its file.
            if (savedInstanceState != null) {
                portraitPath = savedInstanceState.getString("path");
            }
            return;
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending camera path for the restore in onCreate.
        outState.putString("path", this.portraitPath);
        super.onSaveInstanceState(outState);
    }
}
