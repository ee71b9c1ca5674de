/*
 * Keeps one process-wide session countdown per account kind and decides what happens when it runs
 * out. Screens call startTiming to create the SessionTimer lazily and register themselves,
 * touchTimer to push the deadline back on user activity, and stopTiming to unregister. When a
 * SessionTimer expires, it calls onTimerExpired on the main thread. That call drops the timer, so
 * the next startTiming builds a fresh one, and then either fires the listener set for that kind or
 * resets the trade session through AppSession. Listeners are cleared after each expiry, so they
 * must be set again for the next countdown.
 */
package com.ixsaren.jcstock.common.timer;

import android.app.Activity;

import com.ixsaren.jcstock.common.AppSession;

/**
 * 倒计时管理器
 */

public class CountDownManager {

    /**
     * Assigned only inside getInstance, so all callers share one manager for the life of the
     * process.
     */
    private static CountDownManager instance;

    private SessionTimer hkAccountTimer; // 港股交易账号倒计时
    private SessionTimer aAccountTimer; // A股账号倒计时

    private CountDownManager() {
    }

    /**
     * Used when no listener is set for the expiring kind; clears the trade session held by
     * AppSession.
     */
    private void logout(CountDownType type) {
        AppSession.getInstance().resetTradeSession();
    }

    public static CountDownManager getInstance() {
        // Returns without locking once the instance exists. The check repeats inside the lock, so
        // two threads racing on first use still create only one manager.
        if (instance != null) {
            return instance;
        }

        synchronized (CountDownManager.class) {
            if (instance == null) {
                instance = new CountDownManager();
            }
            return instance;
        }
    }

    /**
     * 开始/重置倒计时
     * @param type 账号类型
     * @param activity 界面：用于跟踪是否显示
     */
    public synchronized void startTiming(CountDownType type, Activity activity) {
        // 跟踪一个界面
        if (type == CountDownType.HKAccount) {
            // 只有连接交易后才开始计时
            if (AppSession.getInstance().isTradeConnected()){

                // A timer is null only before first use or after onTimerExpired has dropped it;
                // each new timer starts its own check thread.
                if (hkAccountTimer == null) {
                    hkAccountTimer = new SessionTimer(type);
                }
                // Tracking also touches the timer, so opening a screen restarts the full timeout.
                hkAccountTimer.trackActivity(activity);
            }
        } else if (type == CountDownType.AAccount) {
            // Unlike the Hong Kong account, this timer starts without a connection check here, but
            // its check loop still ends once AppSession reports no trade connection.
            if (aAccountTimer == null) {
                aAccountTimer = new SessionTimer(type);
            }
            aAccountTimer.trackActivity(activity);
        }
    }

    /**
     * 停止计时
     * @param type 账号类型
     * @param activity
     */
    public synchronized void stopTiming(CountDownType type, Activity activity) {
        // Only unregisters the screen; the timer keeps counting and can still expire. Does nothing
        // if no timer has been created yet.
        if (type == CountDownType.HKAccount && hkAccountTimer != null) {
            hkAccountTimer.untrackActivity(activity);
        } else if (type == CountDownType.AAccount && aAccountTimer != null) {
            aAccountTimer.untrackActivity(activity);
        }
    }

    /**
     * 更新计时事件
     * @param type 账号类型
     */
    public void touchTimer(CountDownType type) {
        // A null timer means no countdown is running for that kind, so the touch is dropped.
        if (type == CountDownType.HKAccount && hkAccountTimer != null) {
            hkAccountTimer.touch();
        } else if (type == CountDownType.AAccount && aAccountTimer != null) {
            aAccountTimer.touch();
        }
    }

    /**
     * The listener replaces the default logout for the next expiry only, because onTimerExpired
     * clears it after firing.
     */
    public void setAAccountListener(TimeoutListener aAccountListener) {
        this.aAccountListener = aAccountListener;
    }

    public void setHkAccountListener(TimeoutListener hkAccountListener) {
        this.hkAccountListener = hkAccountListener;
    }

    private TimeoutListener aAccountListener;
    private TimeoutListener hkAccountListener;


    /**
     * 会话过期
     * @param type
     */
    public void onTimerExpired(CountDownType type) {
        if (type == CountDownType.HKAccount) {
            // Dropping the reference lets the next startTiming create a new timer, since the old
            // one's check loop stops after reporting expiry.
            hkAccountTimer = null;
            if (hkAccountListener != null) {
                hkAccountListener.onExpired();
            } else {
                logout(type);
            }
            hkAccountListener = null;

        } else if (type == CountDownType.AAccount) {
            aAccountTimer = null;
            if (aAccountListener != null) {
                aAccountListener.onExpired();
            } else {
                logout(type);
            }
            aAccountListener = null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // LISTENERS
    ////////////////////////////////////////////////////////////////////////////

    public interface TimeoutListener{
        /**
         * Called on the main thread, because SessionTimer delivers expiry there.
         */
        void onExpired();
    }


}
