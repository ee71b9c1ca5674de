/*
 * Startup hook that takes a context; its init body is empty.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;

public class AppInitializer {

    public static void init(Context context) {
    }
}
