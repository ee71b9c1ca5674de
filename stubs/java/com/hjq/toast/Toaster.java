package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/**
 * Stand-in for Toaster (com.github.getActivity:Toaster, not served here): shows a text toast in the chosen
 * style and gravity, from any thread.
 */
public final class Toaster {
    private static Application application;
    private static IToastStyle<?> style = new BlackToastStyle();
    private static int gravity = android.view.Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // Before init this stub drops the text silently, where the library throws an
        // IllegalStateException.
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // a platform text toast that carries its text, drawn in the chosen style
            Toast toast = Toast.makeText(application, text, duration);
            View view = style.createView(application);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
                toast.setView(view);
            }
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        });
    }
}
