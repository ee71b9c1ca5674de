package com.zhpan.bannerview.utils;

import android.content.res.Resources;
import android.util.Log;

/**
 * Stand-in for BannerViewPager's BannerUtils (not served here): dp to pixels on this screen, and
 * the banner's debug log.
 */
public class BannerUtils {
    private static final String TAG = "BannerView";

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void log(String msg) {
        Log.e(TAG, msg);
    }
}
