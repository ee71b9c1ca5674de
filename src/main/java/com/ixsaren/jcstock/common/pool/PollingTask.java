package com.ixsaren.jcstock.common.pool;

import android.view.View;

public abstract class PollingTask extends RefreshTarget {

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

    /**
     * 任务启动
     */
    protected abstract void onStarted();

    /**
     * 任务停止
     */
    protected abstract void onFinished();
}
