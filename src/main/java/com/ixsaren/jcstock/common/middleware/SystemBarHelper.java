/*
 * Resizes an activity's content view while the soft keyboard is up. attach creates a helper that
 * reads the status bar height, takes the first child of the android.R.id.content frame and
 * registers a global layout listener on it. That listener is never removed and holds the only
 * reference to the helper. On each layout pass where the visible window height has changed, it
 * estimates the keyboard height. It then sets the child's layout height either to the space left
 * by the keyboard or back to -1, which is MATCH_PARENT.
 */
package com.ixsaren.jcstock.common.middleware;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 处理键盘覆多状态栏问题
 *
 */
public class SystemBarHelper {

    /** android framework 资源名称 */
    private static final String STATUS_BAR_HEIGHT = "status_bar_height";
    private static final String NAVIGATION_BAR_HEIGHT = "navigation_bar_height";
    private static final String NAVIGATION_BAR_WIDTH = "navigation_bar_width";
    /**
     * 状态栏高度
     */
    private int statusBarHeight = 0;

    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * Starts at 0, so the first layout pass is always handled; later passes with the same visible
     * height are skipped.
     */
    private int lastVisibleHeight = 0;
    private int keyboardOffset = 0;
    /**
     * Precondition: setContentView must already have run, because child 0 of the content frame is
     * read and its params are cast to FrameLayout.LayoutParams; without a child, contentView is
     * null and the next lines fail.
     */
    private SystemBarHelper(final Activity activity) {
        // 获取状态栏高度
        statusBarHeight = getStatusBarHeight(activity);

        final FrameLayout contentFrame = activity.findViewById(android.R.id.content);
        contentView = contentFrame.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int rootHeight = contentFrame.getRootView().getHeight();
                int decorHeight = contentFrame.getHeight();
                int visibleHeight = getVisibleFrameHeight();

                if (visibleHeight != lastVisibleHeight) {
                    lastVisibleHeight = visibleHeight;
                    // The keyboard height is the frame height minus the visible window height,
                    // e.g. 2000 - 1200 = 800 px.
                    int keybordHeight = decorHeight - visibleHeight;

                    //android 7.0以上适配分屏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                            activity.isInMultiWindowMode()) {
                        // In split-screen, any positive shrink counts as the keyboard, with no
                        // threshold and no status bar term.
                        if (keybordHeight > 0) {
                            setContentHeight(decorHeight - keybordHeight);
                        } else {
                            setContentHeight(-1);
                        }
                    } else {
                        // Otherwise the shrink must exceed a quarter of the frame. For a 2000 px
                        // frame, an 800 px shrink passes (800 > 500) and sets 2000 - 800 +
                        // statusBarHeight, while a 100 px shrink restores -1.
                        if (keybordHeight > decorHeight / 4) {
                            setContentHeight(decorHeight - keybordHeight + statusBarHeight);
                        } else {
                            setContentHeight(-1);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取窗口可见区域高度
     */
    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private int getVisibleFrameWidth() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.right - r.left;
    }


    /**
     * Looks up an android-package dimension by name; an unknown name makes getIdentifier return 0,
     * and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    private static int getDimenByName(final Context context, final String dimensionName) {
        int resourseId = context.getResources().getIdentifier(dimensionName, "dimen", "android");

        return context.getResources().getDimensionPixelSize(resourseId);
    }

    /**
     * 获取导航栏高度
     *
     * @param act
     * @return
     */
    private static int getNavigationBarHeight(final Activity act) {
        if (hasNavigationBar(act))
            return getDimenByName(act, NAVIGATION_BAR_HEIGHT);
        else
            return 0;
    }

    private static int getNavigationBarWidth(final Activity act) {
        if (hasNavigationBar(act))
            return getDimenByName(act, NAVIGATION_BAR_WIDTH);
        else
            return 0;
    }

    private static int getStatusBarHeight(final Activity act) {
        return getDimenByName(act, STATUS_BAR_HEIGHT);
    }

    //通过 WindowManager 获取

    /**
     * 检测是否包含 NavigationBar.
     */
    private static boolean hasNavigationBar(final Activity act) {
        // True when the real display is larger than the app's display metrics in width or in
        // height.
        WindowManager windowManager = act.getWindowManager();
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /**
     * 设置Content
     *
     * @param height
     */
    private void setContentHeight(int height) {
        // Relayouts only on a real change, since requestLayout leads to another global layout
        // callback.
        if(contentLayoutParams.height != height) {
            contentLayoutParams.height = height;
            contentView.requestLayout();
        }
    }

    /**
     * 监听键盘弹出，并据此调整内容区域高度
     *
     * @param activity
     */
    public static void attach(final Activity activity) {
        new SystemBarHelper(activity);
    }
}
