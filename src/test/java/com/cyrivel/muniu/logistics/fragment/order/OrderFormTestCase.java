package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.order.CreateOrderActivity;
import com.cyrivel.muniu.logistics.activity.user.CompanyMemberActivity;

import java.time.Duration;

/** Opens the order forms from Home and works their dialogs as a user does. */
abstract class OrderFormTestCase extends AppTestCase {
    MainActivity home;
    CreateOrderActivity screen;

    /** Logs the user in, waits for the fleet and the share-rate options, and opens Home. */
    void home(long uSid) {
        login(uSid);
        await(() -> app().getSessionManager().isMotorcadeLoaded()
                && !app().getSessionManager().getPercentConfig().getGasCardRechargePercentList().isEmpty());
        home = launch(MainActivity.class);
    }

    /** Opens the order form from the Home shortcut. */
    Fragment openForm(int shortcut, String tag) {
        home.findViewById(R.id.lytMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(shortcut).performClick();
        Intent started = nextStartedActivity();
        assertNotNull(started);
        screen = launch(CreateOrderActivity.class, started);
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String text(Fragment form, int id) {
        return ((TextView) form.getView().findViewById(id)).getText().toString();
    }

    void click(Fragment form, int id) {
        form.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the route at line and the load site at site (the unload site is the only match), as on either form. */
    void chooseRoute(Fragment form, int line, int site) {
        click(form, R.id.lytSpecialLine);
        pick(form, "mSpecialLineDialog", line);
        await(() -> !text(form, R.id.txtUnloadProductSite).isEmpty());
        click(form, R.id.lytLoadProductSite);
        pick(form, "loadSiteDialog", site);
    }

    /** Waits for the dialog shown under tag and taps its row at position. */
    void pick(Fragment form, String tag, int position) {
        await(() -> form.getChildFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) form.getChildFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        DialogFragment dialog = (DialogFragment) form.getChildFragmentManager().findFragmentByTag(tag);
        tapRow(dialog.getDialog().findViewById(R.id.recyclerViewItem), position);
    }

    /** Taps the row under id, then the member at (branch, member) of the company list, and hands the result back. */
    void chooseMember(Fragment form, int id, int branch, int member) {
        click(form, id);
        Intent request = nextStartedActivity();
        CompanyMemberActivity members = launch(CompanyMemberActivity.class, request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ExpandableListView list = members.findViewById(R.id.expandableListView);
        await(() -> list.getExpandableListAdapter().getGroupCount() > branch && list.isGroupExpanded(branch));
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(branch, member));
        list.performItemClick(null, flat, 0);
        shadowOf(screen).receiveResult(request, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
    }
}
