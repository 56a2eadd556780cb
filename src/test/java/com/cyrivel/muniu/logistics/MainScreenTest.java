/*
 * Tests the main screen after login: switching its four bottom tabs, the order tab's four status
 * lists, and pressing back twice to leave. It also covers the Home tab's banner, user details,
 * newest notice and shortcuts, and the Me tab following a user refresh and logging out after a
 * confirmed prompt. Each test sets main before the helpers that read it. Opened screens are
 * checked through the intents the app tries to start, which nextStartedActivity consumes one at a
 * time.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.activity.main.AboutActivity;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.main.MessageActivity;
import com.cyrivel.muniu.logistics.activity.order.CreateOrderActivity;
import com.cyrivel.muniu.logistics.activity.user.AccountSafetyActivity;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.activity.user.PersonalInfoActivity;
import com.cyrivel.muniu.logistics.activity.user.WalletActivity;
import com.cyrivel.muniu.logistics.fragment.main.MainFragment;
import com.cyrivel.muniu.logistics.fragment.main.MineFragment;
import com.cyrivel.muniu.logistics.fragment.main.MotorcadeFragment;
import com.cyrivel.muniu.logistics.fragment.order.MyOrderFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its four tabs, leaving it, the Home tab and the Me tab. */
public class MainScreenTest extends AppTestCase {
    /**
     * Set by each test right after launch; fragment, tab and back read it, so they must not run
     * before.
     */
    private MainActivity main;

