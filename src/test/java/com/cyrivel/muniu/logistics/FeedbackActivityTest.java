/*
 * Checks that the feedback screen is declared in the manifest and opens with its title, and that
 * submitting leaves it open.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.activity.main.FeedbackActivity;

import org.junit.Test;

public class FeedbackActivityTest extends AppTestCase {

    @Test
    public void isDeclaredAndOpens() throws Exception {
        // getActivityInfo throws NameNotFoundException for an undeclared activity, which fails the
        // test before the launch.
        app().getPackageManager().getActivityInfo(new ComponentName(app(), FeedbackActivity.class), 0);
        FeedbackActivity screen = launch(FeedbackActivity.class);
        assertEquals(app().getString(R.string.feedback), ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        // Its submit has no body: the screen stays as it is
        ((EditText) screen.findViewById(R.id.editFeedBack)).setText("Works well");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertFalse(screen.isFinishing());
    }
}
