/*
 * Drives the password and session flows end to end against the test backend: resetting a forgotten
 * password by SMS code, changing it with the old one, logging out from the Me tab, and a token
 * that the server has ended. Each test taps through real activities. It then checks both the app's
 * SessionManager and the password the backend stored, so a flow passes only if the server's state
 * changed as well. The reset helper serves both places a reset can start from. await is used
 * wherever an answer must come back from the backend.
 */
package com.cyrivel.muniu.logistics;

import static com.cyrivel.muniu.logistics.LoginTest.tap;
import static com.cyrivel.muniu.logistics.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.user.AccountSafetyActivity;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.activity.user.ModifyPasswordActivity;
import com.cyrivel.muniu.logistics.activity.user.ResetPasswordActivity;
import com.cyrivel.muniu.logistics.api.RetrofitClient;
import com.cyrivel.muniu.logistics.bean.request.BaseRequest;
import com.cyrivel.muniu.logistics.fragment.main.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {
    /**
     * A literal rather than a resource string, so the app's toast must match these words exactly.
     */
    private static final String EXPIRED = "Your session has expired. Please log in again.";

    /**
     * Reads the password as the backend stores it, so assertions see what the server accepted, not
     * what a screen showed.
     */
    private String password(long uSid) {
        return backend.user(uSid).get("_password").getAsString();
    }

    /**
     * Class name of the next activity the app asked to start, or null if there is none. Each call
     * consumes one queued intent.
     */
    private String startedScreen() {
        Intent next = nextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Sends the code, checks it and sets the new password on the reset screen the intent opens. */
    private ResetPasswordActivity reset(Intent intent, String newPassword) {
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, intent);
        // The backend files reset codes under the phone plus "/modify_password", so the key
        // depends on the phone extra the intent carries.
        String key = intent.getStringExtra("phone") + "/modify_password";
        tap(reset, R.id.btnSendCode);
        // the countdown locks the button once the app has the answer
        await(() -> backend.codes.containsKey(key) && !reset.findViewById(R.id.btnSendCode).isEnabled());
        // A wrong code comes first: the rejection toast must appear before the code the backend
        // recorded is typed and the new-password section shows.
        type(reset, R.id.editCheckCode, "0000");
        tap(reset, R.id.btnNextStep);
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.editCheckCode, backend.codes.get(key));
        tap(reset, R.id.btnNextStep);
        await(() -> reset.findViewById(R.id.lytNewPassword).getVisibility() == View.VISIBLE);
        type(reset, R.id.editNewPassword, newPassword);
        tap(reset, R.id.btnComplete);
        // The reset screen finishing marks the end of the flow. The toast and the logged-out
        // session then show that a reset also ends any session.
        await(reset::isFinishing);
        assertEquals(reset.getString(R.string.password_reset_please_login_again), ShadowToast.getTextOfLatestToast());
        assertFalse(app().getSessionManager().isLoggedIn());
        return reset;
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeFromLogin() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.editPhone, "13800000001");
        tap(login, R.id.txtForgetPassword);
        // password(1001) below relies on the seeded data tying phone 13800000001 to user 1001.
        reset(nextStartedActivity(), "abcdef");
        assertEquals("abcdef", password(1001));

        // The earlier login screen is still there, so it is reused. Its checkbox accepts the
        // agreement that login requires.
        tap(login, R.id.checkbox);
        type(login, R.id.editPassword, "abcdef");
        tap(login, R.id.btnLogin);
        await(() -> app().getSessionManager().isLoggedIn());
        assertEquals(MainActivity.class.getName(), startedScreen());
    }

    @Test
    public void resetFromChangePasswordUsesTheAccountAndEndsTheSession() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class);
        tap(modify, R.id.txtResetPassword);
        // Reset from the change-password screen closes that screen at once and hands the logged-in
        // phone to the reset screen, so the user types no phone.
        assertTrue(modify.isFinishing());
        Intent intent = nextStartedActivity();
        assertEquals("13800000001", intent.getStringExtra("phone"));
        reset(intent, "abcdef");
        assertEquals("abcdef", password(1001));
        // A reset ends the session, so the main screen launched before it must close too.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedScreen());
    }

    @Test
    public void loginPasswordIsChangedWithTheOldOne() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.lytMine);
        tap(main, R.id.lytAccountSafety);
        AccountSafetyActivity safety = launch(AccountSafetyActivity.class, nextStartedActivity());
        tap(safety, R.id.lytLoginPassword);
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class, nextStartedActivity());
        // performClick runs the listener even on a disabled button. The screen's own checks
        // therefore run, and their toasts are checked in order: no original password, a new one
        // under six characters, then a new one equal to the original.
        assertFalse(modify.findViewById(R.id.btnSubmit).isEnabled());

        tap(modify, R.id.btnSubmit);
        assertEquals(modify.getString(R.string.please_input_original_password_first), ShadowToast.getTextOfLatestToast());
        type(modify, R.id.editOriginalPassword, "123456");
        type(modify, R.id.editNewPassword, "abcde");
        tap(modify, R.id.btnSubmit);
        assertEquals(modify.getString(R.string.password_length_cant_less_than_six), ShadowToast.getTextOfLatestToast());
        type(modify, R.id.editNewPassword, "123456");
        tap(modify, R.id.btnSubmit);
        assertEquals(modify.getString(R.string.new_password_is_the_same_with_original_password), ShadowToast.getTextOfLatestToast());

        // A wrong original password is sent to the server and rejected. The session and the stored
        // password must stay as they were.
        type(modify, R.id.editOriginalPassword, "654321");
        type(modify, R.id.editNewPassword, "abcdef");
        tap(modify, R.id.btnSubmit);
        await(() -> "The current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app().getSessionManager().isLoggedIn());
        assertEquals("123456", password(1001));

        type(modify, R.id.editOriginalPassword, "123456");
        tap(modify, R.id.btnSubmit);
        await(() -> !app().getSessionManager().isLoggedIn());
        assertEquals(modify.getString(R.string.password_modified_please_login_again), ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", password(1001));
        // A successful change closes every screen of the session and starts the login screen.
        assertTrue(modify.isFinishing() && safety.isFinishing() && main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedScreen());
    }

    @Test
    public void exitPromptsConfirmLogsOutAndEveryScreenCloses() {
        login(1001);
        String token = app().getSessionManager().getToken();
        MainActivity main = launch(MainActivity.class);
        AccountSafetyActivity safety = launch(AccountSafetyActivity.class);
        tap(main, R.id.lytMine);
        // The Me fragment is looked up by type because the exit dialog lives in its child fragment
        // manager.
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        tap(main, R.id.btnExit);
        DialogFragment prompt = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("mExitDialog");
        // Cancelling comes first: both the session and the main screen must survive it.
        prompt.getDialog().findViewById(R.id.btnNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app().getSessionManager().isLoggedIn());
        assertFalse(main.isFinishing());

        tap(main, R.id.btnExit);
        // The second exit is answered through the same dialog fragment found above, so the Me tab
        // is expected to reuse it.
        prompt.getDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app().getSessionManager().isLoggedIn());
        assertEquals(main.getString(R.string.current_account_exited), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing() && safety.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedScreen());
        // Sending the old token again shows that logout also ended it on the server: the user-info
        // call must report a login timeout.
        BaseRequest<Object> probe = app().newEmptyRequest();
        probe.setToken(token);
        await(() -> RetrofitClient.getLogisticsService().getUserInfo(probe).blockingFirst().isLoginTimeOut());
    }

    @Test
    public void loginTimeoutShowsItsMessageEndsTheSessionAndReturnsToLogin() {
        // A screen's request
        login(1001);
        AccountSafetyActivity safety = launch(AccountSafetyActivity.class);
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class);
        // Ends the user's tokens on the backend only, so the app believes it is logged in until
        // its next request is answered.
        backend.endTokens(1001);
        type(modify, R.id.editOriginalPassword, "123456");
        type(modify, R.id.editNewPassword, "abcdef");
        tap(modify, R.id.btnSubmit);
        await(() -> !app().getSessionManager().isLoggedIn());
        assertEquals(EXPIRED, ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing() && safety.isFinishing());
        // The expired token made the server refuse the change, so the stored password stays
        // unchanged.
        assertEquals("123456", password(1001));

        // A tab's request: the home tab asks for the latest notice when it shows
        login(1001);
        // The new token is ended before MainActivity starts, so the home tab's first request meets
        // the expiry.
        backend.endTokens(1001);
        // Clears the toast from the first half, so the check below can only pass on a new one.
        ShadowToast.reset();
        MainActivity main = launch(MainActivity.class);
        await(() -> !app().getSessionManager().isLoggedIn());
        assertEquals(EXPIRED, ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedScreen());
    }
}
