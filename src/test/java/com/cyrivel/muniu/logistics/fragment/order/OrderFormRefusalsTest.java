/*
 * Checks what the order forms refuse. A user without a fleet gets the no-fleet view instead of the
 * form. The fleet form refuses money settings and submission until a route and a goods name are
 * given. The driver form refuses an empty, malformed or unknown phone, and an unknown one clears
 * the driver found before it. submitAndExpect submits and waits for one given toast.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.cyrivel.muniu.logistics.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderFormRefusalsTest extends OrderFormTestCase {

    @Test
    public void aUserWithoutAFleetSeesTheNoFleetState() {
        home(1003);
        Fragment form = openForm(R.id.lytOrderByMotorcade, "tag_motorcade");
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.lytNoMotorcade).getVisibility());
        assertEquals(View.GONE, form.getView().findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void theFleetFormRefusesMissingFields() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByMotorcade, "tag_motorcade");
        int orders = backend.array("orders").size();
        click(form, R.id.lytMoneyPercent);
        // The money percent picker needs a route first and answers with a toast instead of
        // opening.
        assertEquals(app().getString(R.string.please_choose_load_and_unload_site_first), ShadowToast.getTextOfLatestToast());
        submitAndExpect(form, "Please choose a route");
        chooseRoute(form, 0, 0);
        await(() -> text(form, R.id.editOrderFee).equals("3000"));
        submitAndExpect(form, "Please enter the goods name");
        assertFalse(screen.isFinishing());
        // The order count taken before any input must be unchanged after both refusals.
        assertEquals(orders, backend.array("orders").size());
    }

    @Test
    public void theDriverFormRefusesABadOrUnknownPhoneAndClearsTheDriver() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByDriver, "tag_driver");
        EditText phone = form.getView().findViewById(R.id.editDriverPhone);
        click(form, R.id.txtSearch);
        assertEquals(app().getString(R.string.please_input_driver_phone_first), ShadowToast.getTextOfLatestToast());
        // A seven-digit number fails the format check, which gives a different toast from the
        // empty case.
        phone.setText("1390000");
        click(form, R.id.txtSearch);
        assertEquals(app().getString(R.string.error_format_of_phone_number), ShadowToast.getTextOfLatestToast());
        phone.setText("13900000001");
        click(form, R.id.txtSearch);
        await(() -> text(form, R.id.txtDriverName).equals("Driver Li"));
        // An unknown number clears the driver found before, hides the driver block and empties the
        // plate.
        phone.setText("13900000099");
        click(form, R.id.txtSearch);
        await(() -> text(form, R.id.txtDriverName).isEmpty());
        assertEquals("The driver does not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.getView().findViewById(R.id.lytDriverInfo).getVisibility());
        assertEquals("", text(form, R.id.txtFrontPlateNumber));
        chooseRoute(form, 0, 0);
        await(() -> text(form, R.id.editOrderFee).equals("3000"));
        ((EditText) form.getView().findViewById(R.id.editGoodsName)).setText("Rice");
        // The route and goods name are filled in, so the missing driver is the only reason left to
        // refuse.
        submitAndExpect(form, "Please find the driver first");
    }

    private void submitAndExpect(Fragment form, String message) {
        // Resetting the toast record first stops a toast from earlier in the test from satisfying
        // the wait.
        ShadowToast.reset();
        click(form, R.id.btnSubmit);
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
