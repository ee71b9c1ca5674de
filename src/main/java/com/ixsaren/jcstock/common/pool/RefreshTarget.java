package com.ixsaren.jcstock.common.pool;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A refresh job tied to the view it updates (held weakly), named by its key: execute does the
 * work and finish takes its result.
 */
public abstract class RefreshTarget {

    protected final String key;
    protected final WeakReference<View> target;

    public RefreshTarget(String key, View target) {
        this.key = key;
        this.target = new WeakReference<>(target);
    }

    protected abstract Object execute();

    protected abstract void finish(Object result);

    @Override
    public String toString() {
        return key;
    }
}
