/*
 * Gives static helper subclasses the context held by BaseManager and throws
 * IllegalArgumentException while BaseManager has none; getContext is the same call under another
 * name.
 */
package com.android.base.develop;

import android.content.Context;

import com.android.base.BaseManager;

/**
 *
 * Context 获取父类
 *
 **/
public abstract class ContextProvider {

    protected static Context requireContext() {
        Context context = BaseManager.getInstance().getContext();
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
        return context;
    }

    /** The application context; the name the subclasses use. */
    protected static Context getContext() {
        return requireContext();
    }
}
