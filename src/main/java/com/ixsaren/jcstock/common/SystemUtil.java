package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.android.base.develop.ContextProvider;

import java.lang.reflect.Method;

/**
 * Facts about the device and the build: the release channel, the system's flavour (MIUI, HarmonyOS)
 * and what it supports.
 */
public class SystemUtil extends ContextProvider {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    private static final String GOOGLE_CHANNEL = "google";

    /** Whether this build is the one published on Google Play. */
    public static boolean isGoogleChannel() {
        return GOOGLE_CHANNEL.equalsIgnoreCase(getChannel(requireContext()));
    }

    private static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString(CHANNEL_KEY, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The system photo picker (Android 13 and later). */
    public static boolean supportsPhotoPicker() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Whether a page with a certificate error may be opened once the user agrees; the Play build
     * always refuses it.
     */
    public static boolean isSslPromptEnabled() {
        return !isGoogleChannel();
    }

    /** Errors of the certificate's chain or dates are put to the user; others are refused. */
    public static boolean shouldPromptSslError(SslError error) {
        if (error == null) {
            return false;
        }
        int primary = error.getPrimaryError();
        return primary == SslError.SSL_UNTRUSTED || primary == SslError.SSL_EXPIRED
                || primary == SslError.SSL_NOTYETVALID || primary == SslError.SSL_DATE_INVALID;
    }

    public static boolean isHuaweiHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Method osBrand = buildEx.getMethod("getOsBrand");
            return "harmony".equalsIgnoreCase(String.valueOf(osBrand.invoke(buildEx)));
        } catch (Throwable e) {
            return false;
        }
    }

    /** The MIUI version (e.g. 12 from "V12"), null off MIUI. */
    public static Integer getMiuiVersion() {
        String name = systemProperty("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return Integer.parseInt(name.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String systemProperty(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class).invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The activity a view is shown in, or null. */
    public static Activity getActivityFromView(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
