package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection the device uses now.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The active network's info, or null when there is none. The manager is looked up from the
     * context when none is given.
     */
    @SuppressWarnings("deprecation")
    public static NetworkInfo getNetworkInfo(ConnectivityManager manager, Context context) {
        ConnectivityManager cm = manager;
        if (cm == null && context != null) {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
