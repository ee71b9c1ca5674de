package app.device;

import android.os.SystemClock;

/**
 * Simple throttling guard.
 */
public class ThrottleGuard {
    public static final long THROTTLE_INTERVAL_MS = 3000;
    /**
     * Starts at -1 so the first call after boot normally passes.
     */
    public static long lastCallTime = -1;

    /**
     * Checks whether the current call should be blocked; records its time when it is not.
     *
     * @return Whether the current call should be blocked.
     */
    public static boolean isThrottled() {
        synchronized (ThrottleGuard.class) {
            // elapsedRealtime is unaffected by wall-clock changes.
            long now = SystemClock.elapsedRealtime();

            // Blocked calls leave lastCallTime unchanged. For example, a call passes at 10000 ms,
            // one at 12500 is blocked, and one at 13000 passes.
            if (now - lastCallTime < THROTTLE_INTERVAL_MS) {
                return true;
            }

            lastCallTime = now;

            return false;
        }
    }
}
