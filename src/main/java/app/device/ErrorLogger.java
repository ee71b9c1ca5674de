package app.device;

import android.util.Log;

/**
 * Writes the device-info helpers' failures to the log; they are reported, never thrown on.
 */
public final class ErrorLogger {
    private static final String TAG = "DeviceInfo";

    private ErrorLogger() {
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
