package com.tencent.android.tpush;

import android.content.Context;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): push settings, kept in
 * memory; no vendor channel is opened.
 */
public final class XGPushConfig {
    static boolean debug;
    static boolean otherPush;
    static String miPushAppId;
    static String miPushAppKey;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void setMiPushAppId(Context context, String appId) {
        miPushAppId = appId;
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        miPushAppKey = appKey;
    }
}
