package com.ixsaren.jcstock.common.pool;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A refresh job tied to the view it updates (held weakly), named by its key: execute does the
 * work and finish takes its result. Once started it runs on the main thread at once and then
 * every interval (shorter with level 2 quotes) until stopped or until its view is gone.
 */
public abstract class RefreshTarget {

    private static final long INTERVAL_MILLIS = 5000;
    private static final long LEVEL2_INTERVAL_MILLIS = 3000;

    protected final String key;
    protected final WeakReference<View> target;
    protected String exchange;
    protected String code;
    protected boolean level2;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (target.get() == null) {
                running = false;
                return;
            }
            finish(execute());
            handler.postDelayed(this, level2 ? LEVEL2_INTERVAL_MILLIS : INTERVAL_MILLIS);
        }
    };

    public RefreshTarget(String key, View target) {
        this.key = key;
        this.target = new WeakReference<>(target);
    }

    protected abstract Object execute();

    protected abstract void finish(Object result);

    /** Starts the rounds; the first runs at once. Starting a running job restarts its rounds. */
    public void start() {
        handler.removeCallbacks(round);
        running = true;
        handler.post(round);
    }

    public void launch() {
        start();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(round);
    }

    public void setStock(String exchange, String code) {
        this.exchange = exchange;
        this.code = code;
    }

    public void setLevel2(boolean level2) {
        this.level2 = level2;
    }

    @Override
    public String toString() {
        return key;
    }
}
