/*
 * Limits repeated actions through one shared instance. Each tryAcquire method returns true and
 * stores the current time only when more than its interval has passed since the last accepted
 * call. Both methods read and reset the same lastTime, so a passed five-second check also restarts
 * the one-second window.
 */
package com.android.base.develop.utils.other;

public class ClickThrottle {

    private long lastTime = 0;

    private static volatile ClickThrottle INSTANCE = new ClickThrottle();

    private ClickThrottle() {
    }

    public static ClickThrottle getInstance() {
        return INSTANCE;
    }

    public boolean tryAcquireOneSecond() {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater: a call exactly 1000 ms after the last accepted one is
        // refused, and one at 1001 ms passes.
        if (currentTime - lastTime > 1000) {
            lastTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public boolean tryAcquireFiveSeconds() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 5000) {
            lastTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

}
