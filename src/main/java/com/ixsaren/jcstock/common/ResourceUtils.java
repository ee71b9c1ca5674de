/*
 * Turns resource ids into the active skin's variant by name and reads colours and drawables
 * through that mapping. resolve holds the only mapping logic: every int-returning alias below
 * hands its id straight to it, and the value getters resolve first and then ask Resources. The
 * static skinMode is read on every call, so switching it changes later lookups but not ids already
 * resolved and stored by callers. The overloads without a Context take theirs from requireContext.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.android.base.develop.ContextProvider;

/**
 * Resolves the app's colours and drawables for the skin in use. Under the luna skin
 * (skinMode 95534) a resource named x is replaced by x_luna where the app holds one, as the skin
 * library does; under the default skin (95533) every id comes back unchanged.
 */
public class ResourceUtils extends ContextProvider {

    public static final int SKIN_DEFAULT = 95533;
    public static final int SKIN_LUNA = 95534;
    /**
     * Appended to the entry name, not the id, so a variant must share the original's resource
     * type.
     */
    private static final String LUNA_SUFFIX = "_luna";

    /** The skin in use: 95533 default, 95534 luna. */
    public static int skinMode = SKIN_DEFAULT;

    /**
     * The id of the skin's variant of a resource, or the id itself when there is none.
     */
    public static int resolve(int resId) {
        // Id 0 is never a valid resource, so it and every lookup under the default skin skip the
        // Resources work entirely.
        if (skinMode != SKIN_LUNA || resId == 0) {
            return resId;
        }
        Context context = requireContext();
        Resources res = context.getResources();
        try {
            // Each call looks the name up afresh with nothing cached, which costs more than a
            // plain id access on hot paths.
            String name = res.getResourceEntryName(resId);
            String type = res.getResourceTypeName(resId);
            // For a colour entry named text_main this asks for color/text_main_luna in the app's
            // own package.
            int skinned = res.getIdentifier(name + LUNA_SUFFIX, type, context.getPackageName());
            // getIdentifier returns 0 when no such resource exists, so the original id is kept.
            return skinned != 0 ? skinned : resId;
        } catch (Resources.NotFoundException e) {
            // Thrown when Resources can't name the id, which then passes through unchanged.
            return resId;
        }
    }

    // ------------------------------------------------------------- skinned resource ids

    public static int getColorResId(int resId) {
        // These aliases all behave the same; a colour-named alias given a drawable id still
        // resolves it, since type comes from the id itself.
        return resolve(resId);
    }

    public static int getSkinColorRes(int resId) {
        return resolve(resId);
    }

    public static int getColorRes(int resId) {
        return resolve(resId);
    }

    public static int resolveColorRes(int resId) {
        return resolve(resId);
    }

    public static int getSkinColorId(int resId) {
        return resolve(resId);
    }

    public static int getColorId(int resId) {
        return resolve(resId);
    }

    public static int getSkinResId(int resId) {
        return resolve(resId);
    }

    public static int resolveColorId(int resId) {
        return resolve(resId);
    }

    public static int getThemedResId(int resId) {
        return resolve(resId);
    }

    public static int mapColorRes(int resId) {
        return resolve(resId);
    }

    public static int skinColorId(int resId) {
        return resolve(resId);
    }

    public static int getColorResource(int resId) {
        return resolve(resId);
    }

    public static int getSkinColor(int resId) {
        return resolve(resId);
    }

    public static int resolveColor(int resId) {
        return resolve(resId);
    }

    public static int getBackgroundRes(int resId) {
        return resolve(resId);
    }

    public static int resolveRes(int resId) {
        return resolve(resId);
    }

    public static int getDrawable(int resId) {
        return resolve(resId);
    }

    public static int getDrawableRes(int resId) {
        return resolve(resId);
    }

    public static int getDrawableId(int resId) {
        return resolve(resId);
    }

    public static int resolveDrawableId(int resId) {
        return resolve(resId);
    }

    public static int resolveDrawableRes(int resId) {
        return resolve(resId);
    }

    public static int getSkinDrawableId(int resId) {
        return resolve(resId);
    }

    public static int resolveDrawable(int resId) {
        return resolve(resId);
    }

    public static int getResourceId(int resId) {
        return resolve(resId);
    }

    public static int getDrawableResId(int resId) {
        return resolve(resId);
    }

    public static int getSkinDrawableRes(int resId) {
        return resolve(resId);
    }

    public static int getSkinDrawable(int resId) {
        return resolve(resId);
    }

    public static int resolveResId(int resId) {
        return resolve(resId);
    }

    public static int skinDrawableId(int resId) {
        return resolve(resId);
    }

    public static int getGrayResource(int resId) {
        return resolve(resId);
    }

    public static int getSkinImageRes(int resId) {
        return resolve(resId);
    }

    public static int getThemeColorId(int resId) {
        return resolve(resId);
    }

    // ------------------------------------------------------------- skinned values

    /** The colour value of the skin's variant of a colour resource. */
    public static int getColor(Context context, int resId) {
        // Passing a null theme means theme attributes inside a colour resource aren't resolved;
        // this overload needs API 23.
        return context.getResources().getColor(resolve(resId), null);
    }

    /**
     * The Context-free overloads depend on requireContext, so they can't be used before it can
     * supply one.
     */
    public static int getColor(int resId) {
        return getColor(requireContext(), resId);
    }

    public static int getColor2(int resId) {
        return getColor(resId);
    }

    public static int getSkinColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int resolveColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getColorValue(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getSkinnedColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getThemeColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static Drawable getThemeDrawable(Context context, int resId) {
        // Same skin mapping as getColor, with the same null-theme behaviour.
        return context.getResources().getDrawable(resolve(resId), null);
    }

    /**
     * Takes a colour value, not an id, so no skin mapping happens here.
     */
    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** Whether the system is in dark (night) mode. */
    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits, so undefined and not-night both yield false; this
        // reads the system configuration and is independent of skinMode.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkMode(Context context) {
        return isNightMode(context);
    }
}
