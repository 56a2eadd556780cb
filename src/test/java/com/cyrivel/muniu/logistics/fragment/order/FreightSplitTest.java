/*
 * Checks the freight split on both order forms. Editing the total fee, the gas card amount or the
 * bank card amount fills the other two and the counter fee. With the default 30% gas share, 3000
 * splits into 900 and 2100, and the counter fee is 60, which is 2% of the total. The last test
 * blanks the stored config to show that the share rates are fetched when a percent is picked. type
 * makes each edit look like a user's.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FreightSplitTest extends OrderFormTestCase {

    @Test
    public void anyOneAmountFillsTheOtherTwoAndTheCounterFee() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByMotorcade, "tag_motorcade");
        chooseRoute(form, 0, 0);
        await(() -> text(form, R.id.editOrderFee).equals("3000"));
        assertEquals("900", text(form, R.id.editGasCardMoney));
        assertEquals("2100", text(form, R.id.editBankCardMoney));
        assertEquals("60", text(form, R.id.txtMatchTruckCost));

        // A gas amount of 1200 at 30% gives a total of 1200 / 0.3 = 4000, with bank 2800 and
        // counter fee 80 (2%).
        type(form, R.id.editGasCardMoney, "1200");
        await(() -> text(form, R.id.editOrderFee).equals("4000"));
        assertEquals("2800", text(form, R.id.editBankCardMoney));
        assertEquals("80", text(form, R.id.txtMatchTruckCost));

        // A bank amount of 700 is the 70% share, so the total becomes 1000 and gas becomes 300.
        type(form, R.id.editBankCardMoney, "700");
        await(() -> text(form, R.id.editOrderFee).equals("1000"));
        assertEquals("300", text(form, R.id.editGasCardMoney));

        type(form, R.id.editOrderFee, "5000");
        await(() -> text(form, R.id.editGasCardMoney).equals("1500"));
        assertEquals("3500", text(form, R.id.editBankCardMoney));
        assertEquals("100", text(form, R.id.txtMatchTruckCost));

        // Clearing the total clears both amounts. type has already waited, so no further await is
        // needed here.
        type(form, R.id.editOrderFee, "");
        assertEquals("", text(form, R.id.editGasCardMoney));
        assertEquals("", text(form, R.id.editBankCardMoney));
    }

    @Test
    public void theDriverFormSplitsTheSameWay() {
        home(1001);
        Fragment form = openForm(R.id.lytOrderByDriver, "tag_driver");
        chooseRoute(form, 0, 0);
        await(() -> text(form, R.id.editOrderFee).equals("3000"));
        type(form, R.id.editBankCardMoney, "1400");
        await(() -> text(form, R.id.editOrderFee).equals("2000"));
        assertEquals("600", text(form, R.id.editGasCardMoney));
        assertEquals("40", text(form, R.id.txtMatchTruckCost));
        click(form, R.id.lytMoneyPercent);
        // Index 0 is the split with no gas card share, so both gas card rows are hidden.
        pick(form, "mMoneyPercentDialog", 0);
        assertEquals(View.GONE, form.getView().findViewById(R.id.lytGasCard).getVisibility());
        assertEquals(View.GONE, form.getView().findViewById(R.id.lytGasCardMoney).getVisibility());
    }

    @Test
    public void theShareRatesAreFetchedWhenTheyHaveNotLoaded() {
        home(1001);
        app().getSessionManager().setPersonalConfig(new PersonalConfig());
        Fragment form = openForm(R.id.lytOrderByMotorcade, "tag_motorcade");
        chooseRoute(form, 0, 0);
        // With an empty PersonalConfig, the route alone fills no fee. Picking percent index 1
        // loads the rates and then yields 3000 and 900.
        assertEquals("", text(form, R.id.editOrderFee));
        click(form, R.id.lytMoneyPercent);
        pick(form, "mMoneyPercentDialog", 1);
        await(() -> text(form, R.id.editOrderFee).equals("3000"));
        assertEquals("900", text(form, R.id.editGasCardMoney));
    }

    /** Types into the field as a user does (focused), then lets the form's 600 ms pause pass. */
    private void type(Fragment form, int id, String text) {
        EditText edit = form.getView().findViewById(id);
        // Focus comes before the text so the change counts as the user's own edit of this field.
        // The always-true await only lets the recalculation run once the clock has moved past the
        // pause.
        edit.requestFocus();
        edit.setText(text);
        clock.advanceTimeBy(600, TimeUnit.MILLISECONDS);
        await(() -> true);
    }
}
