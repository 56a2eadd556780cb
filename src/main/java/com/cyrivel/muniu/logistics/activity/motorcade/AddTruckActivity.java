/*
 * Collects a new driver and truck for the current motorcade and sends them to the presenter as one
 * add-truck request. Form text, gender, plate prefixes and truck type and length live in views and
 * fields, and the certificate slots sit in a two-column grid. onSaveInstanceState writes all of it
 * under string keys, and onCreate reads it back by the same keys. A tap on a slot records its
 * position and opens a choice dialog that starts the camera or the album picker. onActivityResult
 * passes the file to presenter.uploadCertificate, and the returned URL goes into the recorded slot
 * through onCertificateUploaded.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.ImageActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterAddTruckCertificate;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.MotorcadeCert;
import com.cyrivel.muniu.logistics.bean.MotorcadeDriver;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.TruckLength;
import com.cyrivel.muniu.logistics.bean.TruckType;
import com.cyrivel.muniu.logistics.bean.request.ReqAddTruck;
import com.cyrivel.muniu.logistics.contract.AddTruckView;
import com.cyrivel.muniu.logistics.contract.TextResultView;
import com.cyrivel.muniu.logistics.dialog.PlateNumberDialog;
import com.cyrivel.muniu.logistics.dialog.TruckTypeLengthDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.cyrivel.muniu.logistics.dialog2.ChoiceDialog;
import com.cyrivel.muniu.logistics.event.ConfigEvent;
import com.cyrivel.muniu.logistics.event.LoginEvent;
import com.cyrivel.muniu.logistics.presenter.TruckPresenterImpl;
import com.cyrivel.muniu.logistics.util.AllCapsTransformationMethod;
import com.cyrivel.muniu.logistics.util.FileUtils;
import com.cyrivel.muniu.logistics.util.GsonHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class AddTruckActivity extends BasePresenterActivity<AddTruckView> implements TextResultView {
    /**
     * Request codes that onActivityResult switches on to tell a camera result from an album
     * result.
     */
    private static final int CAMERA_WITH_DATA = 512;
    private static final int PHOTO_PICKED_WITH_DATA = 513;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.editIDCard)
    EditText editIDCard;
    @BindView(R.id.editDriveLicence)
    EditText editDriveLicence;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.txtFrontPlateNumber)
    TextView txtFrontPlateNumber;
    @BindView(R.id.editFrontPlateNumber)
    EditText editFrontPlateNumber;
    @BindView(R.id.txtBehindPlateNumber)
    TextView txtBehindPlateNumber;
    @BindView(R.id.editBehindPlateNumber)
    EditText editBehindPlateNumber;
    @BindView(R.id.txtTruckTypeAndLength)
    TextView txtTruckTypeAndLength;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Absolute path of the file the camera is told to write into. takePhoto sets it before
     * launching the camera, and onActivityResult reads it back. It is kept in the bundle because
     * the activity may be recreated while the camera app is in front.
     */
    private String photoPath;

    /**
     * Holds MotorcadeDriver.MAN or MotorcadeDriver.WOMAN, and txtGender shows the matching string;
     * a fresh start defaults to MAN.
     */
    private int gender;
    /**
     * truckType and truckLength stay null until the type-and-length dialog confirms. submit then
     * leaves the corresponding truck codes unset, and onCreate shows the label only when both are
     * present.
     */
    private TruckType truckType;
    private TruckLength truckLength;

    private AdapterAddTruckCertificate certificateAdapter;
    /**
     * Grid position of the certificate being filled. onCertificateUploaded writes the uploaded URL
     * at this position, so it is saved with the instance state too.
     */
    private int certificateIndex;

    /**
     * The choice listener maps index 0 to the camera and index 1 to the album, so the
     * get_picture_ways array must list those two options in that order.
     */
    private String[] pictureWays;
    private String[] genders;

    /**
     * Each dialog is created on first use and reused on later taps.
     */
    private TruckTypeLengthDialog truckTypeLengthDialog;
    private PlateNumberDialog plateNumberDialog;
    private BottomChoiceDialog genderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_truck);
        ButterKnife.bind(this);

        genders = getResources().getStringArray(R.array.genders);
        pictureWays = getResources().getStringArray(R.array.get_picture_ways);

        List<MotorcadeCert> certificates;

        // Restores every value that onSaveInstanceState wrote, using the same keys; a missing text
        // key falls back to an empty string.
        if (savedInstanceState != null) {
            editName.setText(savedInstanceState.getString("name", ""));
            gender = savedInstanceState.getInt("gender");
            editIDCard.setText(savedInstanceState.getString("ID_no", ""));
            editDriveLicence.setText(savedInstanceState.getString("drive_licence", ""));
            editPhone.setText(savedInstanceState.getString("phone", ""));

            // A plate is saved as one string of prefix plus remainder and split at two characters
            // here. For example, "AB1234" puts "AB" in the prefix view and "1234" in the edit
            // field, and a one- or two-character value goes entirely to the prefix view.
            String frontPlateNumber = savedInstanceState.getString("front_plate_number");
            if (!TextUtils.isEmpty(frontPlateNumber)) {
                int length = frontPlateNumber.length();
                if (length > 2) {
                    txtFrontPlateNumber.setText(frontPlateNumber.substring(0, 2));
                    editFrontPlateNumber.setText(frontPlateNumber.substring(2, length));
                } else {
                    txtFrontPlateNumber.setText(frontPlateNumber);
                }
            }

            String behindPlateNumber = savedInstanceState.getString("behind_plate_number");
            if (!TextUtils.isEmpty(behindPlateNumber)) {
                int length = behindPlateNumber.length();
                if (length > 2) {
                    txtBehindPlateNumber.setText(behindPlateNumber.substring(0, 2));
                    editBehindPlateNumber.setText(behindPlateNumber.substring(2, length));
                } else {
                    txtBehindPlateNumber.setText(behindPlateNumber);
                }
            }

            truckType = savedInstanceState.getParcelable("truck_type");
            truckLength = savedInstanceState.getParcelable("truck_length");

            certificates = savedInstanceState.getParcelableArrayList("certificate_list");
            certificateIndex = savedInstanceState.getInt("index");

            photoPath = savedInstanceState.getString("path");
        } else {
            gender = MotorcadeDriver.MAN;
            // On a fresh start the certificate slots come from the add-truck list in the current
            // config.
            certificates = dataManager.getConfig().getCertificateSet().getAddTruckCertificateList();
        }

        txtTitle.setText(R.string.add_new_truck);
        txtGender.setText(gender == MotorcadeDriver.MAN ? R.string.man : R.string.woman);
        // submit and onSaveInstanceState also call toUpperCase on these fields, so the stored and
        // sent plate text is upper case whatever the field holds.
        editFrontPlateNumber.setTransformationMethod(new AllCapsTransformationMethod());
        editBehindPlateNumber.setTransformationMethod(new AllCapsTransformationMethod());
        if (truckType != null && truckLength != null) {
            txtTruckTypeAndLength.setText(truckType.getName() + " " + truckLength.getName());
        }

        // Certificate slots are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        certificateAdapter = new AdapterAddTruckCertificate(this);
        recyclerView.setAdapter(certificateAdapter);
        Timber.d("onCreate: " + GsonHolder.getGson().toJson(certificates));
        certificateAdapter.setNewData(certificates);
        // A tap records the slot position first, because onCertificateUploaded and the large-picture
        // view read certificateIndex later.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                certificateIndex = position;
                // The option list is the resource entries, plus a read-large-picture entry only
                // when this slot already has an uploaded image. As a result, choice index 2 is
                // reachable only for an uploaded slot.
                List<String> ways = new ArrayList<>();
                for (int i = 0; i < pictureWays.length; i++) {
                    ways.add(pictureWays[i]);
                }
                if (certificateAdapter.getItem(position).isImageUploaded()) {
                    ways.add(getString(R.string.read_large_picture));
                }
                // 避免叠加dialogFragment
                ChoiceDialog dialogFragment = (ChoiceDialog) fragmentManager.findFragmentByTag("takePhotoDialog");
                if (dialogFragment != null) {
                    fragmentManager.beginTransaction().remove(dialogFragment).commit();
                }
                ChoiceDialog choiceDialog = ChoiceDialog.newInstance(ways);
                choiceDialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onItemClick(DialogFragment dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickPhoto();
                                break;
                            case 2:
                                // certificateIndex equals the tapped position here, because it was
                                // set when the dialog was built.
                                MotorcadeCert cert = certificateAdapter.getItem(certificateIndex);
                                ImageActivity.start(AddTruckActivity.this, cert.getName(), cert.getImageUrl());
                                break;
                        }
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {

                    }
                });
                choiceDialog.show(fragmentManager, "takePhotoDialog");
            }
        });
    }

    /**
     * On a ConfigEvent, delivered on the main thread, the adapter is given the add-truck
     * certificate list from the current config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConfigEvent event) {
        certificateAdapter.setCertificates(dataManager.getConfig().getCertificateSet().getAddTruckCertificateList());
    }

    /**
     * Each key must match the one onCreate reads. Plates are stored as prefix text plus the
     * upper-cased remainder, which onCreate splits again at two characters.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("name", editName.getText().toString());
        outState.putInt("gender", gender);
        outState.putString("ID_no", editIDCard.getText().toString());
        outState.putString("drive_licence", editDriveLicence.getText().toString());
        outState.putString("phone", editPhone.getText().toString());
        outState.putString("front_plate_number", txtFrontPlateNumber.getText().toString() + editFrontPlateNumber.getText().toString().toUpperCase());
        outState.putString("behind_plate_number", txtBehindPlateNumber.getText().toString() + editBehindPlateNumber.getText().toString().toUpperCase());
        outState.putParcelable("truck_type", truckType);
        outState.putParcelable("truck_length", truckLength);
        Timber.d("onSaveInstanceState: " + GsonHolder.getGson().toJson(certificateAdapter.getData()));
        // The adapter data is copied into an ArrayList because putParcelableArrayList accepts only
        // that type.
        outState.putParcelableArrayList("certificate_list", new ArrayList<>(certificateAdapter.getData()));
        outState.putInt("index", certificateIndex);
        outState.putString("path", photoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            case CAMERA_WITH_DATA:
                // A cancelled capture uploads nothing.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.uploadCertificate(new File(photoPath));
                }
                break;
            case PHOTO_PICKED_WITH_DATA:
                // An album result is resolved from its content Uri to a file path by FileUtils
                // before upload; a missing Intent uploads nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    presenter.uploadCertificate(new File(FileUtils.getPathFromUri(this, data.getData())));
                }
                break;
        }
    }

    /**
     * message stays 0 only on the path that returns after launching the camera. If the image file
     * cannot be created, the toast reports missing storage permission, and if starting the camera
     * throws, it reports a camera error.
     */
    private void takePhoto() {
        int message = 0;
        File path = null;
        try {
            path = FileUtils.createImageFile();
        } catch (IOException e) {
            Timber.e(e);
        }

        if (path != null) {
            photoPath = path.getAbsolutePath();
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full image to this file, so the result Intent carries no
                // picture and onActivityResult uses photoPath instead.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(path));
                startActivityForResult(intent, CAMERA_WITH_DATA);
                return;
            } catch (Exception e) {
                Timber.e(e);
                message = R.string.open_camera_error;
            }
        } else {
            message = R.string.have_not_external_storage_permission;
        }

        showToastRes(message);
    }

    /**
     * ActivityNotFoundException means no installed app handles ACTION_PICK for images, and the
     * user gets an album error toast.
     */
    private void pickPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToastRes(R.string.open_photo_album_error);
        }
    }

    @Override
    protected AddTruckView createPresenter() {
        return new TruckPresenterImpl(application, this);
    }

    /**
     * Writes the URL into the slot recorded by the last tap. Uploads therefore land in whichever
     * slot was tapped most recently.
     */
    @Override
    public void onCertificateUploaded(String url) {
        certificateAdapter.setCertificateUrl(url, certificateIndex);
    }

    /**
     * The presenter's message is shown, or the default success string if it has none. A LoginEvent
     * is then posted on the default bus before the activity closes.
     */
    @Override
    public void onTruckAdded(String message) {
        showToastOrRes(message, R.string.add_truck_success);
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.lytGender)
    public void chooseGender() {
        // Position 0 maps to MAN and any other position to WOMAN, which matches the order of the
        // genders array.
        if (genderDialog == null) {
            genderDialog = BottomChoiceDialog.newInstance(getString(R.string.choose_gender), Arrays.asList(genders));
            genderDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismiss();
                    if (position == 0) {
                        gender = MotorcadeDriver.MAN;
                        txtGender.setText(R.string.man);
                    } else {
                        gender = MotorcadeDriver.WOMAN;
                        txtGender.setText(R.string.woman);
                    }
                }
            });
        }
        genderDialog.show(fragmentManager, "mGenderDialog");
    }

    @OnClick(R.id.txtFrontPlateNumber)
    public void chooseFrontPlateNumber() {
        // The front and rear pickers share one PlateNumberDialog. The listener is replaced on
        // every tap, so a confirm writes to the prefix view that opened it.
        if (plateNumberDialog == null) {
            plateNumberDialog = new PlateNumberDialog();
        }
        plateNumberDialog.setListener(new PlateNumberDialog.PlateNumberListener() {
            @Override
            public void onConfirm(DialogFragment dialog, String capital) {
                dialog.dismiss();
                txtFrontPlateNumber.setText(capital);
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        plateNumberDialog.show(fragmentManager, "mPlateNumberDialog");
    }

    @OnClick(R.id.txtBehindPlateNumber)
    public void chooseBehindPlateNumber() {
        if (plateNumberDialog == null) {
            plateNumberDialog = new PlateNumberDialog();
        }
        plateNumberDialog.setListener(new PlateNumberDialog.PlateNumberListener() {
            @Override
            public void onConfirm(DialogFragment dialog, String capital) {
                dialog.dismiss();
                txtBehindPlateNumber.setText(capital);
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        plateNumberDialog.show(fragmentManager, "mPlateNumberDialog");
    }


    @OnClick(R.id.lytTruckTypeAndLength)
    public void chooseTruckAndLength() {
        // The listener is attached only when the dialog is first created, and it updates both
        // fields and the label together.
        if (truckTypeLengthDialog == null) {
            truckTypeLengthDialog = new TruckTypeLengthDialog();
            truckTypeLengthDialog.setListener(new TruckTypeLengthDialog.TruckSelectListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(DialogFragment dialog, TruckType type, TruckLength length) {
                    dialog.dismiss();
                    truckType = type;
                    truckLength = length;
                    txtTruckTypeAndLength.setText(truckType.getName() + " " + truckLength.getName());
                }
            });
        }
        truckTypeLengthDialog.show(fragmentManager, "mTruckTypeLengthDialog");
    }

    /**
     * Field values are trimmed and the plate remainders upper-cased, then packed into a
     * MotorcadeDriver and a MotorcadeTruck that travel together in one ReqAddTruck.
     */
    @OnClick(R.id.btnSubmit)
    public void submit() {
        String name = editName.getText().toString().trim();
        String IDCardNo = editIDCard.getText().toString().trim();
        String driveLicence = editDriveLicence.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String frontPlateNumber = editFrontPlateNumber.getText().toString().trim().toUpperCase();
        String behindPlateNumber = editBehindPlateNumber.getText().toString().trim().toUpperCase();

        MotorcadeDriver driver = new MotorcadeDriver();
        // Both the driver and the truck carry the motorcade id of the logged-in account.
        driver.setMotorcadeId(accountManager.getMotorcade().getMotorcadeInfo().getId());
        driver.setName(name);
        driver.setGender(gender);
        driver.setIDCardNo(IDCardNo);
        driver.setDriveLicence(driveLicence);
        driver.setPhone(phone);
        // The adapter supplies the driver's certificates here and the truck's certificates
        // separately at truck.setMotorcadeTruckCertList.
        driver.setMotorcadeDriverCertList(certificateAdapter.getDriverCertificates());

        MotorcadeTruck truck = new MotorcadeTruck();
        truck.setMotorcadeId(accountManager.getMotorcade().getMotorcadeInfo().getId());
        // The full plate is the prefix view text followed by the edited remainder, for example
        // "AB" plus "1234" gives "AB1234".
        truck.setFrontPlateNumber(txtFrontPlateNumber.getText().toString() + frontPlateNumber);
        truck.setBehindPlateNumber(txtBehindPlateNumber.getText().toString() + behindPlateNumber);
        if (truckType != null) {
            truck.setTruckTypeCode(truckType.getCode());
        }
        if (truckLength != null) {
            truck.setTruckLengthCode(truckLength.getCode());
        }
        truck.setMotorcadeTruckCertList(certificateAdapter.getTruckCertificates());

        ReqAddTruck reqAddTruck = new ReqAddTruck(driver, truck);
        presenter.addTruck(reqAddTruck);
    }
}
