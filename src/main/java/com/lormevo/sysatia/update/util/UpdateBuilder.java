/*
 * Offers an app update when the version set with setVersionCode is higher than the installed one.
 * Callers chain the setters from with() and then call start, which reads the fields as they are at
 * that moment. With autoInstall it downloads at once; otherwise it shows UpdateDialog and
 * downloads when button 1 is pressed. download fetches apkUrl on a new thread into the cache
 * directory, then returns to the UI thread to open the installer or report the failure. isForced
 * decides whether the dialogs can be dismissed.
 */
package com.lormevo.sysatia.update.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.update.dialog.UpdateDialog;
import com.lormevo.sysatia.update.listener.UpdateListener;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：setVersionCode 比已安装的版本新时弹出 UpdateDialog，确认后在后台下载 apk 到缓存目录并交给系统安装；
 * 版本相同或更旧时什么也不做。autoUpdate（服务器要求自动更新）为 true 时按 forceUpdateType，否则按 updateType：
 * 1002 可关闭，1004 强制更新（不能关闭、不能推迟）。autoInstall 为 true 时不询问，直接下载并安装。
 */
public class UpdateBuilder {

    private static final int TYPE_FORCE = 1004;
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Activity activity;
    private int updateType;
    private int forceUpdateType;
    private boolean autoUpdate;
    private boolean autoInstall;
    private int versionCode;
    private String versionName;
    private String versionDetail;
    private String apkUrl;

    private UpdateBuilder(Activity activity) {
        this.activity = activity;
    }

    public static UpdateBuilder with(Activity activity) {
        return new UpdateBuilder(activity);
    }

    public UpdateBuilder setUpdateType(int updateType) {
        this.updateType = updateType;
        return this;
    }

    public UpdateBuilder setForceUpdateType(int forceUpdateType) {
        this.forceUpdateType = forceUpdateType;
        return this;
    }

    public UpdateBuilder setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    public UpdateBuilder setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UpdateBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateBuilder setVersionDetail(String versionDetail) {
        this.versionDetail = versionDetail;
        return this;
    }

    public UpdateBuilder setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public void start() {
        // Equal or older versions stop here: installed 12 and offered 12 shows nothing, while
        // offered 13 goes on. An unset versionCode is 0 and never passes.
        if (versionCode <= installedVersionCode()) {
            return;
        }
        if (autoInstall) {
            download();
        } else {
            showDialog();
        }
    }

    private int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package counts as version 0, so any positive versionCode is offered.
            return 0;
        }
    }

    private boolean isForced() {
        // autoUpdate picks which type counts: with autoUpdate true, forceUpdateType 1004 and
        // updateType 1002 the update is forced; the same values with autoUpdate false are not.
        return (autoUpdate ? forceUpdateType : updateType) == TYPE_FORCE;
    }

    private void showDialog() {
        UpdateDialog dialog = new UpdateDialog(activity, new UpdateListener() {
            @Override
            public void onButtonClick(int which) {
                // Any other value, such as 0 for close, starts no download.
                if (which == 1) {
                    download();
                }
            }
        });
        dialog.setTitle(activity.getString(R.string.update_title, versionName)).setContent(versionDetail);
        if (isForced()) {
            // A forced update cannot be dismissed with back, and its cancel button is hidden.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.dialog_confirm_cancle).setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * 后台下载，完成后打开安装界面；失败时提示，强制更新时再次弹出对话框。
     */
    private void download() {
        final Dialog progress = DialogFactory.createLoadingDialog(activity, activity.getString(R.string.update_downloading));
        // A non-forced download can be dismissed with back; the download thread keeps running
        // either way.
        progress.setCancelable(!isForced());
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name comes from versionCode, so a retry for the same version writes to the
                // same file.
                final File apk = new File(FileUtils.getCachePath(activity), "update_" + versionCode + ".apk");
                final boolean saved = save(apk);
                // Dialogs and the installer are handled on the UI thread, so the result is posted
                // back there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (saved) {
                            install(apk);
                        } else {
                            ToastUtils.show(R.string.update_download_fail, ToastUtils.TYPE_NETWORK);
                            // On failure a forced update brings the dialog back, so the user can
                            // retry but not skip it.
                            if (isForced()) {
                                showDialog();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private boolean save(File apk) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            // Any status other than 200 counts as a failure, and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // try-with-resources closes both streams before true is returned, so the file is
            // complete when install reads it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            // A partly written file is deleted after an I/O error.
            apk.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUriForFile(activity, apk), APK_MIME);
        // NEW_TASK starts the installer in its own task; the read grant lets it open the content
        // URI from getUriForFile.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
