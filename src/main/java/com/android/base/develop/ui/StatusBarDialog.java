/*
 * Base for full-window dialogs that draw behind a transparent status bar with dark icons. onCreate
 * calls initLayout, then sets up the window and content-frame listeners, then initData, and each
 * onStart calls loadData. Back and Escape are consumed and dismiss only while cancelable and
 * showing. A tap on the content frame dismisses when cancel-on-touch-outside is set, and clicks
 * through onClick pass a one-second debounce before onDebouncedClick.
 */
package com.android.base.develop.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.android.base.R;

/**
 * 可适配状态栏对话框
 *
 **/
public abstract class StatusBarDialog extends Dialog implements View.OnClickListener {
    /**
     * These copy the values given to the overridden setters and are read by the key and click
     * handlers; lastClickTime holds the last accepted click time in ms.
     */
    private boolean canceledOnTouchOutside;
    private boolean cancelable = true;
    private long lastClickTime = 0;

    public StatusBarDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public StatusBarDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the window's transparent status bar colour
     * to take effect. setSystemUiVisibility then replaces all UI flags with only the
     * light-status-bar one, which gives dark icons.
     */
    private void setupWindow() {
        // 允许绘制状态栏背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置状态栏透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // 状态栏使用深色图标（适合浅色背景）
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );

        // 设置窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置按键和点击事件
        View content = findViewById(android.R.id.content);
        content.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        content.setOnClickListener(v -> handleContentClick(v));
    }

    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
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
     * One timer serves every view of the dialog, and the gap must exceed 1000 ms: after a click at
     * 2000, one at 3000 is rejected and one at 3001 passes.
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
            // Consumed even when not cancelable, so Dialog's own back handling never runs for
            // these keys.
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
        initLayout();
        setupWindow();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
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
