package com.ixsaren.jcstock.common;

import android.content.Context;

/**
 * Holds one process-wide context, which stays null until setAppContext is called.
 */
public class AppContextHolder {

    static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
