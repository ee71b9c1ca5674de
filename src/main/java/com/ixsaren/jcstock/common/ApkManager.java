/*
 * Copies APK files bundled in the app's assets into the app's private files directory, scans that
 * directory on a background thread, asks before deleting an APK and starts installed packages with
 * session data attached. extractBundledApks copies each asset ending in ".apk" once.
 * startPreparing shows a shared loading dialog and runs PrepareTask, whose onPostExecute dismisses
 * the dialog and then calls the task listener. The context, dialog and listeners are shared state
 * across these calls.
 */
package com.ixsaren.jcstock.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ixsaren.jcstock.busi.POJO.ApkItem;
import com.ixsaren.jcstock.busi.POJO.AreaInfoList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * apk管理类
 */
public class ApkManager {
    /**
     * Called only after confirmDelete removes the file; stays null when the one-argument
     * constructor is used, which confirmDelete checks before calling it.
     */
    private OnApkDeleteListener deleteListener;

    public static final int TYPE_INSTALLED = 0;
    public static final int TYPE_UNINSTALLED = 1;

    private Context context;

    private OnTaskFinishListener taskListener;

    /**
     * Created on the first startPreparing call and reused by later calls; PrepareTask dismisses it
     * when the scan ends.
     */
    private LoadingDialog progressDialog;

    public ApkManager(Context context,OnApkDeleteListener deleteListener ) {
        this.context = context;
        this.deleteListener = deleteListener;
    }

    public ApkManager(Context context) {
        this.context = context;
    }

    /**
     * Copies the asset to filesDir/assetName. If that file already exists it is returned as is, so
     * a changed asset is not copied again. On an IOException the partial file is deleted, and a
     * File for the destination path is still returned.
     */
    private static File extractAsset(Context context, String assetName) {
        String destName = context.getFilesDir().getPath() + "/" + assetName;
        File extractFile = new File(destName);

        if (extractFile.exists()) {
            return extractFile;
        }

        InputStream is = null;
        OutputStream fos = null;
        try {
            is = context.getAssets().open(assetName);
            fos = new FileOutputStream(destName);
            byte[] buffer = new byte[1024];
            int count;
            // read returns -1 at end of stream, which ends the loop. A 2500-byte asset is written
            // as 1024, 1024 and 452 bytes.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
                fos.flush();
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            extractFile.delete();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new File(destName);
    }

    /**
     * Returns true only when the path names an existing regular file and the delete succeeds;
     * directories and missing paths give false.
     */
    private boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.isFile()) {
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }


    /**
     * Each call returns a new empty list; the context is not read.
     */
    public static ArrayList<ApkItem> newApkList(Context context) {
        ArrayList<ApkItem> list = new ArrayList<>();
        return list;
    }

    /**
     * Lists only the root of the assets and matches ".apk" case-sensitively, while
     * scanFilesDirApks ignores case. The elapsed time is logged in milliseconds.
     */
    public static void extractBundledApks(Context context) {
        AssetManager am = context.getAssets();

        String[] assets = null;
        try {
            assets = am.list("");
        } catch (IOException e) {
            e.printStackTrace();
        }

        long s = System.currentTimeMillis();
        for (String asset : assets) {
            if (asset.endsWith(".apk")) {
                extractAsset(context, asset);
            }
        }
        Log.e("************", System.currentTimeMillis() - s + "");
    }

    /**
     * 扫描files文件下的apk
     */
    private void scanFilesDirApks() {
        File dir = context.getFilesDir();
        PackageManager pm = context.getPackageManager();
        File[] files = dir.listFiles();
        for (File file : files) {
            // The path is lowercased first, so "Demo.APK" is matched as well. Flags 0 ask
            // getPackageArchiveInfo for basic package data only.
            if (file.exists() && file.getPath().toLowerCase().endsWith(".apk")) {
                PackageInfo pinfo = pm.getPackageArchiveInfo(file.getPath(), 0);
                ApkItem item = new ApkItem(pm, pinfo, file.getPath());
                checkInstallStatus(item);
            }
        }
    }

