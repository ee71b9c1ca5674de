/*
 * Static shortcuts to resources, read through the Context that ContextProvider's requireContext
 * returns. The plain-named methods delegate to the "2"-suffixed ones, so only the latter touch
 * Resources. Lookups by an unknown id throw Resources.NotFoundException from the framework.
 */
package com.android.base.develop.utils.other;

import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import com.android.base.develop.ContextProvider;

import java.io.InputStream;

public class ResourceUtils extends ContextProvider {

    // *************************************** 获得一些值 ************************************************

    public static int getColor2(int id) {
        // The null theme means theme attributes inside the color are not resolved. This
        // two-argument overload needs API 23 or later.
        return requireContext().getResources().getColor(id, null);
    }

    public static float getDimension2(int id) {
        // Returns the dimension in pixels, scaled by the display metrics and not rounded.
        return requireContext().getResources().getDimension(id);
    }

    public static Drawable getDrawable2(int id) {
        return requireContext().getResources().getDrawable(id, null);
    }

    // ************************************** 获得项目资源Id **********************************************

    public static int getColorId(String colorName) {
        // Looks up a resource id by name in the app's own package. For example, "primary" resolves
        // R.color.primary. The result is 0 when no color has that name, and the same holds for the
        // other getIdentifier lookups below.
        return requireContext().getResources().getIdentifier(colorName, "color", requireContext().getPackageName());
    }

    public static int getDrawableId(String drawableName) {
        return requireContext().getResources().getIdentifier(drawableName, "drawable", requireContext().getPackageName());
    }

    public static int getViewId(String viewName) {
        return requireContext().getResources().getIdentifier(viewName, "id", requireContext().getPackageName());
    }

    public static int getLayoutId(String layoutName) {
        return requireContext().getResources().getIdentifier(layoutName, "layout", requireContext().getPackageName());
    }

    public static int getStringId(String stringName) {
        return requireContext().getResources().getIdentifier(stringName, "string", requireContext().getPackageName());
    }

    public static InputStream openRawResource2(int id) {
        // The caller owns the returned stream and has to close it.
        return requireContext().getResources().openRawResource(id);
    }

    public static String getString2(int id) {
        return requireContext().getString(id);
    }

    public static String getFormattedString(@StringRes int id, Object... arg) {
        // The varargs array is used as the format arguments for the string resource, as with
        // String.format.
        return requireContext().getString(id, arg);
    }

    public static String[] getStringArray2(int id) {
        return requireContext().getResources().getStringArray(id);
    }

    public static String getString(int id) {
        return getString2(id);
    }

    public static String string2(int id) {
        return getString2(id);
    }

    public static String[] getStringArray(int id) {
        return getStringArray2(id);
    }

    public static int getColor(int id) {
        return getColor2(id);
    }

    public static float getDimension(int id) {
        return getDimension2(id);
    }

    public static float dimension2(int id) {
        return getDimension2(id);
    }

    public static Drawable getDrawable(int id) {
        return getDrawable2(id);
    }
}
