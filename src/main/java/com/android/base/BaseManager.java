/*
 * Process-wide holder of the AppConfig: init stores it and, when both the debug and log flags are
 * set, installs the crash handler with the config's context. Before init, getContext returns null
 * and isDebugMode returns false.
 */
package com.android.base;

import android.content.Context;

import com.android.base.develop.utils.CrashHandler;

public final class BaseManager {
    private static volatile BaseManager instance;
    private AppConfig config = null;

    private BaseManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the built instance visible to other threads
     * once it is assigned.
     */
    public static BaseManager getInstance() {
        if (instance == null) {
            synchronized (BaseManager.class) {
                if (instance == null) {
                    instance = new BaseManager();
                }
            }
        }
        return instance;
    }

    private void setConfig(AppConfig config) {
        this.config = config;
    }

    public static void init(AppConfig config) {
        getInstance().setConfig(config);
        if (config.isLoggable()) {
            //初始化捕获异常
            CrashHandler.getInstance().init(config.getContext());
        }

    }

    public Context getContext() {
        if (config == null) {
            return null;
        } else {
            return config.getContext();
        }
    }

    public boolean isDebugMode() {
        if (config == null) {
            return false;
        } else {
            return config.isDebugMode();
        }
    }
}
