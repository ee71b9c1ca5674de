package com.ixsaren.jcstock.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions (dp and sp to px) and the screen's size, density and system bar heights.
 */
public class DensityUtils {

    /**
     * Rounded to the nearest pixel, so 0.5 px and up count as one.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The density as the whole scale of a dp (3 on a 480 dpi screen), which the callers multiply
     * dp values by (NewStockAdapter2's item spacing).
     */
    public static int getScreenDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.round(dm.density);
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** 0 when the system has no such dimension. */
    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Converts a length in dp to whole pixels with the screen's density, e.g. 10 on a 3x screen
     * gives 30. The callers pass dp values for margins, whatever the name says.
     */
    public static int pxToDp(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to whole pixels with the screen density (the system's), e.g. 10 on a 3x screen gives 30. */
    public static int dpToPx(float dp) {
        return pxToDp(dp);
    }

    public static int dpToPx(int dp) {
        return pxToDp(dp);
    }
}
