/*
 * Tracks whether the trade push stream is in step with the server and fans its events out to
 * listeners on the main thread. addEvent counts each trade return and forwards it.
 * updateTradeRtnNum compares the count the server sends in a heartbeat with that local count, and
 * a mismatch dispatches a status-code-2 event. Once startTimer runs, checkTask fires every 30 s
 * and dispatches the same event whenever marketActive is false. restart stops the loop, zeroes the
 * count and starts the loop again.
 */
package com.ixsaren.jcstock.common.timer;

import android.os.Handler;
import android.os.Looper;

import com.ixsaren.jcstock.event.NettyStatusEvent;
import com.ixsaren.jcstock.push.PushStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 交易推送（infoType 15）的状态计时：
 * 交易回报事件经这里按主线程分发给监听页面；心跳带来服务端已发出的回报数，
 * 与本地收到的数不一致，或计时到点时交易推送仍未开启，就发出状态码2的事件，
 * 页面据此重新开启交易推送并刷新委托
 */
public class PushStateTimer {

    /** 交易推送已开启（开启请求发送成功） */
    public static final AtomicBoolean marketActive = new AtomicBoolean(false);
    /** 本地收到的交易回报与服务端一致 */
    public static final AtomicBoolean active = new AtomicBoolean(false);
    /** 计时进行中 */
    public static final AtomicBoolean running = new AtomicBoolean(false);

    private static final long CHECK_PERIOD_MS = 30 * 1000;
    private static volatile PushStateTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<PushStatusListener> listeners = new ArrayList<>();
    private int receivedNum = 0;
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Clearing running stops the loop at its next run even if a post is still queued;
            // otherwise the task reposts itself, so one loop continues until running is false.
            if (!running.get()) {
                return;
            }
            if (!marketActive.get()) {
                active.set(false);
                dispatch(stateEvent());
            }
            handler.postDelayed(this, CHECK_PERIOD_MS);
        }
    };

    private PushStateTimer() {
    }

    public static PushStateTimer getInstance() {
        if (instance == null) {
            synchronized (PushStateTimer.class) {
                if (instance == null) {
                    instance = new PushStateTimer();
                }
            }
        }
        return instance;
    }

    public synchronized PushStateTimer setListeners(List<PushStatusListener> listeners) {
        this.listeners = listeners;
        return this;
    }

    /**
     * 收到一条交易回报
     */
    public void addEvent(NettyStatusEvent event) {
        synchronized (this) {
            receivedNum++;
        }
        dispatch(event);
    }

    /**
     * 心跳中服务端已发出的交易回报数
     */
    public void updateTradeRtnNum(int tradeRtnNum) {
        boolean same;
        synchronized (this) {
            // Example: the server reports 5 while 4 arrived, so active turns false and a status
            // event goes out. Equal counts set active only when marketActive is also true.
            same = tradeRtnNum == receivedNum;
        }
        active.set(same && marketActive.get());
        if (!same) {
            dispatch(stateEvent());
        }
    }

    public void startTimer() {
        // compareAndSet keeps a second startTimer from posting a second loop.
        if (running.compareAndSet(false, true)) {
            handler.postDelayed(checkTask, CHECK_PERIOD_MS);
        }
    }

    public synchronized void resetTimer() {
        receivedNum = 0;
        active.set(marketActive.get());
    }

    public void restart() {
        // running is cleared and the pending task removed before startTimer; otherwise
        // compareAndSet would fail and no new loop would start.
        running.set(false);
        handler.removeCallbacks(checkTask);
        resetTimer();
        startTimer();
    }

    private NettyStatusEvent stateEvent() {
        NettyStatusEvent event = new NettyStatusEvent();
        event.setStatusCode(2);
        event.setSeqId(System.currentTimeMillis());
        return event;
    }

    private void dispatch(final NettyStatusEvent event) {
        final List<PushStatusListener> targets;
        synchronized (this) {
            // The copy is taken under the lock, so a later setListeners does not change a delivery
            // already queued.
            targets = new ArrayList<>(listeners);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PushStatusListener listener : targets) {
                    listener.onStatusEvent(event);
                }
            }
        });
    }
}
