/*
 * Exercises the city picker. Its list starts with a located-city row, a recent-choices row and an
 * all-areas row, followed by cities under letter headers, and a side bar of letters jumps through
 * them. The located city comes from the system property muniu.location.city, which open sets
 * before each launch and forgetLocation clears after each test. A choice finishes the screen with
 * result code 27 and the chosen Area as the "area" extra, while reset returns no area.
 */
package com.cyrivel.muniu.logistics.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterArea;
import com.cyrivel.muniu.logistics.bean.Area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class AreaActivityTest extends AppTestCase {

    @After
    public void forgetLocation() {
        // System properties are JVM-wide, so a city set here would otherwise reach later tests.
        System.clearProperty("muniu.location.city");
    }

    @Test
    public void listsCitiesUnderLettersWithLocationAndReturnsTheChoice() {
        AreaActivity screen = open("Shanghai");
        assertEquals("Choose", screen.txtTitle.getText().toString());
        assertEquals("Shanghai", text(screen, 0, R.id.txtName));
        assertEquals(View.INVISIBLE, row(screen, 1).findViewById(R.id.txtRecent1).getVisibility());
        assertEquals(app().getString(R.string.area_all), text(screen, 2, R.id.txtName));
        // Rows 3 to 6 hold the four cities in alphabetical order.
        assertEquals(Arrays.asList("Beijing", "Guangzhou", "Shanghai", "Shenzhen"), cities(screen));
        AdapterArea adapter = (AdapterArea) screen.recyclerViewArea.getAdapter();
        // -1 on the three fixed rows means no header; each city carries its initial's char code,
        // so both S cities share one header.
        assertEquals(Arrays.asList(-1L, -1L, -1L, (long) 'B', (long) 'G', (long) 'S', (long) 'S'), headers(adapter));

        // Position 4 is Guangzhou, whose code is 440100.
        row(screen, 4).performClick();
        assertChosen(screen, "440100");

        // The current city chooses the city of that name; the recent row shows it next time
        screen = open("Shanghai");
        assertEquals("Guangzhou", text(screen, 1, R.id.txtRecent1));
        row(screen, 0).findViewById(R.id.txtName).performClick();
        assertChosen(screen, "310100");
    }

    @Test
    public void recentAreasKeepTheLastThreeNewestFirst() {
        // Positions 3 to 6 choose Beijing, Guangzhou, Shanghai and Shenzhen in turn, each on a new
        // screen; only the last three are kept, newest first.
        for (int position : new int[]{3, 4, 5, 6}) {
            AreaActivity screen = open("Shanghai");
            row(screen, position).performClick();
        }
        AreaActivity screen = open("Shanghai");
        assertEquals(Arrays.asList("Shenzhen", "Shanghai", "Guangzhou"), recents(screen));
        // Choosing the third recent city, Guangzhou, moves it to the front of the row.
        row(screen, 1).findViewById(R.id.txtRecent3).performClick();
        assertChosen(screen, "440100");
        assertEquals(Arrays.asList("Guangzhou", "Shenzhen", "Shanghai"), recents(open("Shanghai")));
    }

    @Test
    public void failedLocationRetriesAndResetReturnsNoArea() {
        // Without the property the location fails and the first row shows the failure text.
        AreaActivity screen = open(null);
        assertEquals(app().getString(R.string.area_location_failed), text(screen, 0, R.id.txtName));
        System.setProperty("muniu.location.city", "Beijing");
        // Tapping that row locates again and now reads the property just set.
        row(screen, 0).findViewById(R.id.txtName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Beijing", text(screen, 0, R.id.txtName));

        screen.findViewById(R.id.txtReset).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(27, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent().getParcelableExtra("area"));
    }

    @Test
    @Config(qualifiers = "w360dp-h240dp")
    public void sideIndexScrollsToTheLettersFirstCity() {
        AreaActivity screen = open("Shanghai");
        LinearLayoutManager layout = (LinearLayoutManager) screen.recyclerViewArea.getLayoutManager();
        touch(screen.sideBar, "G");
        // G's first city is at 4; Z has no city and leaves the list where it was; B's is at 3.
        assertEquals(4, layout.findFirstVisibleItemPosition());
        touch(screen.sideBar, "Z");
        assertEquals(4, layout.findFirstVisibleItemPosition());
        touch(screen.sideBar, "B");
        assertEquals(3, layout.findFirstVisibleItemPosition());
    }

    /** Starts the screen as a caller would, once the city table is loaded and the agreement accepted. */
    private AreaActivity open(String city) {
        if (city == null) System.clearProperty("muniu.location.city");
        else System.setProperty("muniu.location.city", city);
        app().initSdks();
        // Cities under 440000 only appear once the area table has loaded.
        await(() -> !app().getConfigManager().getAreas("440000").blockingFirst().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        AreaActivity screen = launch(AreaActivity.class, new Intent(app(), AreaActivity.class).putExtra("title", "Choose"));
        // The sorting runs on the computation scheduler, which is the test clock
        await(() -> {
            // Actions on the test clock run only when triggered, so each poll advances it until
            // the sorted list has its seven rows.
            clock.triggerActions();
            return screen.recyclerViewArea.getAdapter().getItemCount() == 7;
        });
        return screen;
    }

    private static View row(AreaActivity screen, int position) {
        screen.recyclerViewArea.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition finds only rows that are laid out; the scroll and the
        // idle before it lay out this one.
        return screen.recyclerViewArea.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(AreaActivity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    private static List<String> cities(AreaActivity screen) {
        List<String> names = new ArrayList<>();
        for (int i = 3; i < 7; i++) names.add(text(screen, i, R.id.txtName));
        return names;
    }

    private static List<String> recents(AreaActivity screen) {
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.txtRecent1, R.id.txtRecent2, R.id.txtRecent3}) names.add(text(screen, 1, id));
        return names;
    }

    private static List<Long> headers(AdapterArea adapter) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(adapter.getHeaderId(i));
        return ids;
    }

    private static void assertChosen(AreaActivity screen, String code) {
        assertTrue(screen.isFinishing());
        assertEquals(27, shadowOf(screen).getResultCode());
        assertEquals(code, ((Area) shadowOf(screen).getResultIntent().getParcelableExtra("area")).getCode());
    }

    private static void touch(View sideBar, String letter) {
        // The side bar is taken as 27 equal slots, A to Z then #, and y is the middle of the slot:
        // "G" is index 6, so y = 6.5 × height / 27.
        int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter);
        float y = (index + 0.5f) * sideBar.getHeight() / 27;
        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A zero height would put every letter at y = 0, so the measured bar is checked after the
        // touch.
        assertFalse(sideBar.getHeight() == 0);
    }
}