    /**
     * First fragment of the given type in the activity's fragment manager, or null when that tab
     * has not been created.
     */
    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Null for a tab whose fragment does not exist yet; the switching test skips such tabs.
     */
    private View tab(Class<? extends Fragment> type) {
        Fragment f = fragment(type);
        return f == null ? null : f.getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks each view and checks the screen it starts; pairs of view id and activity. */
    private void opens(View root, Object... pairs) {
        // pairs must hold an id at each even position and its activity class right after it.
        for (int i = 0; i < pairs.length; i += 2) {
            root.findViewById((Integer) pairs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(((Class<?>) pairs[i + 1]).getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    private void back() {
        // Sends only the key-down event, so the test relies on the activity acting on that alone.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void switchesTheFourTabsAndTheOrderTabHoldsFourStatusLists() {
        login(1001);
        main = launch(MainActivity.class);
        // The fleet tab's own layout reuses the id lytMotorcade, so the tab bar is looked up first.
        View[] tabs = {main.findViewById(R.id.lytMain), main.findViewById(R.id.lytMyOrder), main.findViewById(R.id.lytMotorcade), main.findViewById(R.id.lytMine)};
        Class<?>[] screens = {MainFragment.class, MyOrderFragment.class, MotorcadeFragment.class, MineFragment.class};
        // Visits tabs 1, 2, 3, 0 and then 0 again; the repeat checks that clicking the current tab
        // keeps it selected and shown.
        for (int i : new int[]{1, 2, 3, 0, 0}) {
            tabs[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < 4; j++) {
                View shown = tab(screens[j].asSubclass(Fragment.class));
                // Only the clicked tab is selected, and an existing fragment is shown only when it
                // belongs to the clicked tab. The message carries both indices to help read a
                // failure.
                assertEquals(i == j, tabs[j].isSelected());
                if (shown != null) assertEquals(i + " " + j, i == j, shown.isShown());
            }
        }

        View orders = tab(MyOrderFragment.class);
        TabLayout statuses = orders.findViewById(R.id.tabLayout);
        String[] titles = {main.getString(R.string.all), main.getString(R.string.finished), main.getString(R.string.pend_pay_first_money), main.getString(R.string.pend_pay_end_money)};
        String[] types = {"all", "finish", "pay_first", "pay_finish"};
        assertEquals(4, statuses.getTabCount());
        for (int k = 0; k < 4; k++) {
            assertEquals(titles[k], statuses.getTabAt(k).getText().toString());
            // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id, a colon
            // and the position, so each status list is found by tag.
            Fragment list = fragment(MyOrderFragment.class).getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + k);
            assertEquals(types[k], list.getArguments().getString("order_type"));
        }
        statuses.getTabAt(2).select();
        // Selecting a status tab moves the pager to the same page.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesOnceDoesNot() {
        login(1001);
        main = launch(MainActivity.class);
        back();
        assertEquals(main.getString(R.string.press_again_to_exist), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2000 ms the first press has expired, so the next press only shows the hint again,
        // and the third, pressed at once, leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        back();
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsBannerUserNewestNoticeAndOpensShortcuts() {
        login(1001);
        main = launch(MainActivity.class);
        View home = tab(MainFragment.class);
        // The banner widget's first child is taken as its pager.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        int pages = backend.object("config").getAsJsonArray("index_img_list").size();
        // Waits until the backend's pages are bound and the first image has a drawable.
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == pages && banner.getChildCount() > 0
                && ((ImageView) banner.getChildAt(0).findViewById(R.id.imgAD)).getDrawable() != null);
        assertEquals("Captain Zhang", text(home, R.id.txtName));
        assertEquals("13800000001", text(home, R.id.txtPhone));
        // The notice row shows only once the newest notice has arrived.
        await(() -> home.findViewById(R.id.lytMessage).getVisibility() == View.VISIBLE);
        assertEquals("Service maintenance", text(home, R.id.txtMessage));

        opens(home, R.id.lytMyWallet, WalletActivity.class, R.id.lytAccountSafety, AccountSafetyActivity.class,
                R.id.lytAbout, AboutActivity.class, R.id.lytUserInfo, PersonalInfoActivity.class);
        // Each shortcut pairs an id with the value its intent must carry: type 2 for the message
        // list, mode 1 for lytOrderByMotorcade and mode 2 for lytOrderByDriver.
        int[][] shortcuts = {{R.id.lytMessage, 2}, {R.id.lytOrderByMotorcade, 1}, {R.id.lytOrderByDriver, 2}};
        Class<?>[] targets = {MessageActivity.class, CreateOrderActivity.class, CreateOrderActivity.class};
        for (int k = 0; k < 3; k++) {
            home.findViewById(shortcuts[k][0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStartedActivity();
            assertEquals(targets[k].getName(), next.getComponent().getClassName());
            // The message shortcut reads the key type, the order shortcuts read mode, and 0 would
            // mean the extra is missing.
            assertEquals(shortcuts[k][1], next.getIntExtra(k == 0 ? "type" : "mode", 0));
        }
    }

    @Test
    public void meTabShowsAndFollowsTheUserOpensEntriesAndLogsOutOnConfirm() {
        login(1001);
        main = launch(MainActivity.class);
        main.findViewById(R.id.lytMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View me = tab(MineFragment.class);
        assertEquals("Captain Zhang", text(me, R.id.txtName));
        assertEquals("13800000001", text(me, R.id.txtPhone));
        // Renames the user on the backend, then refreshUser fetches the change; the Me tab must
        // update without being reopened.
        backend.user(1001).addProperty("u_name", "Captain Li");
        app().getSessionManager().refreshUser();
        await(() -> text(me, R.id.txtName).equals("Captain Li"));

        opens(me, R.id.lytPersonalInfo, PersonalInfoActivity.class, R.id.lytMyWallet, WalletActivity.class,
                R.id.lytAccountSafety, AccountSafetyActivity.class, R.id.lytAbout, AboutActivity.class);
        me.findViewById(R.id.lytMyMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent messages = nextStartedActivity();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // Unlike the Home shortcut, the Me tab's message entry passes no type extra.
        assertFalse(messages.hasExtra("type"));

        // Cancels once and then confirms; the session survives only the cancel.
        for (int button : new int[]{R.id.btnNegative, R.id.btnPositive}) {
            me.findViewById(R.id.btnExit).performClick();
            fragment(MineFragment.class).exit(); // a second tap before the dialog's add has run
            shadowOf(Looper.getMainLooper()).idle();
            // The tag lookup expects one dialog under "mExitDialog", even after the double exit
            // call.
            DialogFragment prompt = (DialogFragment) fragment(MineFragment.class).getChildFragmentManager().findFragmentByTag("mExitDialog");
            prompt.getDialog().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(button == R.id.btnNegative, app().getSessionManager().isLoggedIn());
        }
        // Confirming shows the exit toast, closes the main screen and starts login.
        assertEquals(main.getString(R.string.current_account_exited), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
