package util;

/**
 * Drops taps that come too fast after the last accepted one, so a double tap submits once. All
 * the names below share one clock: a tap accepted by any of them starts the wait for all.
 */
public final class ClickUtils {
    /** The shortest time between two accepted taps. */
    public static final long MIN_INTERVAL_MS = 800;

    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True (and the tap is counted) when the last accepted tap is at least MIN_INTERVAL_MS ago. */
    public static synchronized boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isValidClick() {
        return isClickAllowed();
    }

    public static boolean canClick() {
        return isClickAllowed();
    }

    /** Forgets the last tap, so the next one is accepted. */
    public static synchronized void reset() {
        lastClickTime = 0;
    }
}
