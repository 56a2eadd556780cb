/*
 * Drives the add-truck form: driver fields, gender, plate and truck-type pickers, and four
 * certificate slots. Each slot takes a photo from the album or the camera, uploads it, and sends
 * it with the form. Photos are real PNG files, and served downloads an uploaded image again so
 * that its size can be checked. After submit, the new record is looked up in the backend's
 * fleet_trucks array, and the truck list opened first is checked for the new row.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterAddTruckCertificate;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics let Bitmap compress and decode produce real images with real dimensions.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTruckTest extends AppTestCase {

    /**
     * The certificate slots load asynchronously, so the form is returned only once all four are
     * present.
     */
    private AddTruckActivity openForm() {
        login(1001);
        AddTruckActivity form = launch(AddTruckActivity.class);
        await(() -> certs(form).getData().size() == 4);
        return form;
    }

    private static AdapterAddTruckCertificate certs(AddTruckActivity form) {
        return (AdapterAddTruckCertificate) form.recyclerView.getAdapter();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment dialog(Activity screen, String tag) {
        // Idling first attaches any dialog the previous click queued, so the tag lookup can find
        // it.
        idle();
        return (DialogFragment) ((AddTruckActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a certificate, then the given entry of the photo choice that opens. */
    private void choosePhotoWay(AddTruckActivity form, int certificate, int way) {
        tapRow(form.recyclerView, certificate);
        DialogFragment ways = dialog(form, "takePhotoDialog");
        tapRow((RecyclerView) ways.getDialog().findViewById(R.id.recyclerView), way);
    }

    /** A photo as a camera or the album leaves it: a PNG of w x h pixels. */
    private static File photo(File file, int w, int h) throws IOException {
        // Creates the missing directories so that album and camera paths in fresh folders can be
        // written.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap served(String url) throws IOException {
        // decodeStream returns null when the served bytes are no image.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static void type(AddTruckActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addedTruckWithDriverAndPhotosIsStoredAndListed() throws Exception {
        login(1001);
        TruckManageActivity list = launch(TruckManageActivity.class);
        // Runs posts delayed up to 100 ms on the list screen before its rows are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> TruckListTest.rows(list).getData().size() == 10);
        list.imgRightMenu.performClick();
        idle();
        // The add button only starts an intent, and the form is launched from it.
        AddTruckActivity form = launch(AddTruckActivity.class, nextStartedActivity());
        await(() -> certs(form).getData().size() == 4);

        type(form, R.id.editName, "Zhao Lei");
        type(form, R.id.editPhone, "13700000399");
        type(form, R.id.editIDCard, "310101199001011234");
        type(form, R.id.editDriveLicence, "DL3100999");
        form.findViewById(R.id.lytGender).performClick();
        // Row 1 is the second gender entry; it is later stored as fd_sex 0.
        tapRow((RecyclerView) dialog(form, "mGenderDialog").getDialog().findViewById(R.id.recyclerViewItem), 1);
        assertEquals(form.getString(R.string.woman), form.txtGender.getText().toString());

        form.txtFrontPlateNumber.performClick();
        DialogFragment plate = dialog(form, "mPlateNumberDialog");
        ((WheelPicker) plate.getDialog().findViewById(R.id.wheelProvince)).setSelectedItemPosition(1);
        ((WheelPicker) plate.getDialog().findViewById(R.id.wheelLetter)).setSelectedItemPosition(2);
        // Province 1 and letter 2 give the prefix; the lower-case "x9999" typed next is stored
        // upper-cased as 沪CX9999.
        plate.getDialog().findViewById(R.id.imgConfirm).performClick();
        assertEquals("沪C", form.txtFrontPlateNumber.getText().toString());
        type(form, R.id.editFrontPlateNumber, "x9999");

        form.findViewById(R.id.lytTruckTypeAndLength).performClick();
        DialogFragment kind = dialog(form, "mTruckTypeLengthDialog");
        ((WheelPicker) kind.getDialog().findViewById(R.id.wheelType)).setSelectedItemPosition(1);
        kind.getDialog().findViewById(R.id.imgConfirm).performClick();
        // One wheel position gives type and length together, which are stored as the separate
        // fields ft_type and ft_length.
        assertEquals("Flatbed truck 4.2 m", form.txtTruckTypeAndLength.getText().toString());

        // The ID card from the album: the picker answers with a file.
        choosePhotoWay(form, 0, 1);
        Intent pick = nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File album = photo(new File(form.getCacheDir(), "album/id.png"), 2000, 1500);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        // The upload starts as soon as the picker's result arrives.
        assertEquals(form.getString(R.string.uploading), ShadowToast.getTextOfLatestToast());
        await(() -> certs(form).getItem(0).isImageUploaded());
        Bitmap uploaded = served(certs(form).getItem(0).getImageUrl());
        // 2000 × 1500 comes back as 1280 × 960: both sides scaled by 0.64, so the 4:3 shape is
        // kept.
        assertEquals(1280, uploaded.getWidth());
        assertEquals(960, uploaded.getHeight());

        // The vehicle licence from the camera, which writes the file the app named.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        choosePhotoWay(form, 2, 0);
        Intent capture = nextStartedActivity();
        // The capture intent names its output file in the "output" extra; the test writes the
        // photo there as a camera would.
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        photo(new File(((Uri) capture.getParcelableExtra("output")).getPath()), 600, 800);
        // A camera result carries no data; the app reads the file it named.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        await(() -> certs(form).getItem(2).isImageUploaded());
        // 600 × 800 comes back still 600 wide, since it is already below the 1280 reached above.
        assertEquals(600, served(certs(form).getItem(2).getImageUrl()).getWidth());

        // An uploaded photo also offers the large picture.
        choosePhotoWay(form, 2, 2);
        assertEquals(certs(form).getItem(2).getImageUrl(), nextStartedActivity().getStringExtra("url"));

        form.findViewById(R.id.btnSubmit).performClick();
        await(form::isFinishing);
        assertEquals(form.getString(R.string.add_truck_success), ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.find("fleet_trucks", "ft_front_plate", "沪CX9999");
        assertEquals("Zhao Lei", stored.get("fd_name").getAsString());
        assertEquals(0, stored.get("fd_sex").getAsInt());
        assertEquals("Flatbed truck", stored.get("ft_type").getAsString());
        assertEquals("4.2 m", stored.get("ft_length").getAsString());
        // The ID card photo is stored under driver_certificates and the vehicle licence under
        // truck_certificates; slot 1 and slot 3 got no photo, and truck_certificates holds one
        // entry.
        assertEquals(certs(form).getItem(0).getUrl(), stored.getAsJsonArray("driver_certificates").get(0).getAsJsonObject().get("url").getAsString());
        assertEquals("VEHICLE_LICENCE", stored.getAsJsonArray("truck_certificates").get(0).getAsJsonObject().get("code").getAsString());
        assertEquals(1, stored.getAsJsonArray("truck_certificates").size());
        // The list opened at the start refreshes and shows the new truck first.
        await(() -> TruckListTest.rows(list).getItem(0).getFrontPlateNumber().equals("沪CX9999"));
        assertEquals("Zhao Lei 13700000399", TruckListTest.rows(list).getItem(0).getDriverInfo());
    }

    @Test
    public void missingOrTakenFieldsGetTheFormsMessage() {
        AddTruckActivity form = openForm();
        form.findViewById(R.id.btnSubmit).performClick();
        // Each submit reports only the first field still missing, in form order.
        await(() -> "Please enter the driver's name".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.editName, "Zhao Lei");
        form.findViewById(R.id.btnSubmit).performClick();
        await(() -> "Please enter the driver's phone number".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.editPhone, "13700000399");
        form.findViewById(R.id.btnSubmit).performClick();
        await(() -> "Please enter the front plate number".equals(ShadowToast.getTextOfLatestToast()));
        form.txtFrontPlateNumber.performClick();
        DialogFragment plate = dialog(form, "mPlateNumberDialog");
        ((WheelPicker) plate.getDialog().findViewById(R.id.wheelProvince)).setSelectedItemPosition(1);
        plate.getDialog().findViewById(R.id.imgConfirm).performClick();
        type(form, R.id.editFrontPlateNumber, "10001");
        form.findViewById(R.id.btnSubmit).performClick();
        // The plate built here is already held by a stored truck, so submit is refused and the
        // screen stays open.
        await(() -> "The plate number 沪A10001 is already in use".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // Still 12 trucks, so nothing was added.
        assertEquals(12, backend.array("fleet_trucks").size());
    }

    @Test
    public void photosThatFailUploadNothing() throws Exception {
        AddTruckActivity form = openForm();
        // no storage to write the camera's file into
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choosePhotoWay(form, 0, 0);
        // Choosing the camera without storage shows this message instead of starting a capture.
        assertEquals(form.getString(R.string.have_not_external_storage_permission), ShadowToast.getTextOfLatestToast());
        // a cancelled capture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        choosePhotoWay(form, 0, 0);
        // The count is taken before the cancelled result; an equal count after it shows that
        // cancelling brings no toast.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(form).receiveResult(nextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // an album file that is no picture
        choosePhotoWay(form, 1, 1);
        File text = new File(form.getCacheDir(), "note.txt");
        try (OutputStream out = new FileOutputStream(text)) {
            out.write("no picture".getBytes("UTF-8"));
        }
        shadowOf(form).receiveResult(nextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // A file that is no picture ends in the request_fail toast.
        await(() -> form.getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After all three failures, none of the four slots is marked uploaded.
        for (int i = 0; i < 4; i++) assertFalse(certs(form).getItem(i).isImageUploaded());
    }
}