    private boolean isInstalled(ApkItem item) {
        return false;
    }

    /**
     * Shows a dialog, so it must run on the main thread. Each call starts a new PrepareTask on the
     * shared thread pool, and all of them reuse the one dialog.
     */
    public void startPreparing() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("资源准备中...");
        }
        progressDialog.show();
        new PrepareTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 删除确认
     */
    public void confirmDelete(final ApkItem item) {
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle("警告");
        ab.setMessage("你确定要删除" + item.title + "么？");
        ab.setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is told of the removal before the toast is shown; a failed delete
                // does not notify it.
                if (new File(item.apkFile).delete()) {
                    if (deleteListener != null) {
                        deleteListener.onApkDeleted(item);
                    }
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ab.setNeutralButton("取消", null);
        ab.show();
    }

    // 后台扫描apk，结束后关闭对话框并通知监听器
    private class PrepareTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread; the empty result is passed to onPostExecute, which does
            // not read it.
            scanFilesDirApks();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so it can touch the dialog and the listener.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (taskListener != null) {
                taskListener.onTaskFinished();
            }
        }
    }

    /**
     * Synchronized on the manager because the background scan and UI code can both call it.
     */
    public synchronized String checkInstallStatus(ApkItem item) {
        /**
         * 判断是否已经安装
         */
        if (isInstalled(item)) {
            return "已安装";
        } else {
            return "成功";
        }
    }

    public void launchApp(ApkItem item) {
        launchAppWithParams(item, null);
    }

    /**
     * Passes skin, network header, language, user id, phone and optional region and area to the
     * launched package as intent extras.
     */
    public void launchAppWithParams(ApkItem item, String regionName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(item.packageInfo.packageName);
        Bundle bundle = new Bundle();
        bundle.putInt("skin.color", ResourceUtils.skinMode);
        bundle.putSerializable("network.header", AppState.header);
        // launchApp passes null, so the "region" extra is left out in that case.
        if (regionName != null) {
            bundle.putString("region", regionName);
        }
        bundle.putString("language",
                MultiLanguageUtil.getLanguage().getSaveKey());
        bundle.putString("userId",
                AppSession.getInstance().getUserId2()+"");
        bundle.putString("phone",
                AppSession.getInstance().getUser().getMobilePhoneNumber());

        // Reads the cached area list stored under "AREAINFO" and takes the first entry whose
        // country code equals the user's. With entries "86" and "852" and user code "852", the
        // second entry's id is sent. If nothing matches, no "areaId" extra is added.
        AreaInfoList mList = (AreaInfoList) SharedPrefUtil.getObject(AppSession.getInstance().getContext(), "AREAINFO", AreaInfoList.class);
        if (mList!=null&&mList.getAreaInfo()!=null) {
            for (int i=0;i<mList.getAreaInfo().size();i++){
                if (mList.getAreaInfo().get(i).getAreaCountryCode().equals(AppSession.getInstance().getUser().getAreaCountryCode())){
                    bundle.putString("areaId", mList.getAreaInfo().get(i).getAreaId());
                    break;
                }
            }
        }

        intent.putExtras(bundle);
        // Needed because the stored context may not be an Activity, and starting an activity from
        // a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置任务结束监听器
     */
    public void setTaskListener(OnTaskFinishListener taskListener) {
        // Must be set before a running PrepareTask finishes for that task's callback to reach it.
        this.taskListener = taskListener;
    }

    /**
     * 卸载确认
     */
    public void confirmUninstall(final ApkItem item) {
        // Uses the same title and button layout as confirmDelete.
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle("警告");
        ab.setMessage("警告，你确定要卸载" + item.title + "么？");
        ab.setNegativeButton("卸载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ab.setNeutralButton("取消", null);
        ab.show();
    }

    /**
     * 删除监听器
     */
    public interface OnApkDeleteListener {
        /**
         * Called on the main thread from the dialog's click handler.
         */
        void onApkDeleted(ApkItem item);
    }

    public interface OnTaskFinishListener {
        /**
         * Called on the main thread after the scan and after the dialog is dismissed.
         */
        void onTaskFinished();
    }
}
