package com.ui.card;

import android.util.Log;

/**
 * Plain stand-in for the card-scan SDK's switch board (not served anywhere): whether the SDK logs, and its
 * log line.
 */
public final class TRCardScan {
    public static boolean isDebug;

    private TRCardScan() {
    }

    public static void log(String message) {
        Log.e("TRCardScan", message);
    }
}
