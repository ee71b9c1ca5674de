/*
 * Resizes an activity's content view when the soft keyboard changes the window's visible area.
 * attach builds a helper and keeps it as the static instance. listenLayout must then be called,
 * once the content view is set, to hook a global layout listener on the first child of the content
 * frame and take its FrameLayout layout params. On each layout pass, adjustContentHeight sets that
 * child's height to the visible height when a keyboard seems shown, or to the full usable height
 * otherwise. The static instance is cleared when its view detaches.
 */
package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class WindowResizeHelper {

    private Activity activity;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always adjusts.
     */
    private int lastVisibleHeight;

    private static WindowResizeHelper instance;

    public WindowResizeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Height of the part of the window not covered by system windows such as the keyboard.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * Each call replaces the static instance; only a matching detach clears it.
     */
    public static WindowResizeHelper attach(Activity activity) {
        WindowResizeHelper helper = new WindowResizeHelper(activity);
        instance = helper;
        return helper;
    }

    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {

            int rootViewH = contentView.getRootView().getHeight();
            int navigationBarH = 0;
            if (hasNavigationBar(activity)) {
                Resources rs = activity.getResources();
                int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
                if (id > 0) {
                    navigationBarH = rs.getDimensionPixelSize(id);
                }
            }
            rootViewH -= navigationBarH;

            int usableHeightSansKeyboard = rootViewH;
            int heightDifference = usableHeightSansKeyboard - visibleHeight;
            // A gap of more than a quarter of the usable height counts as a keyboard. Example:
            // root 2000 and bar 100 give usable 1900; visible 1100 gives a gap of 800 > 475, so
            // the height becomes 1100, while visible 1850 gives 50, so the height becomes 1900.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                contentLayoutParams.height = usableHeightSansKeyboard;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public boolean hasNavigationBar(Context mContext) {//return true has
        Resources rs = mContext.getResources();
        // Starts from the framework's config_showNavigationBar flag; if that resource is missing,
        // the result stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean result = false;
        if (id > 0) {
            result = rs.getBoolean(id);
        }
        // The qemu.hw.mainkeys system property, read through reflection, overrides the flag: 1
        // means no bar and 0 means a bar. Any failure keeps the resource value.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public void listenLayout() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (instance == WindowResizeHelper.this) {
                    instance = null;
                }
            }
        });
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        onLayoutChanged(WindowResizeHelper.this);
                    }
                });

        // Assigned after the listeners are added but within the same call, so it is set before any
        // layout callback can run on the main thread.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView
                .getLayoutParams();
    }

    static void onLayoutChanged(WindowResizeHelper helper) {
        helper.adjustContentHeight();
    }

}
