/*
 * Holds fixed startup settings (application context, debug flag, log flag), built through the
 * nested Builder and turned back into a Builder by toBuilder. Logging counts as on only when both
 * flags are set.
 */
package com.android.base;

import android.content.Context;

public class AppConfig {

    public final Context context;
    public final boolean debugMode;
    public final boolean logEnabled;

    public Context getContext() {
        return context;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Both flags must be true: debugMode=true with logEnabled=false gives false.
     */
    public boolean isLoggable() {
        return debugMode && logEnabled;
    }

    /**
     * Leaves context null and both flags false.
     */
    public AppConfig() {
        this.context = null;
        debugMode = false;
        logEnabled = false;
    }

    public AppConfig.Builder toBuilder() {
        return new AppConfig.Builder(this);
    }

    public AppConfig(Builder builder) {
        context = builder.context;
        debugMode = builder.debugMode;
        logEnabled = builder.logEnabled;
    }

    public static class Builder {
        public Context context;
        //是否 Debug 模式
        public boolean debugMode;
        //是否 打印log
        public boolean logEnabled;

        public Builder() {
        }

        /**
         * Keeps the application context instead of the one given, so an Activity passed here is
         * not held by the config; a null argument throws NullPointerException.
         */
        public AppConfig.Builder setContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public AppConfig.Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public AppConfig.Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }


        public AppConfig build() {
            return new AppConfig(this);
        }

        /**
         * Requires config.context to be non-null; the copy always holds the application context.
         */
        Builder(AppConfig config) {
            this.context = config.context.getApplicationContext();
            this.debugMode = config.debugMode;
            this.logEnabled = config.logEnabled;
        }
    }
}
