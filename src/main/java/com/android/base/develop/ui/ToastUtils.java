/*
 * Routes every toast through the Toaster library. init hands the Application to Toaster, and each
 * public show method first sets centred gravity with zero offsets and then shows the text.
 */
package com.android.base.develop.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.android.base.develop.ContextProvider;
import com.hjq.toast.Toaster;

/**
 * 规范统一的toast风格，将被用来作为全局统一toast提示工具
 */
public class ToastUtils extends ContextProvider {

    public static void init(Application app) {
        Toaster.init(app);
    }

    public static void setStyle(com.hjq.toast.config.IToastStyle<?> style) {
        Toaster.setStyle(style);
    }

    public static void show(CharSequence msg) {
        showCenter(msg);
    }

    private static void showWithContext(CharSequence msg, Context context, int gravity) {
        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.show(msg);
    }

    public static void showCenter(CharSequence msg) {
        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.show(msg);
    }

    public static void showCenterLong(CharSequence msg) {
        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.showLong(msg);
    }

    /**
     * Null or empty text returns without touching gravity. Any other text is shown with the long
     * duration, unlike show, which uses the short one.
     */
    public static void showIfNotEmpty(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Toaster.setGravity(Gravity.CENTER, 0, 0);
        Toaster.showLong(text);
    }
}
