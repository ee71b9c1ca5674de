/*
 * Debounces text. Each postText stores the text and restarts a 300 ms timer, and only the latest
 * text reaches the listener, on the given looper's thread. Example: posts at 0 ms and 100 ms
 * deliver only the second text, at 400 ms.
 */
package com.ixsaren.jcstock.transfer;

import android.os.Looper;
import android.os.Message;

/**
 * 延时回调输入的文本
 */
public class DelayedTextPoster implements WeakHandler.HandlerCallback {

    // 延时结束后回调最新文本
    public static interface TextListener {
        void onText(String text);
    }

    private int delayMillis;
    private TextListener listener;
    private String text;
    private WeakHandler handler;

    /**
     * Runs once the delay ends and sends message 1. The handler calls back into handleMessage here
     * through its weak reference.
     */
    private SendTask sendTask = new SendTask();

    public DelayedTextPoster(Looper looper) {
        this.delayMillis = 300;
        this.handler = new WeakHandler(looper, this);
    }

    public void postText(String text) {
        this.text = text;
        if (null != this.sendTask) {
            this.handler.removeCallbacks(this.sendTask);
        }
        this.handler.postDelayed(this.sendTask, this.delayMillis);
    }

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (null != this.listener) {
            this.listener.onText(this.text);
        }
    }

    private class SendTask implements Runnable {

        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }
}
