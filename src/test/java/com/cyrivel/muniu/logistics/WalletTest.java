/*
 * Pays an order with the six-digit keypad, then opens the wallet from the main screen's mine tab.
 * It checks the balances and the bill list, which is grouped under month headers and paged by
 * scrolling to its end. Rows are BillSection items held by AdapterBill; a header carries a month
 * label and a bill carries a record with a name. names flattens a range of rows into one string
 * for comparison.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.order.PayActivity;
import com.cyrivel.muniu.logistics.activity.user.WalletActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterBill;
import com.cyrivel.muniu.logistics.bean.BillSection;

import org.junit.Test;

public class WalletTest extends AppTestCase {

    @Test
    public void showsTheBalancesAndTheBillsByMonthWithLoadMore() {
        login(1001);
        // The order's uuid and amount go in as extras; this 960.0 payment later heads the bill
        // list as -960.00.
        PayActivity pay = launch(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("uuid", "PF5003").putExtra("amount", 960.0));
        pay.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment keypad = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("mPasswordDialog");
        // Tapping the six digit cells in turn enters the whole password; nothing else is tapped
        // before waiting for the pay screen to finish.
        for (int key : new int[]{R.id.lyt_d1, R.id.lyt_d2, R.id.lyt_d3, R.id.lyt_d4, R.id.lyt_d5, R.id.lyt_d6}) keypad.getDialog().findViewById(key).performClick();
        await(pay::isFinishing);

        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lytMyWallet).performClick();
        // Tapping the wallet only starts an intent, so the test launches the wallet activity from
        // that intent.
        Intent next = nextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        WalletActivity wallet = launch(WalletActivity.class, next);
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        AdapterBill bills = (AdapterBill) list.getAdapter();
        // The balances load apart from the bills, so the wait covers both the 13 rows of the first
        // page and a non-empty total.
        await(() -> bills.getData().size() == 13 && text(wallet, R.id.txtTotal).length() > 0);
        assertEquals("99040.00", text(wallet, R.id.txtTotal));
        assertEquals("89040.00", text(wallet, R.id.txtBalanceUseable));
        assertEquals("10000.00", text(wallet, R.id.txtFreezeBalance));
        // Rows 0 to 4: a header, the payment just made, a month header, then two older bills.
        assertEquals("本月|First payment|2024年5月|Wallet top-up|First payment", names(bills, 0, 5));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the first bill under the top header, once the list has been scrolled back to
        // the top.
        TextView first = list.getChildAt(1).findViewById(R.id.txtMoney);
        assertEquals("-960.00", first.getText().toString());
        assertEquals("今天", ((TextView) list.getChildAt(1).findViewById(R.id.txtDate)).getText().toString());

        // Pages grow the list from 13 to 24 and then to 30 rows; a third load adds nothing and the
        // last child shows the no-more text.
        loadMore(list);
        await(() -> bills.getData().size() == 24);
        assertEquals("Wallet top-up|First payment", names(bills, 12, 14));
        assertEquals("Wallet top-up|2024年3月|First payment", names(bills, 20, 23));
        loadMore(list);
        await(() -> bills.getData().size() == 30);
        assertEquals("Final payment|First payment", names(bills, 23, 25));
        loadMore(list);
        assertEquals(30, bills.getData().size());
        assertEquals("没有更多数据了", ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString());
    }

    private void loadMore(RecyclerView list) {
        // Showing the last adapter position is what makes the list ask for the next page; idling
        // lets the request and the append run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Headers show their month, bills their name. */
    private static String names(AdapterBill bills, int from, int to) {
        StringBuilder s = new StringBuilder();
        // The bar goes only between entries, because the builder is still empty at the first;
        // subList excludes its end, so (0, 5) covers rows 0 to 4.
        for (BillSection row : bills.getData().subList(from, to)) s.append(s.length() == 0 ? "" : "|").append(row.isHeader ? row.header : row.t.getName());
        return s.toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
