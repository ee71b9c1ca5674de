package com.ixsaren.jcstock.common;

import android.content.Context;

/**
 * Keeps the referrer the app was first launched with (an install campaign or a shared link) in the
 * default preferences, so that start-up can tell a referred first launch from an ordinary one.
 */
public class ReferrerStore {
    static final String KEY_REFERRER = "launch_referrer";
    static final String KEY_REFERRER_READ = "launch_referrer_read";

    /** Stores the referrer of the first launch; later calls keep the first value. */
    public void saveReferrer(Context context, String referrer) {
        if (context == null || referrer == null || referrer.isEmpty()) {
            return;
        }
        Object stored = SharedPrefUtil.getDefault(context, KEY_REFERRER, "");
        if (stored == null || "".equals(stored)) {
            SharedPrefUtil.putDefault(context, KEY_REFERRER, referrer);
        }
    }

    public String getReferrer(Context context) {
        Object stored = SharedPrefUtil.getDefault(context, KEY_REFERRER, "");
        return stored == null ? "" : stored.toString();
    }

    /**
     * Returns true the first time it is called after a referred launch and false afterwards (and
     * always false when no referrer was stored). The flag is kept in the default preferences.
     */
    public boolean readLaunchReferrerFlag(Context context) {
        if (context == null) {
            return false;
        }
        if (getReferrer(context).isEmpty()) {
            return false;
        }
        boolean alreadyRead = Boolean.TRUE.equals(SharedPrefUtil.getDefault(context, KEY_REFERRER_READ, false));
        if (alreadyRead) {
            return false;
        }
        SharedPrefUtil.putDefault(context, KEY_REFERRER_READ, true);
        return true;
    }
}
