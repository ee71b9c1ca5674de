package com.ixsaren.jcstock.common;

import android.content.Context;

/**
 * Records the screen's size for the screens that fit their text to it (AppState.screenDensity:
 * the width in px).
 */
public class DensityUtilsHolder {

    public static void init(Context context) {
        AppState.screenDensity = DensityUtils.getScreenWidth(context);
    }
}
