/*
 * Drives the welcome screen with a controllable clock. The agreement dialog appears only after a
 * two-second splash, and its buttons, its links and the stored agreement version decide what
 * starts next. Tests advance the clock, find the dialog by its tag, click its standard button ids,
 * and read the started intent or PreferencesHelper. One test recreates the screen while the dialog
 * is open. The link test compares the WebView's loaded URL with the backend's URL plus a page
 * path.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.main.WelcomeActivity;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.activity.user.WebActivity;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher: splash, agreement, the links to the agreement pages, and where it goes next.
 */
public class StartTest extends AppTestCase {

    private DialogFragment splashToAgreement(WelcomeActivity welcome) {
        // Checks that no dialog exists before the two seconds pass, then advances the clock and
        // waits for the dialog by its tag. Callers get the fragment, whose dialog they click.
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("AgreementDialog"));
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        await(() -> welcome.getSupportFragmentManager().findFragmentByTag("AgreementDialog") != null);
        return (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
    }

    @Test
    public void firstLaunchAsksForTheAgreementAndRefusingCloses() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Dialog dialog = splashToAgreement(welcome).getDialog();
        // button2 is the dialog's negative button. Refusing finishes the screen, keeps agreement
        // version 0 and starts nothing.
        dialog.findViewById(android.R.id.button2).performClick();
        await(welcome::isFinishing);
        assertEquals(0, PreferencesHelper.getAgreementVersion(app()));
        assertNull(nextStartedActivity());
    }

    @Test
    public void theAgreementRestoredWithTheScreenIsShownOnceAndStillAnswers() {
        // A controller is used so that the screen can be recreated while the dialog is open.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splashToAgreement(controller.get());
        WelcomeActivity welcome = controller.recreate().get();
        // After the recreation, the clock passes the splash again. The screen must stay open, and
        // the restored dialog, found by the same tag, still accepts the positive answer.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isFinishing());
        DialogFragment dialog = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        await(() -> PreferencesHelper.getAgreementVersion(app()) == 1);
        controller.pause().stop().destroy();
    }

    @Test
    public void agreeingStoresItStartsTheSdksAndOpensLoginThenLaterLaunchesGoStraightOn() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Agreeing stores version 1 and creates the location helper. 200 ms later the login screen
        // starts, since no user is logged in yet.
        splashToAgreement(welcome).getDialog().findViewById(android.R.id.button1).performClick();
        await(() -> PreferencesHelper.getAgreementVersion(app()) == 1);
        assertNotNull(app().getLocationHelper());
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        login(1001);
        // With the agreement stored and a user logged in, a later launch shows no dialog after the
        // splash and opens the main screen.
        WelcomeActivity again = launch(WelcomeActivity.class);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("AgreementDialog"));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenThePagesTheStandInServes() {
        // The links need the host config, which loads asynchronously.
        await(() -> app().getConfigManager().getConfig().getHost().getPrivacyPolicy() != null);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        TextView message = splashToAgreement(welcome).getDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // Offsets 94 and 101 fall inside the two links. Clicking each link opens WebActivity on
        // its matching page.
        assertEquals(app().getString(R.string.login_user_agreement), linked(text, 94));
        assertEquals(app().getString(R.string.login_privacy_policy), linked(text, 101));
        text.getSpans(94, 100, ClickableSpan.class)[0].onClick(message);
        assertPage(nextStartedActivity(), "static/agreement.html");
        text.getSpans(101, 107, ClickableSpan.class)[0].onClick(message);
        assertPage(nextStartedActivity(), "static/privacy.html");

        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.txtPolicy).performClick();
        assertPage(nextStartedActivity(), "static/privacy.html");
    }

    /** The whole text that the link at that offset covers. */
    private static String linked(Spanned text, int at) {
        ClickableSpan link = text.getSpans(at, at + 1, ClickableSpan.class)[0];
        // Returns the whole link text, even when the offset is in the middle of the link, by
        // taking the span's start and end.
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    private void assertPage(Intent intent, String page) {
        WebActivity web = launch(WebActivity.class, intent);
        // The expected URL is the backend's base URL followed by the page path.
        assertEquals(backend.url() + page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void loginScreenOpensWithItsFields() {
        LoginActivity login = launch(LoginActivity.class);
        // Each field of the login form must be shown, and the checkbox starts unchecked.
        for (int id : new int[]{R.id.editPhone, R.id.editPassword, R.id.btnLogin, R.id.checkbox, R.id.txtForgetPassword}) {
            assertTrue(login.findViewById(id).isShown());
        }
        assertFalse(((android.widget.CheckBox) login.findViewById(R.id.checkbox)).isChecked());
    }
}
