package com.ixsaren.jcstock.common;

import android.content.Context;

/**
 * Holds one process-wide context, which stays null until init is called.
 */
public class AppContextHolder {

    static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context) {
        appContext = context;
    }
}
