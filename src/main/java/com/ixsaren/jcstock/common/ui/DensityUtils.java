/*
 * Converts between pixels and density-independent pixels using the system display density, so the
 * result does not depend on any particular Context.
 */
package com.ixsaren.jcstock.common.ui;

import android.content.res.Resources;

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 *
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 *
 */
public final class DensityUtils {
    public static final int pxToDp(double px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // The cast truncates toward zero, so with a density of 2.0, 5 px gives 2.5 and returns 2
        // dp; dpToPx truncates the same way.
        return (int) (px / scale);
    }

    public static final int pxToDp(final int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / scale);
    }

    public static final int dpToPx(final double dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public static final int dpToPx(final int dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }
}
