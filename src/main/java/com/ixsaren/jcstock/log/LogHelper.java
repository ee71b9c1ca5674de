/*
 * Builds comma-separated log lines and queues them with FileLogger.enqueueLog: buildPrefix comes
 * first, then a fixed numeric code field, then the session token when one is set, then the
 * payload. logMessage also echoes its text to Android's error log, while logEvent queues nothing
 * without a token.
 */
package com.ixsaren.jcstock.log;

import android.content.Context;
import android.util.Log;

import com.ixsaren.jcstock.common.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogHelper {

    public static String getString(Context context, int stringResourceId) {
        if (context == null) {
            return null;
        }
        return context.getResources().getString(stringResourceId);
    }

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is only used inside the
     * synchronized formatNow.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static synchronized String formatNow() {
        Date now = new Date();
        return dateFormat.format(now);
    }

    public static String buildPrefix() {
        return ",," + formatNow();
    }

    public static void logMessage(Context context, String... message) {

        if (context == null) {
            return;
        }
        try {
            String msg = "";
            // While the joined text is still empty, the next part replaces it instead of being
            // appended, so ("", "b") gives "b" and ("a", "b") gives "a,b".
            for (String m : message) {
                if (msg != null && !msg.isEmpty()) {
                    msg = msg + "," + m;
                } else {
                    msg = m;
                }
            }
            Log.e("LogQueueService", msg);

            if (AppConstants.sessionToken != null) {
                FileLogger.getInstance(context).enqueueLog(
                        LogHelper.buildPrefix() + ",05," + AppConstants.sessionToken + "," + msg);
            } else {
                // The empty token field keeps the field count the same as in the branch above.
                FileLogger.getInstance(context).enqueueLog(
                        LogHelper.buildPrefix() + ",05,," + msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void logEvent(Context context, String action, String pageId, String param) {
       try {
           if (AppConstants.sessionToken != null) {
               // The payload order is action, then param, then pageId.
               FileLogger.getInstance(context).enqueueLog(
                       LogHelper.buildPrefix() + ",12," + AppConstants.sessionToken + ","
                               + action + "," + param + "," + pageId);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }

    }


}
