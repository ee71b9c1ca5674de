/*
 * Compares server version data with the installed app, shows an optional or forced upgrade dialog,
 * and fetches and installs the new APK. checkUpdate must run first: it stores the handler and
 * AppVersionInfo that nearly every other method reads, then handleForceUpdate opens the dialog.
 * The dialog's buttons lead to postponeUpdate or ignoreVersion, which write preference keys, or to
 * handleUpdateAction. For optional upgrades, handleUpdateAction installs a local APK or queues a
 * system DownloadManager request, with a browser fallback; forced upgrades go to ApkDownloadTask.
 * Outcomes reach the handler as messages 76 or 79.
 */
package com.ixsaren.jcstock.common.downloadmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.busi.POJO.AppVersionInfo;
import com.ixsaren.jcstock.busi.service.AppVersionService;
import com.ixsaren.jcstock.common.ApkDownloadTask;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.view.UpdateAppDialog;
import com.ixsaren.jcstock.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 系统下载管理器获取系统更新apk
 */
public class AppUpdateManager {
    /**
     * Set once showUpdateDialog builds a dialog. The update button dismisses without clearing it,
     * so this instance never builds a second dialog afterwards.
     */
    private UpdateAppDialog dialog;
    private DownloadManager downloadManager;
    private static final String TAG = "AppUpdateManager";
    /**
     * Stored by checkUpdate; it receives the messages from notifyUpdateFinished, ignoreVersion and
     * postponeUpdate, and is passed to ApkDownloadTask.
     */
    private Handler handler;
    private AppVersionInfo versionInfo = null;
    /**
     * -1 means nothing is queued. It is assigned only after downloadManager is set, which
     * cancelDownload relies on.
     */
    private long downloadId = -1;
    /**
     * Weak so this object does not hold the context alive; every get() may return null, and most
     * callers turn the resulting exception into a fallback.
     */
    private WeakReference<Context> contextRef;
    public static final String UPDATE_APP_KEY = "UPDATE_APP_KEY";
    public static final String UPDATE_APP_DATE_KEY = "UPDATE_APP_DATE_KEY";
    /**
     * Ignoring stores the version code with date 0; postponing stores version code 0 with a future
     * timestamp.
     */
    public static final String IGNAL_UPDATE_DATE_KEY = "IGNAL_UPDATE_DATE_KEY";
    public static final String IGNAL_VERSION_CODE_KEY = "IGNAL_VERSION_CODE_KEY";
    /**
     * Static, so one visible dialog is tracked across all instances.
     */
    public static boolean isDialogShowing;

    public AppUpdateManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * 是否有安装包
     */
    private File findLocalApk(String apkDir) {
        // Looks for <external files dir>/<subfolder>/<package>.apk, the path startDownload writes
        // to. It is returned only if its version code is at least the server's internal version
        // and above the installed one. A null context or versionInfo throws and is logged as
        // "nothing downloaded".
        try {
            Context context = this.contextRef.get();
            File apkPath = null;
            if (TextUtils.isEmpty(apkDir)) {
                apkPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        context.getPackageName() + ".apk");
            } else {
                apkPath = new File(context.getExternalFilesDir(apkDir),
                        context.getPackageName() + ".apk");
            }

            if (apkPath != null && apkPath.isFile()) {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(
                        apkPath.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                if (info != null) {
                    long versionCode;
                    // versionCode serves below API 28; getLongVersionCode, which also carries the
                    // major part, from then on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        versionCode = info.versionCode;
                    } else {
                        versionCode = info.getLongVersionCode();
                    }
                    // 如果本地安装包版本比升级版本小，则直接忽略
                    if (versionInfo.getInternalVersion() != null
                            && versionCode < versionInfo.getInternalVersion()) {
                        return null;
                    }

                    // 如果本地安装版本新于当前版本，则提示安装
                    if (versionCode > getCurrentVersionCode()) {
                        return apkPath;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtil.debug(
                    TAG,
                    "checkLocalUpdate:" + "本地目录没有已经下载的新版本");
            return null;
        }
    }

    private void startDownload() {
        try {
            Context context = this.contextRef.get();
            if (context != null) {
                // A disabled download provider makes DownloadManager unusable, so the browser
                // takes over.
                if (!isDownloadManagerEnabled(context)) {
                    openInBrowser();
                    return;
                }
                this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Skips queuing when a pending or running task already carries this URL. The match
                // works because the request description is set to the URL below.
                if (isDownloadCompleted(this.downloadManager, getDownloadUrl())) {
                    return;
                }
                // Removes the task this instance queued earlier, if any, before queuing a new one.
                cancelDownload();
                Uri uri = Uri.parse(Objects.requireNonNull(getDownloadUrl()));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // getDownloadDir always returns a non-empty name, so the else branch runs: old
                // APKs are cleared and the file lands where findLocalApk looks.
                if (TextUtils.isEmpty(getDownloadDir())) {
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, context.getPackageName() + ".apk");
                    File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + File.separator
                            + context.getPackageName() + ".apk");
                    Objects.requireNonNull(file);
                    FileUtils.deleteRecursively(file);
                } else {
                    request.setDestinationInExternalFilesDir(context, getDownloadDir(), context.getPackageName() + ".apk");
                    //清空原有apk
                    FileUtils.clearApkDownloadDir(context);
                }
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    // Metered transfer is allowed only when the active network is itself metered.
                    request.setAllowedOverMetered(cm.isActiveNetworkMetered());
                }
                // allowScanningByMediaScanner is deprecated from API 29, so it is called only
                // below that.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    request.allowScanningByMediaScanner();
                }
                request.setTitle(this.getAppLabel());
                // The URL as description is what isDownloadCompleted matches on later.
                request.setDescription(this.getDownloadUrl());
                request.setMimeType("application/vnd.android.package-archive");
                downloadId = downloadManager.enqueue(request);
                Toast.makeText(context, ResourceUtils.getString(R.string.str_download_tips1), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, such as Uri.parse on a null URL, ends in the browser fallback.
            e.printStackTrace();
            openInBrowser();
        }
    }

