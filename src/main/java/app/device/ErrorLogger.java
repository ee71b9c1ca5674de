package app.device;

import android.util.Log;

/**
 * Writes caught errors to the log.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void e(Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }
}
