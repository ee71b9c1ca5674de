package com.ixsaren.jcstock.view.passwordview;

import android.content.Context;

/**
 * Size conversion for the password package.
 */
public final class PasswordViewUtils {

    private PasswordViewUtils() {
    }

    /**
     * Density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
