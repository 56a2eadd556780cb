/*
 * Tests the fleet tab against the test backend. A user in fleet 10 sees its name, captain and
 * order counts, and each entry opens its screen. A user with no fleet sees the empty state until
 * the backend assigns one and a reload picks it up. Expected counts come from the backend's own
 * order list, so they follow whatever data it is seeded with. All lookups after the tab click go
 * through the fragment's root view, because the tab bar also uses the id lytMotorcade.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeBankCardActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeGasCardActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeOrderActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.TruckManageActivity;
import com.cyrivel.muniu.logistics.fragment.main.MotorcadeFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The fleet tab: the fleet overview from Fleet/Fleet/getinfo, its entries, and a user without a fleet. */
public class FleetOverviewTest extends AppTestCase {

    private View openFleetTab() {
        MainActivity main = launch(MainActivity.class);
        // Searched from the activity, this id finds the tab bar's item, not the fragment's layout.
        main.findViewById(R.id.lytMotorcade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the fragment's root view keeps the later id lookups inside the tab.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MotorcadeFragment).findFirst().get().getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFleetWithItsOrderCountsAndOpensItsScreens() {
        login(1001);
        View fleet = openFleetTab();
        await(() -> fleet.findViewById(R.id.lytMotorcade).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fleet.findViewById(R.id.lytNoMotorcade).getVisibility());
        assertEquals("Sample Fleet", text(fleet, R.id.txtMotorcadeName));
        assertEquals("队长·Captain Zhang", text(fleet, R.id.txtMotorcadeCaptain));
        // Counts the orders of fleet 10 the way the screen should. Every order adds to the total,
        // FINISHED adds to finished, and any state other than FINISHED or CANCELLED adds to
        // unfinished. Example: FINISHED, CANCELLED and one other state give 3, 1 and 1.
        int total = 0, finished = 0, unfinished = 0;
        for (JsonElement e : backend.array("orders")) {
            if (e.getAsJsonObject().get("f_sid").getAsLong() != 10) continue;
            String state = e.getAsJsonObject().get("_state").getAsString();
            total++;
            if (state.equals("FINISHED")) finished++;
            else if (!state.equals("CANCELLED")) unfinished++;
        }
        assertEquals(String.valueOf(total), text(fleet, R.id.txtTotalOrder));
        assertEquals(String.valueOf(finished), text(fleet, R.id.txtFinishedOrder));
        assertEquals(String.valueOf(unfinished), text(fleet, R.id.txtUnfinishedOrder));

        int[] entries = {R.id.lytMotorcadeOrder, R.id.lytMotorcadeTruck, R.id.lytMotorcadeGasCard, R.id.lytMotorcadeBankCard};
        Class<?>[] screens = {MotorcadeOrderActivity.class, TruckManageActivity.class, MotorcadeGasCardActivity.class, MotorcadeBankCardActivity.class};
        // Entries and screens are paired by position.
        for (int i = 0; i < entries.length; i++) {
            fleet.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void userWithoutFleetSeesNoFleetUntilAReloadFindsOne() {
        login(1003);
        View fleet = openFleetTab();
        // Waits for the first fleet lookup to be marked done, so the empty state is checked only
        // after the answer arrived.
        await(() -> app().getSessionManager().isMotorcadeLoaded());
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.lytNoMotorcade).getVisibility());
        assertEquals(View.GONE, fleet.findViewById(R.id.lytMotorcade).getVisibility());

        fleet.findViewById(R.id.btnReload).performClick();
        String none = app().getString(R.string.you_have_no_motorcade_temporarily);
        // Reloading without a fleet must say so in a toast and keep the empty state.
        await(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.lytNoMotorcade).getVisibility());

        // Assigns fleet 10 on the backend only; the screen learns of it through the next reload.
        backend.user(1003).addProperty("f_sid", 10);
        shadowOf(Looper.getMainLooper()).idle();
        fleet.findViewById(R.id.btnReload).performClick();
        await(() -> fleet.findViewById(R.id.lytMotorcade).getVisibility() == View.VISIBLE);
        assertEquals("Sample Fleet", text(fleet, R.id.txtMotorcadeName));
        assertEquals(View.GONE, fleet.findViewById(R.id.lytNoMotorcade).getVisibility());
    }
}
