/*
 * Runs two abstract callbacks in repeating rounds on the main thread. Each round calls execute,
 * which calls onStarted, passes its null result to finish, which calls onFinished, and then
 * reposts itself after getMaxRetryCount() seconds.
 */
package com.ixsaren.jcstock.common.pool;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixsaren.jcstock.common.AppSession;

public abstract class PollingTask extends RefreshTarget {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private String exchange;
    private String code;
    private boolean level2;

    /**
     * One round: execute, finish, then the next round after the configured refresh interval.
     */
    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            // A stop made during a round still lets that round repost once; this check ends the
            // chain on the next run.
            if (!running) {
                return;
            }
            finish(execute());
            // With getMaxRetryCount() at 5, the next round starts 5000 ms later.
            handler.postDelayed(this, AppSession.getInstance().getMaxRetryCount() * 1000L);
        }
    };

    public PollingTask(String key, View target) {
        super(key, target);
    }

    @Override
    protected Object execute() {
        onStarted();
        return null;
    }

    @Override
    protected void finish(Object result) {
        onFinished();
    }

    /** First start of the rounds; the first one runs at once. */
    public void launch() {
        start();
    }

    public void start() {
        // Repeated calls are ignored while running, so only one chain of rounds is ever posted.
        if (running) {
            return;
        }
        running = true;
        handler.post(round);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(round);
    }

    /** The stock the rounds poll. */
    public void setStock(String exchange, String code) {
        this.exchange = exchange;
        this.code = code;
    }

    public void setLevel2(boolean level2) {
        this.level2 = level2;
    }

    /**
     * 任务启动
     */
    protected abstract void onStarted();

    /**
     * 任务停止
     */
    protected abstract void onFinished();
}
