/*
 * Measures inactivity for one account kind and reports expiry to CountDownManager. The constructor
 * records the start time as the last touch, takes the timeout from AppSession and starts a
 * dedicated HandlerThread whose handler rechecks every 2 seconds. Each check either reschedules
 * itself or, once the timeout has passed or the trade connection is gone, does three things:
 * clears the tracked screens, posts CountDownManager.onTimerExpired to the main thread and quits
 * the thread. touch, called directly or through trackActivity, pushes the deadline back. An
 * expired timer does not restart; the manager creates a new one.
 */
package com.ixsaren.jcstock.common.timer;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ixsaren.jcstock.common.AppSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.WeakHashMap;

import io.reactivex.functions.Consumer;

/**
 * App倒计时器
 */
public class SessionTimer {

    /**
     * The only message the handler uses; the check loop keeps one pending copy, re-sent after each
     * check.
     */
    private static final int MSG_CHECK_TIMEOUT = 20001;

    private CountDownType type;

    /** 超时秒数 */
    private long timeoutSeconds;

    /** 上次操作时间 */
    private long lastTouchTime;

    private Handler handler;
    private HandlerThread thread;

    private WeakHashMap<Activity, String> activities; // 跟踪中的界面

    public SessionTimer(CountDownType type) {
        this.type = type;
        lastTouchTime = System.currentTimeMillis();

        if (type == CountDownType.HKAccount) {
            timeoutSeconds = AppSession.quoteRefreshSeconds;
            // Weak keys let a destroyed screen drop out of the map without an explicit untrack.
            activities = new WeakHashMap<>();
        } else if (type == CountDownType.AAccount) {
            timeoutSeconds = AppSession.NO_VALUE;
            activities = new WeakHashMap<>();
        }

        // Each timer owns its own thread, named after this object's toString, until expiry quits
        // it.
        thread = new HandlerThread(toString());
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Either an elapsed timeout or a lost trade connection ends the countdown, so a
                // dropped connection expires the session at the next check even before the
                // timeout.
                if (!isExpired() && AppSession.getInstance().isTradeConnected()) {
                    // 未超时，继续检测
                    handler.sendEmptyMessageDelayed(MSG_CHECK_TIMEOUT, 2000);
                } else {
                    // 倒计时结束
                    notifyExpired();
                    // 移除所有计时器
                    handler.removeCallbacksAndMessages(null);
                    thread.quit();
                }
            }
        };
        // The first check comes 2 seconds after construction; later checks are scheduled from
        // handleMessage.
        handler.sendEmptyMessageDelayed(MSG_CHECK_TIMEOUT, 2000);
    }

    private synchronized void notifyExpired() {
        // Clears the screens under the map's own lock, the same lock trackActivity and
        // untrackActivity take.
        if (activities != null && activities.size() != 0) {
            synchronized (activities) {
                activities.clear();
            }
        }
        // Subscribing on the main-thread scheduler makes the runnable run on the main thread, so
        // CountDownManager changes its fields and calls listeners there rather than on this
        // timer's HandlerThread.
        Observable.just(new Runnable() {
            @Override
            public void run() {
                // 通知倒计时结束
                CountDownManager.getInstance().onTimerExpired(type);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                });
    }

    public void trackActivity(Activity activity) {
        synchronized (activities) {
            if (activity != null) {
                activities.put(activity, activity.toString());
            }
            // Touches even when activity is null, so any tracking call restarts the timeout.
            touch();
        }

    }

    public void untrackActivity(Activity activity) {
        synchronized (activities) {
            if (activity != null) {
                activities.remove(activity);
            }
        }

    }

    public boolean isExpired() {
        // Example: with a timeout of 300 seconds and a last touch at 10,000 ms, the timer counts
        // as expired once the clock passes 310,000 ms. With checks every 2 seconds, this is
        // noticed up to about 2 seconds later.
        return lastTouchTime + timeoutSeconds * 1000 < System.currentTimeMillis();
    }

    public void touch() {
        // Only moves the deadline; it does not revive a timer whose check loop has already ended.
        lastTouchTime = System.currentTimeMillis();
    }
}
