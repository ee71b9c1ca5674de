/*
 * Resolves colour resource ids to colour ints with no theme applied; the one-argument forms get
 * their context from requireContext, and getColor2 only delegates to getColor.
 */
package com.android.base.develop.utils.other;

import android.content.Context;

import com.android.base.develop.ContextProvider;

/**
 * Colour values of colour resources.
 */
public class ColorUtils extends ContextProvider {

    public static int getColor(int id) {
        return requireContext().getResources().getColor(id, null);
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id, null);
    }

    public static int getColor2(int id) {
        return getColor(id);
    }
}
