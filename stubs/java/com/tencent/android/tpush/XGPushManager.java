package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): registration answers on
 * the main thread with this install's device token (made once, kept in preferences); tags are kept on the
 * device. No push server is reached, so no message arrives through it.
 */
public final class XGPushManager {
    private static final Set<String> TAGS = new LinkedHashSet<>();

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("tpns_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        String registered = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(registered, 0);
            }
        });
    }

    public static void setTag(Context context, String tag) {
        synchronized (TAGS) {
            TAGS.add(tag);
        }
    }

    public static void deleteTag(Context context, String tag) {
        synchronized (TAGS) {
            TAGS.remove(tag);
        }
    }
}
