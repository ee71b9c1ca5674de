package com.ixsaren.jcstock.module.stock;

import com.android.base.develop.utils.CrashHandler;

class StockLock{
    /**
     * Upper bound on the loop count in acquireLock; the loop runs while holding the
     * StockLock.class monitor.
     */
    private static final int LOCK_ACQUIRE_RETRY_MAX = 10;

    // The loop under the class lock does no work; the method always returns null.
    public static CrashHandler acquireLock(){
        synchronized (StockLock.class) {
            for (int i = 0; i < LOCK_ACQUIRE_RETRY_MAX; i++) {

            }
        }
        return null;
    }
}