    /**
     * 系统下载管理器是否可用
     */
    private boolean isDownloadManagerEnabled(Context context) {
        Context applicationContext = context.getApplicationContext();
        // This throws if the provider package is absent; startDownload's catch then sends the user
        // to the browser.
        int state = applicationContext.getPackageManager()
                .getApplicationEnabledSetting("com.android.providers.downloads");
        return (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
                && (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER)
                && (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
    }

    /**
     * 使用系统浏览器打开下载地址
     */
    private void openInBrowser() {
        // 使用浏览器下载APK
        try {
            // Needs stored versionInfo and a live context; otherwise the exception is only logged
            // and nothing opens.
            String downloadUrl = getDownloadUrl();
            Intent intent = new Intent();
            Uri uri = Uri.parse(downloadUrl);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            this.contextRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "无法通过浏览器下载！");
        }
    }

    /**
     * 获取当前版本号
     */
    private long getCurrentVersionCode() {
        try {
            Context context = this.contextRef.get();
            // A failed lookup returns 0, so findLocalApk then treats any local APK with a positive
            // code as newer.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            long currentVersionCode;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                currentVersionCode = info.versionCode;
            } else {
                currentVersionCode = info.getLongVersionCode();
            }
            return currentVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private String getAppLabel() {
        try {
            Context context = this.contextRef.get();
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // If the label resource cannot be read, the catch makes the title fall back to "下载".
            int labelRes = info.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return "下载";
        }
    }


    /**
     * 判断是否已有相同地址的下载任务在等待或进行中，防止重复下载
     */
    boolean isDownloadCompleted(DownloadManager downloadManager, String downloadUrl) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);
        try {
            // Returns true on the first row whose description contains the URL; the finally block
            // still closes the cursor on that early return.
            if (cursor.moveToFirst()) {
                do {
                    String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                    if (description.contains(downloadUrl)) {
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return false;
    }

    /**
     * 展示下载对话框
     */
    private void showUpdateDialog(final int updateType, AppVersionInfo versionInfo) {
        // The static flag blocks a dialog from any instance; the field blocks a second one from
        // this instance.
        if (isDialogShowing) {
            return;
        }
        if (dialog != null) {
            return;
        }
        isDialogShowing = true;
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        dialog = new UpdateAppDialog(context);
        switch (updateType) {
            // Each handler here saves its preference choice, then clears the flag and field and
            // dismisses.
            case 1:// 可选升级
                dialog.setForceUpdate(false);
                dialog.setLaterClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postponeUpdate();
                        isDialogShowing = false;
                        dialog.dismiss();
                        dialog = null;
                    }
                });
                dialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ignoreVersion();
                        isDialogShowing = false;
                        dialog.dismiss();
                        dialog = null;
                    }
                });
                break;
            case 2: // 强制升级
                // Forced upgrades register no later or cancel handlers, leaving only the update
                // button.
                dialog.setForceUpdate(true);
                break;
        }

        dialog.setUpdateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before acting; if handleUpdateAction returns false, the
                // handler still gets message 76.
                isDialogShowing = false;
                boolean result = handleUpdateAction(context, updateType);
                if (!result) {
                    notifyUpdateFinished();
                }
                dialog.dismiss();
            }
        });
        List<String> desc = new ArrayList<>();
        // Release notes arrive as one string split on CRLF, so "a\r\nb" gives two entries; without
        // notes the list stays empty.
        if (versionInfo.getUpgradeDocuments() != null) {
            String[] arr = versionInfo.getUpgradeDocuments()
                    .split("\\r\\n");
            for (int a = 0; a < arr.length; a++) {
                desc.add(arr[a]);
            }
        }
        dialog.setVersion(versionInfo.getVerionName());
        dialog.setDescribeList(desc);
    }

    public void cancelDownload() {
        try {
            // downloadId differs from -1 only after startDownload set downloadManager; failures to
            // remove are only printed.
            if (downloadId != -1) {
                downloadManager.remove(downloadId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Only hides the dialog; the flag and field stay, so restoreDialog can show it again.
        if (isDialogShowing && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 重新显示对话框
     */
    public void restoreDialog() {
        if (isDialogShowing && dialog != null) {
            dialog.show5();
        }
    }

    /**
     * 安装应用
     *
     * @param file
     */
    public void installApk(File file) {
        try {
            Context context = this.contextRef.get();
            // The MD5 check runs only when the server gave a hash; a mismatch sends the user to
            // the browser instead of installing.
            if (!TextUtils.isEmpty(this.versionInfo.getApkMd5())
                    && !Md5Util.checkFileMd5(this.versionInfo.getApkMd5(), file)) {// 下载的文件MD5不匹配
                Toast.makeText(context, "为了安全性和更好的体验，为你推荐浏览器下载更新！", Toast.LENGTH_SHORT).show();
                openInBrowser();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            } else {
                //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                Uri contentUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void notifyUpdateFinished() {
        if (this.handler != null) {
            // Sends message 76 only if checkUpdate stored a handler.
            this.handler.sendEmptyMessage(76);
        }
    }

    /**
     * 正式处理更新
     */
    public boolean handleUpdateAction(Context context, int updateType) {
        try {
            String downloadUrl = this.getDownloadUrl();
            String md5 = this.versionInfo.getApkMd5();
            // Without a URL, meaning no version info was stored, this returns false; any exception
            // also returns false, after which showUpdateDialog sends message 76.
            if (downloadUrl == null) {
                return false;
            }
            if (updateType == 1) {// 可选升级
                // Optional upgrade: reuse a qualifying local APK or queue a DownloadManager
                // request.
                this.installOrDownload();
            } else if (updateType == 2) {// 强制更新
                // Forced upgrade: an existing ApkDownloadTask file is installed if its MD5 matches
                // the server's, or the server sent none, and installApkIfNewer reports success.
                // Otherwise a new ApkDownloadTask download starts.
                String fileMd5 = Md5Util.getFileMd5(FileUtils.resolveFileOrInternal(context,
                        ApkDownloadTask.apkFileName));
                if (fileMd5 != null && (fileMd5.equalsIgnoreCase(md5) || StringUtils.isEmpty(md5))) {
                    boolean install = FileUtils.installApkIfNewer(context,
                            ApkDownloadTask.apkFileName, this.versionInfo.getInternalVersion());
                    if (install) {
                        return true;
                    }
                }
                new ApkDownloadTask(context, handler, this.versionInfo, updateType).startDownload(
                        downloadUrl);
            }
            // True means an action was started, not that installation finished.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void installOrDownload() {
        String apkDir = this.getDownloadDir();
        // An already-downloaded APK that passes findLocalApk's version checks wins over a new
        // download.
        File advDownload = findLocalApk(apkDir);
        if (advDownload != null) {
            this.installApk(advDownload);
        } else {
            this.startDownload();
        }
    }

    /**
     * 升级下载保存路径
     */
    private String getDownloadDir() {
        // Subfolder of the app's external files dir; being non-empty, it selects the non-default
        // branches in findLocalApk and startDownload.
        return "file";
    }

    /**
     * 下载链接
     */
    private String getDownloadUrl() {
        if (versionInfo == null) {
            return null;
        }
        String downloadUrl = versionInfo.getDownloadUrl();
        // Full URLs are kept, and relative paths get the server base prefixed: "/apk/app.apk"
        // becomes base + "/apk/app.apk". The scheme test ignores case and matches anywhere in the
        // string.
        if (downloadUrl.toUpperCase().contains("HTTP://")
                || downloadUrl.toUpperCase().contains("HTTPS://")) {
            return downloadUrl;
        } else {
            return ServerUrls.getMiningStockUrl() + downloadUrl;
        }
    }

    public void checkUpdate(Handler handler, AppVersionInfo versionInfo) {
        try {
            // Stored first so every exit below, exceptions included, can report through
            // notifyUpdateFinished.
            this.handler = handler;
            Context context = this.contextRef.get();
            if (context == null) {
                return;
            }
            if (versionInfo != null) {
                this.versionInfo = versionInfo;
                // 当前安装的版本号
                int installedappversion = Integer.parseInt(AppVersionService.getVersionCode(context));
                // A server version of 105 against an installed 104 goes to the dialog; an equal or
                // lower one clears leftover APKs and reports finished. A null internal version
                // fails unboxing and is caught the same way.
                if (versionInfo.getInternalVersion() > installedappversion) {
                    handleForceUpdate(versionInfo);
                } else {
                    FileUtils.clearApkDownloadDir(context);// 清掉下载目录
                    notifyUpdateFinished();
                }
            } else {
                notifyUpdateFinished();
            }
        } catch (Exception e) {
            notifyUpdateFinished();
        }
    }

    void ignoreVersion() {
        try {
            if (this.handler != null && this.versionInfo != null) {
                // intValue truncates to int before the value widens back to long.
                long versionCode = this.versionInfo.getInternalVersion().intValue();
                SharedPrefUtil.putDefault(AppSession.getInstance().getContext(), IGNAL_VERSION_CODE_KEY, versionCode);
                SharedPrefUtil.putDefault(AppSession.getInstance().getContext(), IGNAL_UPDATE_DATE_KEY, 0L);
                this.handler.sendEmptyMessage(79);
            }
        } catch (Exception e) {
        }
    }

    void postponeUpdate() {
        try {
            if (this.handler != null) {
                // upgradeCycle is in days: null becomes 1, values over 30 become 30. For 7 days
                // the delay is 604,800 * 1_000L = 604,800,000 ms, and the long factor keeps the
                // final product long.
                long delayMillis = 0;
                Integer upgradeCycle = this.versionInfo.getUpgradeCycle();
                if (upgradeCycle == null) {
                    upgradeCycle = 1;
                } else if (upgradeCycle > 30) {
                    upgradeCycle = 30;
                }
                delayMillis = upgradeCycle * 24 * 60 * 60 * 1_000L;
                long currentTime = System.currentTimeMillis();
                long now = currentTime + delayMillis;
                // Postponing clears any ignored version and stores when prompting may resume.
                SharedPrefUtil.putDefault(AppSession.getInstance().getContext(), IGNAL_VERSION_CODE_KEY, 0L);
                SharedPrefUtil.putDefault(AppSession.getInstance().getContext(), IGNAL_UPDATE_DATE_KEY, now);
                this.handler.sendEmptyMessage(79);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 正常更新提示
     * @param versionInfo
     */
    void handleForceUpdate(AppVersionInfo versionInfo) {
        // Handles both upgrade kinds: only isUpdate 1 with forceUpdateversion 1 (optional) or 2
        // (forced) opens a dialog. Any other value returns without a handler message.
        if (versionInfo == null) {
            return;
        }
        if (versionInfo.getIsUpdate() == null) {
            return;
        }
        if (versionInfo.getIsUpdate() != 1) {
            return;
        }
        if (versionInfo.getForceUpdateversion() == null) {
            return;
        }
        int version = versionInfo.getForceUpdateversion();
        switch (version) {
            case 1:// 可选升级
                showUpdateDialog(1, versionInfo);
                break;
            case 2:// 强制更新
                showUpdateDialog(2, versionInfo);
                break;
        }
    }

}
