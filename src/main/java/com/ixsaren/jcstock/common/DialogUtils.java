/*
 * Shows short toasts, doing nothing when the context is null.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown to the user.
 */
public class DialogUtils {

    public static void showShortToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
