/*
 * Home screen with four tabs: main, my orders, motorcade and mine. Each tab is a fragment that is
 * added the first time it is shown and afterwards only hidden and shown again. Taps go through
 * switchFragment to showFragment, which keeps currentIndex and the selected tab view in step. On
 * each resume and each VersionEvent it asks the data manager whether to offer an upgrade.
 * Accepting downloads the APK with FileDownloader, at once on Wi-Fi or after a warning dialog
 * otherwise. The downloaded file is checked against the installed app's package name and
 * signatures and then handed to the system installer.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.user.LoginActivity;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.cyrivel.muniu.logistics.event.VersionEvent;
import com.cyrivel.muniu.logistics.fragment.main.MainFragment;
import com.cyrivel.muniu.logistics.fragment.main.MineFragment;
import com.cyrivel.muniu.logistics.fragment.main.MotorcadeFragment;
import com.cyrivel.muniu.logistics.fragment.order.MyOrderFragment;
import com.cyrivel.muniu.logistics.dialog.ProgressDialog;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog.UpgradeDialog;
import com.cyrivel.muniu.logistics.util.NetworkUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.lytMain)
    LinearLayout lytMain;

    @BindView(R.id.lytMotorcade)
    LinearLayout lytMotorcade;

    @BindView(R.id.lytMyOrder)
    LinearLayout lytMyOrder;

    @BindView(R.id.lytMine)
    LinearLayout lytMine;

    /**
     * Index into fragments and tabViews of the visible tab. It is -1 until the first showFragment
     * call, so that call neither returns early nor tries to hide a previous tab.
     */
    private int currentIndex;

    private List<Fragment> fragments;

    private List<View> tabViews;

    /**
     * True during the two-second window after the first back press; exitResetRunnable sets it back
     * to false.
     */
    private boolean isExiting;

    private Handler handler;

    /**
     * Created on the first pending callback and reused for later downloads.
     */
    private ProgressDialog progressDialog;

    /**
     * Listener callbacks drive the progress dialog, and completion leads into the signature check
     * and install.
     */
    private void downloadApk() {
        final VersionInfo versionInfo = dataManager.getVersionInfo();
        // The file goes to the root of external storage under the APK name from VersionInfo, for
        // example a.apk ends up as <external root>/a.apk.
        final String apkPath = Environment.getExternalStorageDirectory() + "/" + versionInfo.getApkName();
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(versionInfo.getDownloadUrl());
        downloadTask.setPath(apkPath);
        downloadTask.setListener(new FileDownloadListener() {
              @Override
              protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

              }

              @Override
              protected void error(BaseDownloadTask task, Throwable e) {
                  // Null-checked because the dialog is only created in pending.
                  if (progressDialog != null) progressDialog.dismissAllowingStateLoss();
                  showToastRes(R.string.downLoad_fail);
              }

              @Override
              protected void warn(BaseDownloadTask task) {

              }

              @Override
              protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                  // The dialog is only created here, which is why the other callbacks check it for
                  // null.
                  if (progressDialog == null) progressDialog = new ProgressDialog();
                  progressDialog.show(fragmentManager, "mDownLoadProgressDialog");
              }

              @Override
              protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                  // The percentage is computed in long so that large files do not overflow int
                  // before the division. For example, 30,000,000 of 60,000,000 bytes gives
                  // 3,000,000,000, which is above the int maximum, and dividing by 60,000,000
                  // gives 50.
                  if (progressDialog != null) progressDialog.setProgress((int) (soFarBytes * 100L / totalBytes));
              }

              @Override
              protected void completed(BaseDownloadTask task) {
                  if (progressDialog != null) progressDialog.dismissAllowingStateLoss();
                  // The force-update flag is passed along so the installer step can close this
                  // screen.
                  installApk(apkPath, versionInfo.isForceUpdate());
              }
          });
        downloadTask.start();
    }

    /**
     * Returns true only when the archive can be parsed, declares this app's package name, and has
     * a non-empty signature array equal element by element to the installed app's. A parse failure
     * or a failed package lookup gives false.
     */
    private boolean isSignedAsThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) return false;
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // The length check stops an archive with no signatures from counting as a match.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A file that fails the check is deleted and reported as a failed download. Otherwise the
     * system installer is opened on a file URI, and for a forced update this activity then
     * finishes.
     */
    private void installApk(String apkPath, boolean isForceUpdate) {
        if (!isSignedAsThisApp(apkPath)) {
            // Deleting the file keeps a rejected download from staying in external storage.
            new File(apkPath).delete();
            showToastRes(R.string.downLoad_fail);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (isForceUpdate) finish();
    }

    /**
     * Does nothing for the tab already shown. Otherwise it hides the current fragment and
     * deselects its tab, which is skipped while currentIndex is -1. It then selects the new tab,
     * adds that tab's fragment to lytContent if it is not yet added, and shows it. For example,
     * going from 0 to 2 hides MainFragment and adds and shows MotorcadeFragment.
     */
    private void showFragment(int index) {
        if (index == currentIndex) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            tabViews.get(currentIndex).setSelected(false);
            transaction.hide(fragments.get(currentIndex));
        }

        currentIndex = index;
        tabViews.get(currentIndex).setSelected(true);
        // isAdded prevents a second add of the same instance on later visits.
        if (!fragments.get(currentIndex).isAdded())
            transaction.add(R.id.lytContent, fragments.get(currentIndex));
        transaction.show(fragments.get(currentIndex));
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of the change being lost if the activity is then restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shown when the network is not Wi-Fi. Cancelling during a forced update closes the activity,
     * and confirming downloads anyway.
     */
    private void showNetworkDialog() {
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.upgrade_prompt));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onNegative(DialogFragment promptDialog) {
                if (dataManager.getVersionInfo().isForceUpdate()) finish();
            }

            @Override
            public void onPositive(DialogFragment promptDialog) {
                downloadApk();
            }
        });
        dialog.show(fragmentManager, "networkDialog");
    }

    private void checkUpgrade() {
        // The version code is recorded as prompted before the dialog is shown, so the record is
        // made even if the dialog is dismissed.
        if (dataManager.shouldPromptUpgrade()) {
            UpgradeDialog upgradeDialog = UpgradeDialog.newInstance(dataManager.getVersionInfo());
            upgradeDialog.setListener(new UpgradeDialog.UpgradeListener() {
                @Override
                public void onUpgrade(String url) {
                    // Any network type other than Wi-Fi leads to the warning dialog before
                    // downloading.
                    if (NetworkUtils.getNetworkType(MainActivity.this) == ConnectivityManager.TYPE_WIFI)
                        downloadApk();
                    else
                        showNetworkDialog();
                }
            });

            dataManager.markVersionPrompted(dataManager.getVersionInfo().getVersionCode());

            upgradeDialog.show(fragmentManager, "upgradeDialog");
        }
    }

    /**
     * Maps each tab layout's id to its index. These indexes must match the order of the fragments
     * and tabViews lists built in onCreate: main 0, my order 1, motorcade 2, mine 3.
     */
    @OnClick({R.id.lytMain, R.id.lytMyOrder, R.id.lytMotorcade, R.id.lytMine})
    public void switchFragment(View view) {
        switch (view.getId()) {
            case R.id.lytMain:
                showFragment(0);
                break;

            case R.id.lytMyOrder:
                showFragment(1);
                break;

            case R.id.lytMotorcade:
                showFragment(2);
                break;

            case R.id.lytMine:
                showFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * Posted on the first back press. It clears isExiting after the delay, so a later single press
     * asks for confirmation again.
     */
    private Runnable exitResetRunnable = new Runnable() {
        @Override
        public void run() {
            isExiting = false;
        }
    };

    @Override
    public void onLogout() {
        super.onLogout();
        // After the base class has handled logout, the login screen is opened on top.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Hide fragments restored by the system before the tabs are rebuilt
        if (savedInstanceState != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The lists below hold fresh instances, so any restored fragments would otherwise stay
            // visible in lytContent behind them.
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.hide(fragment);
            }
            transaction.commit();
        }

        PushManager.startWork(this, 0, "YOUR_BAIDU_PUSH_API_KEY");
        isExiting = false;
        handler = new Handler();
        // Set before showFragment(0) so that the first call is not taken as the already-visible
        // tab.
        currentIndex = -1;

        fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new MyOrderFragment());
        fragments.add(new MotorcadeFragment());
        fragments.add(new MineFragment());

        // Same order as fragments, so one index selects both a tab view and its fragment.
        tabViews = new ArrayList<>();
        tabViews.add(lytMain);
        tabViews.add(lytMyOrder);
        tabViews.add(lytMotorcade);
        tabViews.add(lytMine);

        showFragment(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back has to be pressed twice within two seconds to exit
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExiting) {
                isExiting = true;
                showToastRes(R.string.press_again_to_exist);
                // The reset is scheduled 2000 ms out, which sets the length of the confirmation
                // window.
                handler.postDelayed(exitResetRunnable, 2000L);
                return true;
            }
            // A second press inside the window cancels the pending reset and closes the activity.
            handler.removeCallbacks(exitResetRunnable);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume means the prompt is reconsidered whenever the screen comes
        // back, for example after the installer or a dialog closes.
        checkUpgrade();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which showing the upgrade dialog
     * needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VersionEvent event) {
        checkUpgrade();
    }
}
