/*
 * Builds driver orders end to end and reads back the last order the fake backend stored. The form
 * looks up a driver by phone, fills the truck, bank card and gas card pickers, takes a route and
 * fee, and submits. The second test adds a driver with no trucks. It checks that switching to that
 * driver clears the plates, and that money percent index 0 submits no gas card. search and
 * chooseGasCard wrap the two round trips that need waiting.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.order.GasCardChooseActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

public class DriverOrderTest extends OrderFormTestCase {

    @Test
    public void createsADriverOrderWithTheDriversTruckAndCards() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByDriver, "tag_driver");
        search(form, "13900000001", "Driver Li");
        assertEquals("沪B12345", text(form, R.id.txtFrontPlateNumber));
        click(form, R.id.lytFrontPlateNumber);
        // Index 1 of the truck dialog replaces the default plate; this truck is later submitted as
        // t_sid 602.
        pick(form, "truckDialog", 1);
        assertEquals("苏C54321", text(form, R.id.txtFrontPlateNumber));
        // Confirming the behind-plate dialog unchanged leaves only the prefix "京A". The letters
        // typed below are appended in upper case, so "ab123" is sent as "京AAB123".
        click(form, R.id.txtBehindPlateNumber);
        ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("mBehindPlateNumberDialog")).getDialog()
                .findViewById(R.id.imgConfirm).performClick();
        assertEquals("京A", text(form, R.id.txtBehindPlateNumber));
        ((EditText) form.getView().findViewById(R.id.editBehindPlateNumber)).setText("ab123");
        click(form, R.id.lytBankCard);
        pick(form, "bankCardDialog", 0);
        chooseGasCard(form);
        assertEquals("1000113100000803", text(form, R.id.txtGasCard));
        // chooseRoute(form, 1, 0) gives a 3500 fee and destination 13. o_final_bid is that fee
        // times 100, which is 350000.
        chooseRoute(form, 1, 0);
        await(() -> text(form, R.id.editOrderFee).equals("3500"));
        ((EditText) form.getView().findViewById(R.id.editGoodsName)).setText("Rice");
        click(form, R.id.btnSubmit);
        await(() -> screen.isFinishing());
        JsonObject order = backend.array("orders").get(backend.array("orders").size() - 1).getAsJsonObject();
        // o_type 1 marks a driver order, against 2 for the fleet form. u_sid is the driver found
        // by search, not the logged-in user.
        assertEquals(1, order.get("o_type").getAsInt());
        assertEquals(2001, order.get("u_sid").getAsLong());
        assertEquals(602, order.get("t_sid").getAsLong());
        assertEquals("京AAB123", order.get("o_back_plate").getAsString());
        assertEquals(701, order.get("o_bank_card_id").getAsLong());
        assertEquals(803, order.get("o_gas_card_id").getAsLong());
        assertEquals(13, order.get("oc_desti_id").getAsLong());
        assertEquals(350000, order.get("o_final_bid").getAsLong());
        assertEquals("PAY_FIRST", order.get("_state").getAsString());
    }

    @Test
    public void theSystemAllotmentDropsTheCardAndADriverWithoutTrucksThePlates() {
        JsonObject wu = new JsonObject();
        wu.addProperty("u_sid", 2002);
        wu.addProperty("u_name", "Driver Wu");
        wu.addProperty("u_account", "13900000002");
        backend.array("drivers").add(wu);
        home(1001);
        Fragment form = openForm(R.id.lytOrderByDriver, "tag_driver");
        search(form, "13900000001", "Driver Li");
        search(form, "13900000002", "Driver Wu");
        // Joining the three fields lets one assertion require that the front plate, the behind
        // prefix and the typed suffix are all empty.
        assertEquals("", text(form, R.id.txtFrontPlateNumber) + text(form, R.id.txtBehindPlateNumber) + text(form, R.id.editBehindPlateNumber));
        // Switching back to Driver Li restores a driver with trucks, so the order can still be
        // submitted.
        search(form, "13900000001", "Driver Li");
        chooseGasCard(form);
        assertFalse(text(form, R.id.txtGasCard).isEmpty());
        chooseRoute(form, 1, 0);
        await(() -> text(form, R.id.editOrderFee).equals("3500"));
        click(form, R.id.lytMoneyPercent);
        // Percent index 0 is the split that hides the gas card rows, so the stored gas card id is
        // 0 even though a card was chosen above.
        pick(form, "mMoneyPercentDialog", 0);
        ((EditText) form.getView().findViewById(R.id.editGoodsName)).setText("Rice");
        click(form, R.id.btnSubmit);
        await(() -> screen.isFinishing());
        assertEquals(0, backend.array("orders").get(backend.array("orders").size() - 1).getAsJsonObject().get("o_gas_card_id").getAsLong());
    }

    /**
     * Sets the phone, taps search and waits until the looked-up name shows. This way, callers can
     * read the truck fields straight after it returns.
     */
    private void search(Fragment form, String phone, String name) {
        ((EditText) form.getView().findViewById(R.id.editDriverPhone)).setText(phone);
        click(form, R.id.txtSearch);
        await(() -> text(form, R.id.txtDriverName).equals(name));
    }

    private void chooseGasCard(Fragment form) {
        click(form, R.id.lytGasCard);
        Intent request = nextStartedActivity();
        GasCardChooseActivity cards = launch(GasCardChooseActivity.class, request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        await(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // Row 0 is tapped before the result is read, because the result code and intent exist only
        // once the picker has been answered. receiveResult then hands them to the form's screen.
        tapRow(list, 0);
        shadowOf(screen).receiveResult(request, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }
}
