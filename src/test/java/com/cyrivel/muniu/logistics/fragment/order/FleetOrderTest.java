/*
 * Creates a fleet order by filling every picker and dialog of the motorcade form. It then checks
 * each field the backend stored, and that My Orders lists the new order first. A second test moves
 * the default time zone so the time dialogs start from a known first hour. It checks that a dialog
 * created before the change still gives hour 23 on a later showing. allOrders digs the data of the
 * "all" page's adapter out of the My Orders tab.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterOrder;
import com.cyrivel.muniu.logistics.bean.Order;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FleetOrderTest extends OrderFormTestCase {

    @Test
    public void createsAFleetOrderThatShowsInMyOrders() {
        home(1001);
        // My Orders is opened and loaded before the form, so the final wait can see the list
        // reload with the new order on top.
        home.findViewById(R.id.lytMyOrder).performClick();
        await(() -> allOrders() != null && !allOrders().isEmpty());
        Fragment form = openForm(R.id.lytOrderByMotorcade, "tag_motorcade");
        assertEquals("Captain Zhang", text(form, R.id.txtCaptainName));
        chooseRoute(form, 0, 1);
        await(() -> text(form, R.id.editOrderFee).equals("3000"));
        click(form, R.id.lytMoneyPercent);
        // Percent index 2 splits the fee evenly: 1500 of the 3000 goes to the gas card, and the
        // share rate is sent as 50.
        pick(form, "mMoneyPercentDialog", 2);
        await(() -> text(form, R.id.editGasCardMoney).equals("1500"));
        click(form, R.id.lytGoodsType);
        pick(form, "mGoodsTypeDialog", 1);
        click(form, R.id.lytRequirement);
        DialogFragment requirements = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("mRequirementDialog");
        requirements.getDialog().findViewById(R.id.imgConfirm).performClick();
        // Confirming with no requirement chosen is refused with a toast. Rows 0 and 1 are then
        // joined with a space into o_memo, "Handle with care Keep dry".
        assertEquals(app().getString(R.string.please_choose_requirement_at_least_one), ShadowToast.getTextOfLatestToast());
        tapRow(requirements.getDialog().findViewById(R.id.recyclerViewItem), 0);
        tapRow(requirements.getDialog().findViewById(R.id.recyclerViewItem), 1);
        requirements.getDialog().findViewById(R.id.imgConfirm).performClick();
        click(form, R.id.lytReceipt);
        pick(form, "mReceiptDialog", 0);
        ((EditText) form.getView().findViewById(R.id.editGoodsName)).setText("Steel");
        ((EditText) form.getView().findViewById(R.id.editGoodsNetWeight)).setText("20");
        ((EditText) form.getView().findViewById(R.id.editMemo)).setText("Call before arrival");
        click(form, R.id.lytDepartTruckTime);
        ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("mDepartTruckTimeDialog")).getDialog()
                .findViewById(R.id.imgConfirm).performClick();
        // Confirming the departure dialog without touching it gives today's date at 00:00.
        assertEquals(LocalDate.now() + " 00:00", text(form, R.id.txtDepartTruckTime));
        click(form, R.id.lytLoadProductTime);
        ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("mTimeDialog")).getDialog()
                .findViewById(R.id.imgConfirm).performClick();
        // Consignor group 0, child 1 is sent as shipper_uid 1002. Consignee group 1, child 1 is
        // sent as consignee_uid "1004", which is a string rather than a number.
        chooseMember(form, R.id.lytConsignor, 0, 1);
        chooseMember(form, R.id.lytConsignee, 1, 1);
        click(form, R.id.btnSubmit);
        await(() -> screen.isFinishing());
        assertEquals(app().getString(R.string.order_success), ShadowToast.getTextOfLatestToast());
        JsonObject order = backend.array("orders").get(backend.array("orders").size() - 1).getAsJsonObject();
        assertEquals(2, order.get("o_type").getAsInt());
        assertEquals(10, order.get("f_sid").getAsLong());
        assertEquals(1001, order.get("u_sid").getAsLong());
        assertEquals(14, order.get("oc_start_id").getAsLong());
        assertEquals(12, order.get("oc_desti_id").getAsLong());
        // o_final_bid is the 3000 fee times 100.
        assertEquals(300000, order.get("o_final_bid").getAsLong());
        assertEquals(50, order.get("o_gas_card_share_rate").getAsInt());
        assertEquals("Steel", order.get("o_goods_name").getAsString());
        assertEquals(20, order.get("o_goods_gross_weight").getAsInt());
        assertEquals("Call before arrival", order.get("memo").getAsString());
        assertEquals("Handle with care Keep dry", order.get("o_memo").getAsString());
        assertEquals("Dangerous goods", order.get("o_goods_type_name").getAsString());
        assertEquals(1, order.get("oc_need_receipt").getAsInt());
        assertTrue(order.has("o_loading_time"));
        assertEquals(1002, order.get("shipper_uid").getAsLong());
        assertEquals("1004", order.get("consignee_uid").getAsString());
        assertTrue(order.has("o_real_departure_time"));
        home.findViewById(R.id.lytMyOrder).performClick();
        // Matching the first row's id to the stored o_sid shows that My Orders reloaded and put
        // the new order at the top.
        await(() -> !allOrders().isEmpty() && allOrders().get(0).getId() == order.get("o_sid").getAsLong());
    }

    @Test
    public void aTimeDialogShownAgainLaterOffersTheHoursFromTheNewTime() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByMotorcade, "tag_motorcade");
        // older is built and given its listener before any zone change. Each later showing must
        // therefore work out its hours from the time of that showing.
        com.cyrivel.muniu.logistics.fragment.dialog.TimeDialog older = com.cyrivel.muniu.logistics.fragment.dialog.TimeDialog.newInstance("");
        Calendar[] chosen = new Calendar[1];
        older.setTimeDialogListener(new com.cyrivel.muniu.logistics.fragment.dialog.TimeDialog.TimeDialogListener() {
            public void onClose(DialogFragment dialog) {
            }

            public void onTimeChosen(DialogFragment dialog, Calendar calendar) {
                chosen[0] = calendar;
                dialog.dismiss();
            }
        });
        // A new zone moves the hour the dialogs read from the clock: their first hour (now + 30 min) is 1, then 21.
        long utc = (Instant.now().getEpochSecond() + 1800) / 3600 % 24;
        TimeZone zone = TimeZone.getDefault();
        try {
            for (long first : new long[]{1, 21}) {
                // Worked example with utc 5 and first 1: (1 - 5) % 24 is -4, plus 36 is 32, mod 24
                // is 8, minus 12 is -4. UTC-4 puts hour 5 at local hour 1. With first 21 the
                // offset is -8, which gives hour 21. Adding 36 keeps Java's negative remainder out
                // of the result, and the offset stays within -12 to 11 hours.
                TimeZone.setDefault(new SimpleTimeZone((int) (((first - utc) % 24 + 36) % 24 - 12) * 3600000, "T"));
                click(form, R.id.lytLoadProductTime);
                // The click opens the form's own dialog, and older is shown beside it. Both are
                // then confirmed in turn at the same wheel position.
                older.show(form.getChildFragmentManager(), "older");
                shadowOf(Looper.getMainLooper()).idle();
                for (String tag : new String[]{"mTimeDialog", "older"}) {
                    Dialog dialog = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
                    ((WheelPicker) dialog.findViewById(R.id.wheelHour)).setSelectedItemPosition(23); // the last hour offered
                    dialog.findViewById(R.id.imgConfirm).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(text(form, R.id.txtLoadProductTime).endsWith(" 23:00"));
                // chosen[0] is written only by older's listener, so this checks older itself and
                // not just the form's field.
                assertEquals(23, chosen[0].get(Calendar.HOUR_OF_DAY));
            }
        } finally {
            // Restoring the zone in finally keeps a failed assertion from leaving later tests
            // running in zone "T".
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Returns null while the My Orders tab or its "all" page has no view yet. This is why the
     * first caller checks for null before checking isEmpty.
     */
    private List<Order> allOrders() {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof MyOrderFragment)) continue;
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if ("all".equals(page.getArguments().getString("order_type")) && page.getView() != null) {
                    return ((AdapterOrder) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
                }
            }
        }
        return null;
    }
}
