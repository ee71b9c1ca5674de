package com.livedetect.utils;

import android.util.Log;

/**
 * Plain stand-in for the face-liveness device SDK's log helper (a vendor library, not served anywhere).
 */
public final class LogUtils2 {
    private LogUtils2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
