/*
 * Base for full-window dialogs. onCreate runs the subclass's initLayout, then sizes the window and
 * hooks listeners onto the content frame, then initData, and each onStart calls loadData. Back and
 * Escape are consumed in dispatchKeyEvent and dismiss only while cancelable and showing. A tap on
 * the content frame dismisses when cancel-on-touch-outside is set. Clicks routed through onClick
 * pass a one-second debounce before onDebouncedClick.
 */
package com.android.base.develop.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.android.base.R;

/**
 * 普通对话框
 *
 **/
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Read by the key and click handlers; cancelable starts true as Dialog's own does. Only the
     * overridden setters change them.
     */
    private boolean canceledOnTouchOutside;
    private boolean cancelable = true;
    /**
     * Millisecond time of the last click let through; a start value of 0 lets the first click
     * pass.
     */
    private long lastClickTime = 0;

    public BaseDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private void applyImmersiveMode() {
        // 增强版沉浸式模式
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR      // 浅色状态栏
                        | View.SYSTEM_UI_FLAG_IMMERSIVE          // 沉浸模式
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  // 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN   // 全屏布局
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION     // 临时隐藏导航
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    private void setupWindow() {
        // 强制非全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // 设置窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置按键和点击事件
        View content = findViewById(android.R.id.content);
        content.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        content.setOnClickListener(v -> handleContentClick(v));
    }

    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        // For Back and Escape, the key goes to onKeyDown only while cancelable and showing;
        // otherwise it is consumed so nothing else acts on it. Every other key goes straight to
        // onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_ESCAPE == keyCode) {
            if (cancelable && isShowing()) {
                return onKeyDown(keyCode, event);
            }
            return true;
        }
        return onKeyDown(keyCode, event);
    }

    private void handleContentClick(View v) {
        if (canceledOnTouchOutside && isShowing()) {
            dismiss();
        }
    }

    /**
     * One timer serves every view of the dialog, and the gap must exceed 1000 ms: with last=5000,
     * a click at 5800 is rejected and leaves last unchanged, while one at 6001 passes and sets
     * last=6001.
     */
    protected boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    protected void onDebouncedClick(int viewId, View v) {
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        final int keyCode = event.getKeyCode();
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_ESCAPE == keyCode) {
            if (cancelable && isShowing()) {
                dismiss();
            }
            // Returns true even when not cancelable, so these keys never reach Dialog's own back
            // handling.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (!isClickAllowed()) return;
        onDebouncedClick(v.getId(), v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout runs first so a layout it sets is in place before listeners go onto
        // android.R.id.content; initData then sees the finished window.
        initLayout();
        setupWindow();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so data reloads each time the dialog is shown again.
        loadData();
    }

    @Override
    public void setCancelable(boolean flag) {
        this.cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    //加载数据
    protected abstract void loadData();

    //初始化数据
    protected abstract void initData();

    //设置视图
    protected abstract void initLayout();
}
