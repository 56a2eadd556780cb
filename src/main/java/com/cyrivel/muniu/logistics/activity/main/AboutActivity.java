/*
 * Shows the app's version, asks the presenter for version info and offers an upgrade when the
 * reply says one is needed. On Wi-Fi the upgrade downloads at once; on other connections a prompt
 * asks first. The APK is saved to external storage through FileDownloader while a progress dialog
 * shows, and then the system installer is launched. A forced update closes this screen when the
 * user declines or once the installer has opened.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.cyrivel.muniu.logistics.contract.OrderDetailView;
import com.cyrivel.muniu.logistics.contract.VersionView;
import com.cyrivel.muniu.logistics.presenter.VersionPresenterImpl;
import com.cyrivel.muniu.logistics.util.NetworkUtils;
import com.cyrivel.muniu.logistics.dialog.ProgressDialog;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog.UpgradeDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;

public class AboutActivity extends BasePresenterActivity<OrderDetailView> implements VersionView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtVersionName)
    TextView txtVersionName;

    private ProgressDialog progressDialog;
    private VersionInfo versionInfo;

    private void downloadApk() {
        // The file name comes from the version info, so the resolved path is checked to stay
        // inside the storage root; a name such as ../x.apk would resolve outside it, and the
        // download stops with a failure toast.
        final File baseDir = Environment.getExternalStorageDirectory();
        final String apkPath = baseDir+"/"+versionInfo.getApkName();
        if (!isInsideFolder(baseDir, new File(apkPath))) {
            showToastRes(R.string.downLoad_fail);
            return;
        }
        final BaseDownloadTask task = FileDownloader.getImpl().create(versionInfo.getDownloadUrl());
        task.setPath(apkPath);
        task.setListener(new FileDownloadListener() {
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
                showToastRes(R.string.downLoad_fail);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (progressDialog != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
                installApk(apkPath, versionInfo.isForceUpdate());
            }

            @Override
            protected void warn(BaseDownloadTask task) { }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) { }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // A single dialog is created lazily and kept in a field, so repeated downloads
                // show the same instance.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog();
                }
                progressDialog.show(fragmentManager, "mDownLoadProgressDialog");
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (progressDialog != null) {
                    // Computed in long so the multiplication cannot overflow: 30,000,000 bytes
                    // times 100 exceeds the int range, while 15,000,000 of 60,000,000 gives 25.
                    progressDialog.setProgress((int) ((long) soFarBytes * 100L / totalBytes));
                }
            }
        });
        task.start();
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the prefix
     * test; an IOException counts as outside.
     */
    private boolean isInsideFolder(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator keeps a sibling folder with the same prefix from matching:
            // base /data/a would otherwise accept /data/ab/file.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private void installApk(String apkPath, boolean isForce) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The installer is started first; only a forced update then closes this screen.
        if (isForce) {
            finish();
        }
    }

    private void showUpgradeDialog() {
        PromptDialog promptDialog = PromptDialog.newInstance(getString(R.string.warm_prompt),
                getString(R.string.upgrade_prompt));
        promptDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onNegative(DialogFragment dialog) {
                // Declining on a non-Wi-Fi connection closes the screen only when the update is
                // forced; otherwise nothing else happens here.
                if (versionInfo.isForceUpdate()) {
                    finish();
                }
            }

            @Override
            public void onPositive(DialogFragment dialog) {
                downloadApk();
            }
        });
        promptDialog.show(fragmentManager, "networkDialog");
    }

    @Override
    protected OrderDetailView createPresenter() {
        return new VersionPresenterImpl(application, this);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    public void onVersion(VersionInfo result) {
        // The result is stored even when null, and the dialog appears only when an upgrade is
        // needed.
        versionInfo = result;
        if (result != null && result.isNeedUpgrade()) {
            UpgradeDialog upgradeDialog = UpgradeDialog.newInstance(result);
            upgradeDialog.setListener(new UpgradeDialog.UpgradeListener() {
                @Override
                public void onUpgrade(String versionUrl) {
                    // Only Wi-Fi downloads at once; every other network type goes through the
                    // confirmation prompt.
                    if (NetworkUtils.getNetworkType(AboutActivity.this) == ConnectivityManager.TYPE_WIFI) {
                        downloadApk();
                    } else {
                        showUpgradeDialog();
                    }
                }
            });
            // The version is recorded as prompted before the dialog is shown, whatever the user
            // then picks.
            dataManager.markVersionPrompted(result.getVersionCode());
            upgradeDialog.show(fragmentManager, "upgradeDialog");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Views must be bound before the title and version text are set.
        ButterKnife.bind(this);
        txtTitle.setText(R.string.about_us);
        txtVersionName.setText(getString(R.string.version_number) + dataManager.getVersionName());
        // The reply arrives later through onVersion.
        presenter.queryVersionInfo();
    }
}
