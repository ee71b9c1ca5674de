package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the Umeng common SDK (com.umeng.umsdk:common, not served here): takes the app key and
 * channel; no analytics are collected or sent.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) {
            Log.i("UMConfigure", "preInit " + appKey + " channel " + channel);
        }
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init device type " + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
