/*
 * Builds a display entry for an APK file from a PackageInfo. The constructor points the
 * application info at the file path so PackageManager can read the file's icon and label, and it
 * falls back to the default activity icon and the package name when a lookup fails. Equality
 * compares the version name and version code only.
 */
package com.ixsaren.jcstock.busi.POJO;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * className: ApkItem
 * packageName: com.ixsaren.jcstock.busi.POJO
 * description: 安装包item
 */
public class ApkItem {
    public  CharSequence title;
    public  String       versionName;

    public  int   versionCode;
    public  Drawable icon;
    public  String   apkFile;
    public PackageInfo packageInfo;
    public ApkItem(PackageManager pm, PackageInfo info, String apkPath){
        ApplicationInfo appInfo = info.applicationInfo;
        // Sets both source paths on the caller's own ApplicationInfo object, not a copy, so the
        // passed-in PackageInfo is changed too.
        appInfo.sourceDir = apkPath;
        appInfo.publicSourceDir = apkPath;
        // Each lookup sits in its own try block, so a failed icon lookup does not stop the label
        // lookup.
        try {
            icon = pm.getApplicationIcon(appInfo);
        } catch (Exception e) {
            icon = pm.getDefaultActivityIcon();
        }
        try {
            // info.applicationInfo is the same object as appInfo, so the label is also read
            // through the APK path set above.
            title = pm.getApplicationLabel(info.applicationInfo);
        } catch (Exception e) {
            title = info.packageName;
        }
        versionName = info.versionName;
        versionCode = info.versionCode;
        this.apkFile = apkPath;
        this.packageInfo = info;
    }

    /**
     * 版本名和版本号都相同时视为同一安装包
     */
    @Override
    public boolean equals(Object o) {
        // Two items match when versionName is equal (TextUtils treats two nulls as equal) and
        // versionCode is equal, whatever their file or package; any other type falls back to
        // Object identity.
        if (o instanceof ApkItem) {
            ApkItem appinfo = (ApkItem) o;
            return TextUtils.equals(this.versionName, appinfo.versionName) && this.versionCode == appinfo.versionCode;
        }
        return super.equals(o);
    }


}
