/*
 * Checks the fleet's gas card list, the card detail with its monthly recharges, and the use
 * records, including paging, retry after a failed page, and the recycle and loss report actions.
 * openFromFleetTab logs in and reaches the list from the fleet tab, and confirm presses the
 * positive button of a tagged dialog. Each action is checked both in the row's status text and
 * buttons and in the backend record's _status.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GasCardTest extends AppTestCase {

    /**
     * Idles the looper for 100 ms of simulated time after launch, so work posted with that much
     * delay runs before the refresh is waited out.
     */
    private MotorcadeGasCardActivity openFromFleetTab() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytMotorcade).performClick();
        await(() -> app().getSessionManager().isMotorcadeLoaded());
        main.findViewById(R.id.lytMotorcadeGasCard).performClick();
        MotorcadeGasCardActivity screen = launch(MotorcadeGasCardActivity.class, nextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> !screen.swipeRefreshLayout.isRefreshing());
        return screen;
    }

    /**
     * Idles so the dialog fragment is attached, looks it up by tag and presses its positive
     * button.
     */
    private void confirm(MotorcadeGasCardActivity screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        PromptDialog dialog = (PromptDialog) screen.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.btnPositive).performClick();
    }

    /**
     * Card 401 in row 0 is normal and offers recycling. Card 409 in row 8 is already lost, so its
     * loss report button is hidden. After recycling, only the use record button is left; after a
     * loss report on 402, its recycle button is hidden too.
     */
    @Test
    public void listsRecyclesAndReportsLossWithButtonsFollowingTheState() {
        MotorcadeGasCardActivity screen = openFromFleetTab();
        RecyclerView list = screen.recyclerView;
        assertEquals(11, list.getAdapter().getItemCount()); // page 1 and the footer
        View first = row(list, 0).itemView;
        assertEquals("1000113100000401", ((TextView) first.findViewById(R.id.txtCardNumber)).getText().toString());
        assertEquals("Driver Li 13900001001", ((TextView) first.findViewById(R.id.txtDriver)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnRecycle).getVisibility());
        assertEquals(View.GONE, row(list, 8).itemView.findViewById(R.id.btnLossReport).getVisibility()); // 409 is lost

        row(list, 0).itemView.findViewById(R.id.btnRecycle).performClick();
        confirm(screen, "recycleDialog");
        // The recycle is awaited through the refresh, and row 0 is fetched again afterwards
        // instead of reusing first, because the list is rebuilt.
        await(() -> !screen.swipeRefreshLayout.isRefreshing());
        assertEquals(app().getString(R.string.gas_card_recycled), ShadowToast.getTextOfLatestToast());
        assertEquals("recycled", backend.find("fleet_gas_cards", "gc_sid", 401).get("_status").getAsString());
        View recycled = row(list, 0).itemView;
        assertEquals("Recycled", ((TextView) recycled.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals(View.GONE, recycled.findViewById(R.id.btnRecycle).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.btnLossReport).getVisibility());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.btnUseRecord).getVisibility());

        row(list, 1).itemView.findViewById(R.id.btnLossReport).performClick();
        confirm(screen, "reportLossDialog");
        // The loss report is awaited on row 1's status text, not on the refresh.
        await(() -> "Lost".contentEquals(((TextView) row(list, 1).itemView.findViewById(R.id.txtStatus)).getText()));
        assertEquals(app().getString(R.string.gas_card_loss_reported), ShadowToast.getTextOfLatestToast());
        assertEquals("lost", backend.find("fleet_gas_cards", "gc_sid", 402).get("_status").getAsString());
        assertEquals(View.GONE, row(list, 1).itemView.findViewById(R.id.btnRecycle).getVisibility());
    }

    /**
     * The first load holds 11 rows, ten cards plus the footer. Reaching the footer loads page 2,
     * and 13 rows means 12 cards plus the footer, which then shows the end-of-list text.
     */
    @Test
    public void loadsTheNextPageAtTheEndOfTheList() {
        MotorcadeGasCardActivity screen = openFromFleetTab();
        RecyclerView list = screen.recyclerView;
        // Reaching position 10, the footer, is what starts the next page; the returned holder is
        // not used.
        row(list, 10);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("没有更多数据了", ((TextView) row(list, 12).itemView).getText().toString());
    }

    @Test
    public void aRefusedOrCancelledActionLeavesTheCard() {
        MotorcadeGasCardActivity screen = openFromFleetTab();
        RecyclerView list = screen.recyclerView;
        row(list, 2).itemView.findViewById(R.id.btnRecycle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((PromptDialog) screen.getSupportFragmentManager().findFragmentByTag("recycleDialog")).getDialog().findViewById(R.id.btnNegative).performClick();
        // Cancelling the dialog leaves the backend status at normal.
        assertEquals("normal", backend.find("fleet_gas_cards", "gc_sid", 403).get("_status").getAsString());

        // Another phone recycled the card meanwhile: the stand-in refuses and says why.
        backend.find("fleet_gas_cards", "gc_sid", 403).addProperty("show_recycle", false);
        row(list, 2).itemView.findViewById(R.id.btnRecycle).performClick();
        confirm(screen, "recycleDialog");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This gas card cannot be recycled in its present state", ShadowToast.getTextOfLatestToast());
        assertEquals("normal", backend.find("fleet_gas_cards", "gc_sid", 403).get("_status").getAsString());
    }

    /**
     * Tapping a card row opens its detail, where the amounts are shown to two decimals and
     * recharges are grouped under month headers. Row 1 is November's first record.
     */
    @Test
    public void detailShowsTheBalanceAndRechargesByMonthWithLoadMore() {
        RecyclerView cards = openFromFleetTab().recyclerView;
        row(cards, 0).itemView.performClick();
        GasCardDetailActivity detail = launch(GasCardDetailActivity.class, nextStartedActivity());
        await(() -> !detail.swipeRefreshLayout.isRefreshing() && detail.txtTotal.length() > 0);
        assertEquals("12800.00", detail.txtTotal.getText().toString());
        assertEquals("12300.00", detail.txtUseable.getText().toString());
        assertEquals("500.00", detail.txtUnCreditLoad.getText().toString());
        assertTrue(detail.txtSyncTime.getText().toString().startsWith("(截至2025-11-30"));

        RecyclerView list = detail.recyclerView;
        assertEquals(13, list.getAdapter().getItemCount()); // November: header + 8, October: header + 2, footer
        assertEquals("2025年11月", text(row(list, 0).itemView, R.id.txtHead));
        assertEquals("+500.00", text(row(list, 1).itemView, R.id.txtMoney));
        assertEquals("11-29", text(row(list, 1).itemView, R.id.txtDate));
        assertEquals("Being credited", text(row(list, 1).itemView, R.id.txtStatus));
        assertEquals("Freight gas card share", text(row(list, 1).itemView, R.id.txtDesc));
        assertEquals("2025年10月", text(row(list, 9).itemView, R.id.txtHead));
        // Reaching the footer at 12 loads page 2. 18 rows means five more records, so the last
        // record is at 16 and the footer moves to 17.
        row(list, 12);
        await(() -> list.getAdapter().getItemCount() == 18); // page 2 continues October without a header
        assertEquals("10-02", text(row(list, 16).itemView, R.id.txtDate));
        assertEquals("没有更多数据了", ((TextView) row(list, 17).itemView).getText().toString());
    }

    /**
     * Moving card 401 to fleet 11 makes the next page request fail with "Gas card not found", and
     * the footer becomes the retry row. After f_sid is set back to 10, tapping the footer loads
     * page 2 and gives the same 18 rows as an unbroken load.
     */
    @Test
    public void aFailedRechargePageCanBeRetried() {
        RecyclerView cards = openFromFleetTab().recyclerView;
        row(cards, 0).itemView.performClick();
        GasCardDetailActivity detail = launch(GasCardDetailActivity.class, nextStartedActivity());
        await(() -> !detail.swipeRefreshLayout.isRefreshing());
        backend.find("fleet_gas_cards", "gc_sid", 401).addProperty("f_sid", 11); // handed to another fleet
        row(detail.recyclerView, 12);
        await(() -> "加载失败，点击重试".contentEquals(((TextView) row(detail.recyclerView, 12).itemView).getText()));
        assertEquals("Gas card not found", ShadowToast.getTextOfLatestToast());
        backend.find("fleet_gas_cards", "gc_sid", 401).addProperty("f_sid", 10);
        row(detail.recyclerView, 12).itemView.performClick();
        await(() -> detail.recyclerView.getAdapter().getItemCount() == 18);
    }

    /**
     * The use record button on a card row opens its records. The first page is ten records plus
     * the footer (11), and page 2 adds five, leaving the footer at 15.
     */
    @Test
    public void useRecordsLoadMore() {
        RecyclerView cards = openFromFleetTab().recyclerView;
        row(cards, 0).itemView.findViewById(R.id.btnUseRecord).performClick();
        GasCardUseRecordActivity records = launch(GasCardUseRecordActivity.class, nextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> !records.swipeRefreshLayout.isRefreshing());
        assertEquals("1000113100000401", records.txtCardNumber.getText().toString());
        RecyclerView list = records.recyclerView;
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("沪A10001", text(row(list, 0).itemView, R.id.txtPlateNumber));
        assertEquals("Driver Li", text(row(list, 0).itemView, R.id.txtDriverName));
        assertEquals("13900001001", text(row(list, 0).itemView, R.id.txtDriverPhone));
        row(list, 10);
        await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("没有更多数据了", ((TextView) row(list, 15).itemView).getText().toString());
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
