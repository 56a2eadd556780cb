/*
 * Drives the message screen through Robolectric: helpers find each tab's list by its fragment tag,
 * read the adapter's rows, and make taps and pulls from raw touch events. After each gesture the
 * main looper is idled so that posted work runs before the next check. Each test logs in as a
 * seeded user, then polls with await until the list's data changes, because loads finish
 * asynchronously. Header checks compare "position label" strings built from the adapter data, and
 * the expected labels come from month(), which depends on the current clock.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.main.MessageActivity;
import com.cyrivel.muniu.logistics.activity.main.MessageDetailActivity;
import com.cyrivel.muniu.logistics.bean.SystemMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal messages and system notices: paged lists with month headers, load more, pull to refresh,
 * the empty state, a failed load, and reading one message. The seed holds 25 of each for user 1001's
 * company, newest first: 8 of December 2025, 9 of November, 8 of October (pages of 10).
 */
public class MessagesTest extends AppTestCase {

    /**
     * Looks the fragment up by the tag the screen gave it, so the call throws NullPointerException
     * if that tab's fragment has not been created yet; the last test switches tabs and idles first
     * so that the personal fragment exists.
     */
    private RecyclerView list(MessageActivity screen, String tag) {
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private List<SectionEntity<SystemMessage>> rows(RecyclerView list) {
        // The raw BaseQuickAdapter cast drops the generic type, hence the unchecked warning. The
        // data is read again on each call, so a caller polling in await sees each new page.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** Positions and texts of the month header rows. */
    private List<String> headers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each entry is the row index and the header text joined by a space. For the first
        // personal page this gives "0 " plus December's label and "9 " plus November's, since the
        // eight December messages fill positions 1 to 8.
        for (int i = 0; i < rows(list).size(); i++) if (rows(list).get(i).isHeader) out.add(i + " " + rows(list).get(i).header);
        return out;
    }

    /** The label of a month of 2025 (1-12) relative to today, the response's timestamp. */
    private static String month(int m) {
        // Expected labels follow the real clock. Outside 2025 every month gets the year prefix, so
        // month(12) is "2025年12月" in 2026. Within 2025 the current month gets "本月" and any other
        // month gets just its number.
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) != 2025) return "2025年" + m + "月";
        return now.get(Calendar.MONTH) + 1 == m ? "本月" : m + "月";
    }

    private void touch(View view, long time, int action, float x, float y) {
        // Down time and event time are equal and metaState is 0. The event goes through the view's
        // normal dispatch, so the list or refresh layout handles it as it would a finger.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private void tap(RecyclerView list, int position) {
        // Idling first lets pending layout finish. findViewHolderForAdapterPosition returns null
        // for a position that is not laid out, and the next line would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The tap hits the row's center in the list's coordinates, so the list's touch handling
        // resolves it to that row.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        touch(list, t + 50, MotionEvent.ACTION_UP, x, y);
        // Idling again runs the click work posted by the up event, so a started activity can be
        // checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags the list down from its top, as a pull to refresh. The spinner then shows; its animation
     * (which asks for the refresh when it ends) is not run here, so its listener is called instead.
     */
    private void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        touch(swipe, t, MotionEvent.ACTION_DOWN, x, 20);
        // Twenty move steps, from y=40 to y=800, make a long downward drag, so that the release
        // leaves the spinner refreshing as the next line asserts.
        for (int y = 40; y <= 800; y += 40) touch(swipe, t + y, MotionEvent.ACTION_MOVE, x, y);
        touch(swipe, t + 900, MotionEvent.ACTION_UP, x, 800);
        assertTrue(swipe.isRefreshing());
        // Reflection reaches the private mListener field of the support library class; if that
        // field did not exist, this would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void personalMessagesPageByMonthLoadMoreAndRefresh() throws Exception {
        login(1001);
        MessageActivity screen = launch(MessageActivity.class);
        // The personal tab is the default, and it is the only fragment until the other tab is
        // chosen.
        assertTrue(((RadioButton) screen.findViewById(R.id.rbtnPersonalMsg)).isChecked());
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        RecyclerView list = list(screen, "personal");
        // The refresh layout is the list's direct parent, which this cast relies on.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        await(() -> rows(list).size() > 0);
        assertFalse(swipe.isRefreshing());
        assertEquals(Arrays.asList("0 " + month(12), "9 " + month(11)), headers(list));
        // The first page's 10 messages (8 of December, 2 of November) plus two headers make 12
        // rows.
        assertEquals(12, rows(list).size());

        // Reaching the end asks for the next page; a page going on with the last month adds no header.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Page two brings the other 7 November messages and 3 of October, plus one October header:
        // 12 + 11 = 23 rows.
        await(() -> rows(list).size() == 23);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Page three holds the last 5 October messages and no new header, giving 28 rows. The
        // October header sits at 19, after 1 + 8 + 1 + 9 rows.
        await(() -> rows(list).size() == 28);
        assertEquals(Arrays.asList("0 " + month(12), "9 " + month(11), "19 " + month(10)), headers(list));
        long id = 101;
        // Messages arrive in id order from 101, so 25 message rows leave id at 126. This shows
        // that no page was repeated or skipped.
        for (SectionEntity<SystemMessage> row : rows(list)) if (!row.isHeader) assertEquals(id++, row.t.getId());
        assertEquals(126, id);

        // Back at the top, the list cannot scroll up, so the refresh layout takes the drag. The
        // refresh reloads from the first page, and the list drops back to 12 rows.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(swipe);
        await(() -> rows(list).size() == 12 && !swipe.isRefreshing());
    }

    @Test
    public void messagesWithoutATimeListUnderAnEmptyMonth() {
        // Removing create_time from every seeded message leaves the screen no month to group by.
        backend.array("messages").forEach(m -> m.getAsJsonObject().remove("create_time"));
        login(1001);
        RecyclerView list = list(launch(MessageActivity.class), "personal");
        await(() -> rows(list).size() == 11);
        // The first page's ten messages all fall under one header at position 0, with nothing
        // after the position, which gives 11 rows.
        assertEquals(Arrays.asList("0 "), headers(list));
    }

    @Test
    public void noMessagesShowTheEmptyStateAndAnExpiredSessionEndsIt() throws Exception {
        login(1003);
        MessageActivity screen = launch(MessageActivity.class);
        RecyclerView list = list(screen, "personal");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        await(() -> !swipe.isRefreshing());
        // User 1003's load returns no rows, and the spinner stops anyway.
        assertTrue(rows(list).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's empty view is the list's first child, a group whose first child carries
        // the no-data text. Idling first lets that view be laid out.
        assertEquals(screen.getString(R.string.no_data), ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        // Once the user's tokens are ended, the next request fails as an expired session. The app
        // answers by logging out, stopping the spinner, showing a toast and finishing the screen.
        backend.endTokens(1003);
        pull(swipe);
        await(() -> !app().getSessionManager().isLoggedIn());
        assertFalse(swipe.isRefreshing());
        assertEquals("Your session has expired. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeNoticeBarOpensSystemNoticesAndATapReadsOne() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        View bar = main.findViewById(R.id.lytMessage);
        // The notice bar stays hidden until the home screen's load finishes.
        await(() -> bar.getVisibility() == View.VISIBLE);
        bar.performClick();
        // The intent started by the click is launched, and the screen opens on the system tab.
        MessageActivity screen = launch(MessageActivity.class, nextStartedActivity());
        assertTrue(((RadioButton) screen.findViewById(R.id.rbtnSystemMsg)).isChecked());
        RecyclerView notices = list(screen, "system");
        await(() -> rows(notices).size() > 0);
        // System notices are grouped by month like messages, so the same two headers start the
        // list.
        assertEquals(Arrays.asList("0 " + month(12), "9 " + month(11)), headers(notices));
        notices.scrollToPosition(notices.getAdapter().getItemCount() - 1);
        await(() -> rows(notices).size() == 23);
        notices.scrollToPosition(0);

        // Position 0 is the December header, and tapping it starts nothing.
        tap(notices, 0);
        assertNull(nextStartedActivity());
        // Position 1 is the newest notice, which opens the detail screen with its title, date and
        // body.
        tap(notices, 1);
        MessageDetailActivity notice = launch(MessageDetailActivity.class, nextStartedActivity());
        assertEquals(screen.getString(R.string.system_message), text(notice.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Service maintenance", text(notice.getWindow().getDecorView(), R.id.txtMsgTitle));
        assertEquals("2025-12-28", text(notice.getWindow().getDecorView(), R.id.txtDate));
        assertTrue(text(notice.getWindow().getDecorView(), R.id.txtContent).startsWith("The service will be under maintenance"));

        // Choosing the personal tab creates its fragment. Idling lets that transaction commit, so
        // that list() can find the fragment by its tag.
        screen.findViewById(R.id.rbtnPersonalMsg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView messages = list(screen, "personal");
        await(() -> rows(messages).size() > 0);
        tap(messages, 1);
        MessageDetailActivity message = launch(MessageDetailActivity.class, nextStartedActivity());
        // The detail screen's title depends on whether the message came from the system list or
        // the personal list.
        assertEquals(screen.getString(R.string.message_detail), text(message.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Order paid", text(message.getWindow().getDecorView(), R.id.txtMsgTitle));
    }
}
