/*
 * Splash screen that waits two seconds, then either asks for acceptance of the user agreement or
 * moves on. It goes to the main screen when an account is logged in, and to login otherwise.
 * Accepting initializes the application's SDKs, stores the accepted version and navigates after a
 * short delay, while declining closes the screen. Both timers go through bindToLifecycle from the
 * base activity, and a timer error is logged and closes the screen.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Intent;
import android.os.Bundle;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.activity.user.WebActivity;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.dialog.AgreementDialog;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class WelcomeActivity extends BaseActivity {

	private void navigateNext() {
		// finish after startActivity removes the splash from the back stack, so Back from the next
		// screen does not return here.
		Intent intent = accountManager.isLoggedIn() ?
				new Intent(WelcomeActivity.this, MainActivity.class) :
				new Intent(WelcomeActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	// The agreement is shown until its current version (1) has been accepted
	private boolean shouldShowAgreement() {
		return PreferencesHelper.getAgreementVersion(this) < 1;
	}

	private void showAgreementDialog() {
		// Reuses a dialog already added under this tag, e.g. one restored with the screen, so only
		// one copy is shown. The listener is set on whichever instance is used.
		AgreementDialog dialog = (AgreementDialog) fragmentManager.findFragmentByTag("AgreementDialog");
		if (dialog == null) {
			dialog = new AgreementDialog();
		}

		dialog.setListener(new AgreementDialog.AgreementListener() {
			@Override
			public void onAgreementClick() {
				// A null URL means the config has no link yet, so the config is refreshed and
				// nothing opens on this tap.
				String agreementUrl = dataManager.getConfig().getHost().getDriverProtocol();
				if (agreementUrl == null) {
					dataManager.refreshConfig();
				} else {
					WebActivity.start(WelcomeActivity.this, agreementUrl);
				}
			}

			@Override
			public void onNotAgree() {
				finish();
			}

			@Override
			public void onPrivacyClick() {
				String privacyPolicy = dataManager.getConfig().getHost().getPrivacyPolicy();
				if (privacyPolicy == null) {
					dataManager.refreshConfig();
				} else {
					WebActivity.start(WelcomeActivity.this, privacyPolicy);
				}
			}

			@Override
			public void onAgree() {
				// SDK setup runs only after consent, and saving version 1 makes
				// shouldShowAgreement return false on later launches.
				application.initSdks();
				PreferencesHelper.setAgreementVersion(WelcomeActivity.this, 1);

				Observable.timer(200, TimeUnit.MILLISECONDS)
						.compose(bindToLifecycle())
						.subscribe(aLong -> navigateNext());
			}
		});

		// A reused instance that is already attached only needed the new listener, so show is
		// skipped for it.
		if (!dialog.isAdded()) {
			dialog.show(fragmentManager, "AgreementDialog");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		StatusBarUtil.setTransparent(this);

		Observable.timer(2, TimeUnit.SECONDS)
				.compose(bindToLifecycle())
				.subscribe(aLong -> {
					if (shouldShowAgreement()) {
						showAgreementDialog();
					} else {
						navigateNext();
					}
				}, throwable -> {
					Timber.e(throwable);
					finish();
				});

	}

	@Override
	protected void onLogout() {
	}
}
