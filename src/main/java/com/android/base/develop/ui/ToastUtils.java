package com.android.base.develop.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.android.base.develop.ContextProvider;
import com.hjq.toast.r_2;

/**
 * 规范统一的toast风格，将被用来作为全局统一toast提示工具
 */
public class ToastUtils extends ContextProvider {

    public static void init(Application app) {
        r_2.l(app);
    }

    public static void setStyle(q5.f_2<?> style) {
        r_2.y(style);
    }

    /**
     * Delegates to showCenter, so the two behave identically.
     */
    public static void show(CharSequence msg) {
        showCenter(msg);
    }

    private static void showWithContext(CharSequence msg, Context context, int gravity) {
        r_2.u(Gravity.CENTER, 0, 0);
        r_2.I(msg);
    }

    public static void showCenter(CharSequence msg) {
        r_2.u(Gravity.CENTER, 0, 0);
        r_2.I(msg);
    }

    public static void showCenterLong(CharSequence msg) {
        r_2.u(Gravity.CENTER, 0, 0);
        r_2.F(msg);
    }

    /**
     * Null or empty text returns without showing anything.
     */
    public static void showIfNotEmpty(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        r_2.u(Gravity.CENTER, 0, 0);
        r_2.F(text);
    }
}
