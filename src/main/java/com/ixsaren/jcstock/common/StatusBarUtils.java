package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The status bar of the app's screens: transparent, drawn over by the page (whose title bar takes
 * the status bar's height as padding), with dark icons on light pages and light icons on dark ones.
 */
public class StatusBarUtils {

    /** Dark icons, for a light page. */
    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    /** Light icons, for a dark page. */
    public static void setDarkStatusBar(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void applyLightStyle(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyDarkStyle(Activity activity) {
        setDarkStatusBar(activity);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setStatusBarMode(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static void setStatusBarStyle(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * The page is laid out under a transparent status bar; its title bar carries the padding.
     */
    public static void setStatusBarPadding(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The page's content moves down by the status bar's height plus extra px.
     */
    public static void addStatusBarPaddingTop(Activity activity, int extra) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (root != null) {
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + DensityUtils.getStatusBarHeight(activity) + extra,
                    root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    /** Whether the page is laid out under the status bar. */
    public static boolean isImmersive(Activity activity) {
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}
