/*
 * Checks that the personal info screen finishes when nobody is logged in, that both the home
 * header and the Me tab start it, and that after login it shows the user's and company's data and
 * opens the portrait full size.
 */
package com.cyrivel.muniu.logistics.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.ImageActivity;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;

import org.junit.Test;

public class PersonalInfoActivityTest extends AppTestCase {

    @Test
    public void showsUserAndCompanyFromHomeAndMe() {
        // Launched before login, the screen finishes itself at once.
        assertTrue(launch(PersonalInfoActivity.class).isFinishing());
        login(1001);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytUserInfo).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // performClick returns true when a click listener ran, so await retries the tab click
        // until the Me page has a personal info row.
        await(() -> main.findViewById(R.id.lytMine).performClick() && main.findViewById(R.id.lytPersonalInfo) != null);
        // Peeking leaves the started intent queued, so nextStartedActivity can still take it.
        await(() -> main.findViewById(R.id.lytPersonalInfo).performClick() && shadowOf(app()).peekNextStartedActivity() != null);
        Intent started = nextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), started.getComponent().getClassName());

        PersonalInfoActivity screen = launch(PersonalInfoActivity.class, started);
        // A filled company name marks that the company data has loaded.
        await(() -> screen.txtCompanyName.getText().length() > 0);
        assertEquals("Captain Zhang", screen.txtName.getText().toString());
        assertEquals("13800000001", screen.txtPhone.getText().toString());
        assertEquals("Sample Logistics", screen.txtCompanyName.getText().toString());
        assertEquals("Shanghai Shanghai 88 Century Avenue, Pudong", screen.txtArea.getText().toString());
        assertEquals("021-55550100", screen.txtFixedTelephone.getText().toString());
        assertEquals("Zhou Min 13900000001", screen.txtContactPerson.getText().toString());

        screen.imgPortrait.performClick();
        Intent large = nextStartedActivity();
        // The full-size screen gets the backend's img/ path plus the user's image name and shows
        // the user's name as its title.
        assertEquals(backend.url() + "img/portrait_1001.png", large.getStringExtra("url"));
        ImageActivity image = launch(ImageActivity.class, large);
        assertEquals("Captain Zhang", ((android.widget.TextView) image.findViewById(R.id.txtTitle)).getText().toString());
    }
}
