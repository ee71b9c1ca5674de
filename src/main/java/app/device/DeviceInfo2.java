/*
 * Reports device identifiers, locale and network type. Identifiers come from one lazily created
 * shared instance. getShortId calls getInstance and then getUniqueId, which joins getImei and
 * getMeid with '|'. The static getLocale and getNetworkType return an empty string or NONE instead
 * of throwing.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.network.NetworkUtils;

/**
 * Responsible for extracting information about device on runtime.
 */
public class DeviceInfo2 {

    public static final String ZERO_MAC = "00:00:00:00:00:00";

    public static DeviceInfo2 instance = null;

    public DeviceInfo2(Context context) {
        // nothing to do there
    }

    public static String getShortId(Context context) {
        // substring(0, 8) throws StringIndexOutOfBoundsException if the id is shorter than 8
        // characters. With getImei's 15-character result, the short id is the first 8 characters
        // of the IMEI part.
        return getInstance(context).getUniqueId().substring(0, 8);
    }

    public static DeviceInfo2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo2(context);
        }
        return instance;
    }

    public String getUniqueId() {
        String uuid = getImei() + '|';
        String meid = getMeid();
        // A null or empty MEID is replaced by a run of 15 zeros, so the part after '|' is never
        // empty.
        if (TextUtils.isEmpty(meid)) {
            uuid += "000000000000000";
        } else {
            uuid += meid;
        }
        return uuid;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getMeid() {
        return "000000000000000";
    }

    public String getMacAddress() {
        return ZERO_MAC;
    }

    public static String getLocale(Context context) {
        String locale = "";
        // A null context returns the empty locale at once, without reaching the try block.
        if (context == null) {
            return locale;
        }
        try {
            // Any failure is caught and the empty default is returned. This includes a null
            // configuration locale, which makes toString throw.
            locale = context.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
            // Fall back to an empty locale
        }
        return locale;
    }

    /**
     * Gets the type of the current network.
     *
     * @param ctx Context
     * @return network type
     */
    public static com.alipay.sdk.util.NetConnectionType getNetworkType(Context ctx) {
        try {
            NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(null, ctx);
            // Mobile networks map their subtype code through getTypeByCode. A WIFI network needs
            // no subtype. Any other type, a null NetworkInfo or an exception gives NONE.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return com.alipay.sdk.util.NetConnectionType.getTypeByCode(networkInfo.getSubtype());
            }
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return com.alipay.sdk.util.NetConnectionType.WIFI;
            }
            return com.alipay.sdk.util.NetConnectionType.NONE;
        } catch (Exception e) {
            return com.alipay.sdk.util.NetConnectionType.NONE;
        }
    }
}
