/*
 * Opens truck 301 from the second page of the fleet's truck list and checks its driver, truck and
 * certificate data. It then opens a certificate in the image viewer, deletes the truck and checks
 * that the list drops it. The list's rows are read through TruckListTest.rows.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.ImageActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeCert;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeTruck;
import com.cyrivel.muniu.logistics.customView.TouchImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TruckDetailTest extends AppTestCase {

    @Test
    public void rowOpensDetailWithCertificatesThatOpenLargeAndDeleteRemovesTheTruck() {
        login(1001);
        TruckManageActivity list = launch(TruckManageActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first page holds ten trucks. Scrolling to position 10 loads the second page,
        // bringing the count to 12.
        await(() -> TruckListTest.rows(list).getData().size() == 10);
        list.recyclerView.scrollToPosition(10);
        await(() -> TruckListTest.rows(list).getData().size() == 12);
        // Scrolls to the last row and idles, so a holder is laid out for position 11.
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        list.recyclerView.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        ((AdapterMotorcadeTruck.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(11)).swipeLayout.getSurfaceView().performClick();
        TruckDetailActivity detail = launch(TruckDetailActivity.class, nextStartedActivity());
        await(() -> detail.txtName.getText().length() > 0);
        assertEquals("Li Ming", detail.txtName.getText().toString());
        assertEquals(detail.getString(R.string.man), detail.txtGender.getText().toString());
        assertEquals("13700000301", detail.txtPhone.getText().toString());
        assertEquals("沪A10001", detail.txtPlateNumber.getText().toString());
        assertEquals("Box truck 9.6 m", detail.txtTruckType.getText().toString());
        AdapterMotorcadeCert certs = (AdapterMotorcadeCert) detail.recyclerViewTruck.getAdapter();
        assertEquals(2, certs.getData().size());
        assertEquals("Vehicle licence", certs.getItem(1).getName());

        // Tapping certificate row 1 starts the image screen, with the certificate's name as the
        // title and a URL under backend.url().
        tapRow(detail.recyclerViewTruck, 1);
        Intent large = nextStartedActivity();
        assertEquals("Vehicle licence", large.getStringExtra("title"));
        assertEquals(backend.url() + "img/cert_vehicle_licence.png", large.getStringExtra("url"));
        ImageActivity image = launch(ImageActivity.class, large);
        TouchImageView photo = image.findViewById(R.id.touchImageView);
        // Waits until the viewer has loaded the image from that URL into its view.
        await(() -> photo.getDrawable() != null);

        detail.findViewById(R.id.txtRightMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("deleteDialog");
        prompt.getDialog().findViewById(R.id.btnPositive).performClick();
        // After the delete is confirmed, the detail finishes, and record 301 is gone from the
        // backend.
        await(detail::isFinishing);
        assertNull(backend.find("fleet_trucks", "ft_sid", 301));
        assertEquals(detail.getString(R.string.truck_deleted), ShadowToast.getTextOfLatestToast());
        // the list reloads on the detail's event and no longer holds the truck
        await(() -> TruckListTest.rows(list).getData().stream().noneMatch(t -> t.getId() == 301));
    }
}
