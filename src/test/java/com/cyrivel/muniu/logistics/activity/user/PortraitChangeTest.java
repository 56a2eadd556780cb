/*
 * Tests changing the profile portrait from the personal info screen by camera and by album, and
 * the cases that leave it unchanged. choose opens the picture dialog, taps a row with touch events
 * and returns the intent the screen started for a result. writeImage creates the image the camera
 * or album answers with, and receiveResult delivers that answer. awaitNewPortrait polls until the
 * user's u_img in the backend changes and the session's portrait url follows. awaitShown samples
 * each ImageView's drawable through colourOf until it has the written colour.
 */
package com.cyrivel.muniu.logistics.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.dialog2.ChoiceDialog;
import com.cyrivel.muniu.logistics.fragment.main.MainFragment;
import com.cyrivel.muniu.logistics.fragment.main.MineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives real encoding, decoding and drawing of bitmaps, which the JPEG byte
 * check and the colour sampling depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitChangeTest extends AppTestCase {

    @Test
    public void cameraOrAlbumPortraitIsUploadedAndShownEverywhere() throws Exception {
        // Camera capture needs mounted external storage; the second test removes it to check the
        // refusal.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(1001);
        // Waits until the configured image server is the backend's img/ path, so portrait urls
        // built afterwards point at the backend.
        await(() -> (backend.url() + "img/").equals(ConfigManager.imageServer));
        MainActivity main = launch(MainActivity.class);
        await(() -> main.findViewById(R.id.lytMine).performClick() && main.findViewById(R.id.lytPersonalInfo) != null);
        PersonalInfoActivity screen = launch(PersonalInfoActivity.class);

        // Camera: it writes into the file it was handed
        Intent camera = choose(screen, 0);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // A red 200x200 PNG goes into the file named by the intent's output Uri; the result then
        // carries no data intent, as a camera answer does.
        writeImage(new File(((Uri) camera.getParcelableExtra("output")).getPath()), Color.RED);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(app().getString(R.string.uploading), ShadowToast.getTextOfLatestToast());
        // The returned name becomes the old value that the album step waits to change.
        String md5 = awaitNewPortrait("portrait_1001.png");
        // Compressed: the PNG arrives as a JPEG
        try (InputStream in = new URL(backend.url() + "img/" + md5).openStream()) {
            // JPEG data begins with byte 0xFF and PNG data with 0x89, so the first byte tells the
            // formats apart.
            assertEquals(0xFF, in.read());
        }
        // The new portrait must reach all three views: this screen and the headers of the home and
        // Me fragments.
        awaitShown(Color.RED, screen.imgPortrait, header(main, MainFragment.class), header(main, MineFragment.class));

        // Album: it answers with the file's Uri
        Intent album = choose(screen, 1);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = new File(app().getCacheDir(), "picked.png");
        writeImage(picked, Color.BLUE);
        // The album answers with the picked file's Uri as the intent's data.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        awaitNewPortrait(md5);
        awaitShown(Color.BLUE, screen.imgPortrait, header(main, MainFragment.class), header(main, MineFragment.class));
    }

    @Test
    public void noStorageCancelAndNoImageLeaveThePortrait() throws Exception {
        login(1001);
        await(() -> (backend.url() + "img/").equals(ConfigManager.imageServer));
        PersonalInfoActivity screen = launch(PersonalInfoActivity.class);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, choosing the camera starts nothing, so choose returns null and the
        // permission message is toasted.
        assertNull(choose(screen, 0));
        assertEquals(app().getString(R.string.have_not_external_storage_permission), ShadowToast.getTextOfLatestToast());

        Intent album = choose(screen, 1);
        // A cancelled album answer must change nothing.
        shadowOf(screen).receiveResult(album, Activity.RESULT_CANCELED, null);
        File notImage = new File(app().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("no image".getBytes());
        }
        album = choose(screen, 1);
        // A text file cannot be used as an image, so the request fails, the loading dialog goes
        // away, and both the stored image name and the session's portrait url keep their old
        // values.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notImage)));
        await(() -> app().getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("mBaseLoadingDialog") == null);
        assertEquals("portrait_1001.png", backend.user(1001).get("u_img").getAsString());
        assertEquals(backend.url() + "img/portrait_1001.png", app().getSessionManager().getCurrentUser().getPortraitUrl());
    }

    /** Opens the picture-way dialog, taps the row and returns what the screen started for a result. */
    private Intent choose(PersonalInfoActivity screen, int row) {
        // Idling first lets pending layout and fragment work finish before the portrait row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.lytPortrait).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChoiceDialog dialog = (ChoiceDialog) screen.getSupportFragmentManager().findFragmentByTag("choosePictureDialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        // The dialog's list must have laid out more than row children before that child is
        // touched.
        await(() -> list.getChildCount() > row);
        View child = list.getChildAt(row);
        // A DOWN and then an UP 50 ms later at the child's centre, for example (x, y) = (left +
        // width/2, top + height/2), make a tap the list's item handling receives.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Peeking first means that when no activity was started the method returns null instead of
        // reading .intent from a missing result.
        return shadowOf(screen).peekNextStartedActivityForResult() == null ? null : shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private String awaitNewPortrait(String old) {
        // The first await waits for the backend to store a new image name; the second waits for
        // the session to build its url from that name.
        await(() -> !old.equals(backend.user(1001).get("u_img").getAsString()));
        String md5 = backend.user(1001).get("u_img").getAsString();
        await(() -> (backend.url() + "img/" + md5).equals(app().getSessionManager().getCurrentUser().getPortraitUrl()));
        return md5;
    }

    /**
     * Returns the portrait view of the first attached fragment of the given type, or throws
     * AssertionError naming the type when none is attached.
     */
    private static ImageView header(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView().findViewById(R.id.imgPortrait);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private void awaitShown(int colour, ImageView... views) {
        for (ImageView view : views) {
            // JPEG shifts the colour a little
            await(() -> Math.abs(Color.red(colourOf(view.getDrawable())) - Color.red(colour)) < 16
                    && Math.abs(Color.blue(colourOf(view.getDrawable())) - Color.blue(colour)) < 16);
        }
    }

    private static int colourOf(Drawable drawable) {
        // A missing drawable yields 0, whose red and blue are 0, so both colour checks fail and
        // await keeps polling.
        if (drawable == null) return 0;
        // The drawable is drawn into an 8x8 bitmap and the pixel at (4, 4) near its centre is
        // read, which is enough for a single-colour image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    private static void writeImage(File file, int colour) throws Exception {
        // Writes a 200x200 bitmap filled with one colour as PNG; PNG is lossless, so the quality
        // argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
