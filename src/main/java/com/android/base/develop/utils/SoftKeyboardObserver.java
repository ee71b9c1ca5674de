/*
 * Detects the soft keyboard showing or hiding in one FragmentActivity and reports each change to a
 * listener. The constructor ties it to the activity's lifecycle. On create it sets resize mode and
 * registers for application-wide activity callbacks. On start and stop it adds and removes itself
 * as a layout listener of the content view, and on destroy it unregisters both. Each layout raises
 * maxBottom to the largest content bottom seen, and a visible bottom below that maximum counts as
 * the keyboard showing.
 */
package com.android.base.develop.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.base.develop.utils.other.LogUtils;

/**
 * Desc: 获取键盘升起的高度，判断键盘状态 监听键盘弹起/隐藏的工具类
 */
public class SoftKeyboardObserver implements LifecycleObserver, Application.ActivityLifecycleCallbacks, ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "j";

    /**
     * Called only when the shown state flips. If it is null, changes are still tracked but not
     * reported.
     */
    OnKeyboardChangedListener listener;

    /**
     * Largest bottom edge seen so far, from either getBottom or the global visible rect. It only
     * ever grows.
     */
    int maxBottom;

    boolean keyboardShown;

    Rect visibleRect;

    FragmentActivity activity;

    public int getMaxBottom() {
        return this.maxBottom;
    }

    View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    ViewTreeObserver getContentViewTreeObserver(Activity activity) {
        View view = this.getContentView(activity);
        return (view == null) ? null : view.getViewTreeObserver();
    }

    /**
     * Adding the observer here is what makes the ON_CREATE, ON_START and later handlers run. The
     * lifecycle replays any events the activity has already passed.
     */
    public SoftKeyboardObserver(FragmentActivity activity) {
        this.activity = activity;
        this.maxBottom = 0;
        this.keyboardShown = false;
        this.visibleRect = new Rect();
        activity.getLifecycle()
            .addObserver(this);
    }

    public void setListener(OnKeyboardChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with maxBottom 0, a content bottom of 2000 and a visible bottom of 1990 set
     * maxBottom to 2000. A later bottom of 1200 leaves it unchanged.
     */
    void updateMaxBottom(Activity activity) {
        View contentView = this.getContentView(activity);
        if (contentView != null) {
            contentView.getGlobalVisibleRect(this.visibleRect);
            LogUtils.warnTagged(TAG, "bottom = view.getBottom" + contentView.getBottom());
            LogUtils.warnTagged(TAG, "bottom = rect" + visibleRect.bottom);
            LogUtils.warnTagged(TAG, "bottom = rect width" + visibleRect.width());
            LogUtils.warnTagged(TAG, "bottom = rect height" + visibleRect.height());
            LogUtils.warnTagged(TAG, "bottom = rect height" + visibleRect.top);
            this.maxBottom = (this.maxBottom < contentView.getBottom()) ? contentView.getBottom() : this.maxBottom;
            this.maxBottom = (this.maxBottom < this.visibleRect.bottom) ? this.visibleRect.bottom : this.maxBottom;
        }
        LogUtils.warnTagged(TAG, "bottom = " + this.maxBottom);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.warnTagged(TAG, "bottom = onActivityStopped");
        // These callbacks are registered application-wide, so only the observed activity's stop
        // may raise maxBottom.
        if (activity == this.activity) {
            this.updateMaxBottom(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        LogUtils.warnTagged(TAG, "bottom = onCreate");
        // Adjust-resize makes the window shrink the content view when the keyboard opens, which
        // moves its visible bottom below maxBottom. The hidden state keeps the keyboard closed
        // when the window first appears.
        this.activity.getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.activity.getApplication()
            .registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.warnTagged(TAG, "bottom = onDestroy");
        this.activity.getApplication()
            .unregisterActivityLifecycleCallbacks(this);
        this.activity.getLifecycle()
            .removeObserver(this);
    }

    @Override
    public void onGlobalLayout() {
        // maxBottom is updated first, so a layout with the keyboard closed records the full height
        // before the comparison.
        this.updateMaxBottom(this.activity);
        View contentView = this.getContentView(this.activity);
        if (contentView != null) {
            contentView.getGlobalVisibleRect(this.visibleRect);
            // Example: maxBottom 2000 and a visible bottom of 1200 give true. With keyboardShown
            // false the XOR is true, so the state flips and the listener gets showing = true. A
            // second layout at 1200 makes the XOR false, and nothing is reported.
            boolean result = this.visibleRect.bottom < this.maxBottom;
            LogUtils.warnTagged(TAG, "bottom = result" + result + "===" + keyboardShown);
            if (keyboardShown ^ result) {
                this.keyboardShown = result;
                if (this.listener != null) {
                    this.listener.onKeyboardChanged(this, result);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogUtils.warnTagged(TAG, "bottom = onStart");
        ViewTreeObserver viewTreeObserver = this.getContentViewTreeObserver(this.activity);
        // isAlive skips an observer the view tree has already retired, since adding a listener to
        // a dead observer throws.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(SoftKeyboardObserver.this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogUtils.warnTagged(TAG, "bottom = onStop");
        ViewTreeObserver viewTreeObserver = this.getContentViewTreeObserver(this.activity);
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    public interface OnKeyboardChangedListener {

        void onKeyboardChanged(SoftKeyboardObserver observer, boolean showing);
    }
}
