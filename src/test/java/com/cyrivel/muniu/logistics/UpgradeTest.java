/*
 * Drives the in-app upgrade from the version check to the installer. The backend is told a newer
 * version exists, an "upgradeDialog" appears, a "networkDialog" may ask about mobile data, and
 * FileDownloader fetches the package until an ACTION_VIEW install intent is started.
 * startDownloader must run before any download. offer waits for the startup version check before
 * changing the backend's answer. recordDialogs keeps every fragment created on a screen, so
 * assertInstalled can confirm that a ProgressDialog appeared even after it has been removed.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.activity.main.AboutActivity;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.cyrivel.muniu.logistics.dialog.ProgressDialog;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class UpgradeTest extends AppTestCase {
    /**
     * Static so that one binder serves every test instance in the run; see startDownloader.
     */
    private static IBinder downloadService;
    /**
     * Every fragment created on the screens passed to recordDialogs, in creation order; each test
     * instance starts with an empty list.
     */
    private final List<Fragment> shown = new ArrayList<>();

    /**
     * FileDownloader (set up when the agreement is accepted) binds its service, which runs here
     * in-process (one service for the whole run, as the library keeps its connection in static
     * state); its news reach the main thread at once rather than in timed batches.
     */
    private void startDownloader() {
        app().initSdks();
        FileDownloader.setGlobalPost2UIInterval(0);
        if (downloadService == null) {
            downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        }
        // Routes the app's bindService for that component to the in-process binder, so the
        // downloader connects without a second process.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FileDownloadService.SeparateProcessService.class), downloadService);
    }

    /** The stand-in offers 1.1.3 to the version check the app makes at start. */
    private void offer(boolean force) {
        // Waiting first means the startup check's answer has already arrived before the backend's
        // answer changes and a fresh check is made.
        await(() -> app().getConfigManager().getVersionInfo() != null);
        backend.setLatestVersion(10103, "1.1.3", force);
        app().getConfigManager().fetchVersionInfo();
    }

    private DialogFragment dialog(AppCompatActivity screen, String tag) {
        // Dialogs are added by fragment transactions that may not have run yet, so the lookup is
        // repeated until the tag is present.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, such as fragment transactions, before
        // the caller looks for their result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void recordDialogs(AppCompatActivity screen) {
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Fragments nested in child managers are not recorded, because recursive is false.
                shown.add(f);
            }
        }, false);
    }

    /** Waits for the download to end in the installer's intent and checks the file it names. */
    private void assertInstalled(AppCompatActivity screen) {
        // A one-element array lets the lambda keep the intent it found, since locals captured by a
        // lambda must be effectively final.
        Intent[] install = new Intent[1];
        // nextStartedActivity hands each started intent out once, so it is polled until the
        // installer's intent appears.
        await(() -> (install[0] = nextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded file must have the same length as the package the backend serves from
        // that path.
        assertEquals(new File("stubs/server/data/static/logistics.apk").length(), new File(install[0].getData().getPath()).length());
        assertTrue(shown.stream().anyMatch(f -> f instanceof ProgressDialog));
        // By the time the installer starts, the progress dialog has already been removed from the
        // screen.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("mDownLoadProgressDialog"));
        // A progress update that reaches the closed dialog, as from a download outliving its screen, is taken quietly.
        shown.stream().filter(f -> f instanceof ProgressDialog).forEach(f -> ((ProgressDialog) f).setProgress(100));
    }

    @Test
    public void loginOffersTheNewerVersionAndInstallsItsDownload() {
        startDownloader();
        LoginActivity login = launch(LoginActivity.class);
        recordDialogs(login);
        offer(false);
        DialogFragment upgrade = dialog(login, "upgradeDialog");
        assertEquals("1.1.3", ((TextView) upgrade.getView().findViewById(R.id.txtVersionName)).getText().toString());
        assertEquals(View.VISIBLE, upgrade.getView().findViewById(R.id.imgClose).getVisibility());
        assertTrue(upgrade.isCancelable());
        // Round-trips the version info through a Parcel, so writeToParcel and CREATOR must agree
        // on where the version code sits.
        Parcel parcel = Parcel.obtain();
        app().getConfigManager().getVersionInfo().writeToParcel(parcel, 0);
        // Rewinds to the start so that reading begins at the first field written.
        parcel.setDataPosition(0);
        assertEquals(10103, VersionInfo.CREATOR.createFromParcel(parcel).getVersionCode());

        // Not on Wi-Fi: the screen asks before it downloads.
        click(upgrade.getView().findViewById(R.id.btnUpgrade));
        // Positive accepts downloading over mobile data; no Wi-Fi network has been set in this
        // test.
        click(dialog(login, "networkDialog").getDialog().findViewById(R.id.btnPositive));
        assertInstalled(login);
        // An upgrade that is not forced leaves the screen open after the install starts.
        assertFalse(login.isFinishing());

        // A version already offered is not offered again the same day.
        LoginActivity again = launch(LoginActivity.class);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("upgradeDialog"));
    }

    @Test
    public void forcedUpgradeAtMainCannotBeDismissed() {
        startDownloader();
        login(1001);
        MainActivity main = launch(MainActivity.class);
        offer(true);
        DialogFragment upgrade = dialog(main, "upgradeDialog");
        // A forced offer can't be cancelled and shows no close icon, the reverse of the checks in
        // the login test.
        assertFalse(upgrade.isCancelable());
        assertEquals(View.GONE, upgrade.getView().findViewById(R.id.imgClose).getVisibility());
        // Offered again on every resume.
        assertTrue(app().getConfigManager().shouldPromptUpgrade());

        // Refusing mobile data for a forced upgrade closes the screen.
        click(upgrade.getView().findViewById(R.id.btnUpgrade));
        click(dialog(main, "networkDialog").getDialog().findViewById(R.id.btnNegative));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainDeletesADownloadNotSignedAsThisApp() {
        startDownloader();
        login(1001);
        MainActivity main = launch(MainActivity.class);
        offer(false);
        click(dialog(main, "upgradeDialog").getView().findViewById(R.id.btnUpgrade));
        click(dialog(main, "networkDialog").getDialog().findViewById(R.id.btnPositive));
        // On this failure a toast appears, no installer is started and no package is left in
        // external storage.
        await(() -> main.getString(R.string.downLoad_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "logistics.apk").exists());
    }

    @Test
    public void aboutChecksTheVersionWhenItOpens() {
        AboutActivity about = launch(AboutActivity.class);
        // Before any newer version is set, the screen shows the version label followed by 1.1.2.
        assertEquals(app().getString(R.string.version_number) + "1.1.2", ((TextView) about.findViewById(R.id.txtVersionName)).getText().toString());

        // On Wi-Fi the download starts at once.
        startDownloader();
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi network, which is the case where the upgrade
        // skips the network dialog.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Set before launching, so the check the screen makes as it opens already receives 1.1.3
        // and no offer call is needed.
        backend.setLatestVersion(10103, "1.1.3", false);
        about = launch(AboutActivity.class);
        recordDialogs(about);
        click(dialog(about, "upgradeDialog").getView().findViewById(R.id.btnUpgrade));
        assertNull(about.getSupportFragmentManager().findFragmentByTag("networkDialog"));
        assertInstalled(about);
    }
}
