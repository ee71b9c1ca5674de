/*
 * Converts between dp, sp and pixels and reads screen and system bar sizes, all through the
 * Context supplied by ContextProvider. Each conversion reads density or scaledDensity from the
 * current display metrics, then rounds by adding 0.5 before truncating.
 */
package com.android.base.develop.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.android.base.develop.ContextProvider;

public class DisplayUtils extends ContextProvider {

    /**
     * dip转成像素
     */
    public static int dp2px(float dpValue) {
        float scale = getDisplayMetrics2().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取ActionBar高度，像素单位 int类型
     *
     * @return ActionBar高度，无法解析时为0
     */
    public static int getActionBarSize() {
        int actionBarSize = 0;
        TypedValue tv = new TypedValue();
        // The actionBarSize attribute is resolved against the current theme. If the theme does not
        // define it, 0 is returned.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getContext().getResources().getDisplayMetrics());
        }
        return actionBarSize;
    }

    /**
     * 获取屏幕的显示参数
     */
    public static DisplayMetrics getDisplayMetrics2() {
        return getContext().getResources().getDisplayMetrics();
    }

    /**
     * 获取底部虚拟导航栏的高度
     */
    public static int getNavigationBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimen, so the height stays 0.
        int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return getDisplayMetrics2().heightPixels;
    }

    /**
     * 获取顶部状态栏的高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取默认的Display
     */
    public static Display getDefaultDisplay2() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    /**
     * 获取Display的真实宽高，而不是去掉虚拟按键的宽高
     */
    public static Point getRealSize2() {
        Point point = new Point();
        // getRealSize fills the point with the full display size, including areas taken by system
        // decorations such as the navigation bar.
        getDefaultDisplay2().getRealSize(point);
        return point;
    }

    /**
     * 像素转成dip
     */
    public static int px2dp(float pxValue) {
        float scale = getDisplayMetrics2().density;
        // Example: 28 px at density 2.75 gives 10.18 + 0.5 = 10.68, which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 像素转成sp
     */
    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font scale, so the result changes with the system font
        // size setting.
        float scale = getDisplayMetrics2().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转成像素
     */
    public static int sp2px(float spValue) {
        float scale = getDisplayMetrics2().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
