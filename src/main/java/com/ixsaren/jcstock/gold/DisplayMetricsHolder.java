package com.ixsaren.jcstock.gold;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's display metrics, read from the context's resources.
 */
public class DisplayMetricsHolder {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
