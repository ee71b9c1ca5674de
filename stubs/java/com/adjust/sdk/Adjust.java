package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for Adjust (com.adjust.sdk:adjust-android, not served here): nothing is sent. Events are
 * only logged; no Adjust server hands out an id and no Google advertising id exists here, so both ids are
 * answered as null, as the SDK does before it has them.
 */
public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null && config.logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
            Log.i("Adjust", "event " + event.eventToken);
        }
    }

    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }

    public static void getGoogleAdId(Context context, OnGoogleAdIdReadListener listener) {
        listener.onGoogleAdIdRead(null);
    }
}
