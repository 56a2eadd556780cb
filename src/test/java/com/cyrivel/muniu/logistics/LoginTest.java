/*
 * Tests the login screen and the SMS confirmation step against the test backend, and holds the
 * tap, type and tint helpers that other tests import. It covers a wrong and then a right password,
 * the checks the screen makes before any request, and a flagged user whose login needs a code. For
 * that user a saved token with isLoggedIn still false marks the half-finished step.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.activity.user.LoginAuthActivity;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /**
     * Idles the main looper after the click, so posted work such as a toast or a started activity
     * is done before the caller checks.
     */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText still runs any TextWatcher on the field, so the screen's listeners see the text.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The button's tint shows its state: grey while the code keeps it disabled, else the theme colour. */
    static void assertTint(int color, View button) {
        // Resolves the tint for the button's current drawable state, falling back to 0 when no
        // state matches.
        assertEquals(ContextCompat.getColor(button.getContext(), color),
                button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0));
    }

    private LoginActivity fill(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        // Accepts the agreement first, so the login request is not stopped by the agreement check.
        tap(login, R.id.lytAgreement);
        type(login, R.id.editPhone, phone);
        type(login, R.id.editPassword, password);
        return login;
    }

    @Test
    public void rightPasswordOpensMainAndWrongOneShowsTheServersMessage() {
        LoginActivity login = fill("13800000001", "654321");
        tap(login, R.id.btnLogin);
        // The wrong password reaches the server and is refused: no session is kept and nothing is
        // started.
        await(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app().getSessionManager().isLoggedIn());
        assertNull(nextStartedActivity());

        type(login, R.id.editPassword, "123456");
        tap(login, R.id.btnLogin);
        await(() -> app().getSessionManager().isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(1001, app().getSessionManager().getCurrentUser().getId());
        // The phone is remembered as the last account logged in with.
        assertEquals("13800000001", PreferencesHelper.getLastLoginAccount(app()));
    }

    @Test
    public void screenChecksItsFieldsBeforeAskingTheServer() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.editPhone, "13800000001");
        type(login, R.id.editPassword, "123456");
        tap(login, R.id.btnLogin);
        // Without the agreement, login stops here before the phone or password is looked at.
        assertEquals(login.getString(R.string.agreement_notify), ShadowToast.getTextOfLatestToast());

        tap(login, R.id.checkbox);
        // A lone space is taken as no phone at all.
        type(login, R.id.editPhone, " ");
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 fail the phone format check.
        type(login, R.id.editPhone, "2380000000");
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_format_of_phone_number), ShadowToast.getTextOfLatestToast());
        // The forgot-password link makes the same phone check, since the reset screen receives
        // that phone.
        tap(login, R.id.txtForgetPassword);
        assertEquals(login.getString(R.string.error_format_of_phone_number), ShadowToast.getTextOfLatestToast());
        type(login, R.id.editPhone, "13800000001");
        type(login, R.id.editPassword, "");
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        // None of these checks reached the server, so no screen was started.
        assertNull(nextStartedActivity());
    }

    @Test
    public void flaggedUserConfirmsTheLoginWithAnSmsCode() {
        LoginActivity login = fill("13800000002", "123456");
        tap(login, R.id.btnLogin);
        // A flagged user gets a token but is not yet logged in. A non-empty token shows the first
        // step has finished.
        await(() -> !app().getSessionManager().getToken().isEmpty());
        Intent next = nextStartedActivity();
        assertEquals(LoginAuthActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(app().getSessionManager().isLoggedIn());

        LoginAuthActivity auth = launch(LoginAuthActivity.class, next);
        // The auth screen asks for its code on start; the backend keys it by the phone plus
        // "/login_verification".
        await(() -> backend.codes.containsKey("13800000002/login_verification"));
        String code = backend.codes.get("13800000002/login_verification");
        // Grey while the code field is empty; typing any code turns it to the theme colour.
        assertTint(R.color.text_secondary, auth.findViewById(R.id.btnSubmit));
        // Picks a six-digit code that cannot equal the real one.
        type(auth, R.id.editCheckCode, code.equals("000000") ? "111111" : "000000");
        assertTint(R.color.theme_color, auth.findViewById(R.id.btnSubmit));
        tap(auth, R.id.btnSubmit);
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app().getSessionManager().isLoggedIn());

        type(auth, R.id.editCheckCode, code);
        tap(auth, R.id.btnSubmit);
        await(() -> app().getSessionManager().isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(auth.isFinishing());
        // A correct code closes both the auth screen and the login screen under it.
        assertTrue(login.isFinishing());
        assertEquals(1002, app().getSessionManager().getCurrentUser().getId());
    }
}
