/*
 * Lets androidx.startup set up BaseManager at app start from the build's DEBUG flag; logEnabled
 * stays false, so this path never installs the crash handler. No other initializer has to run
 * first.
 */
package com.android.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class BaseInitializer implements Initializer<BaseManager> {

    @NonNull
    @Override
    public BaseManager create(@NonNull Context context) {
        BaseManager.init(new AppConfig.Builder().setContext(context).setDebugMode(BuildConfig.DEBUG).build());
        return BaseManager.getInstance();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
