package com.solrenia.library;

import android.content.Context;

import com.solrenia.library.save.CrashConfig;
import com.solrenia.library.save.CrashReporter;
import com.solrenia.library.upload.email.EmailReporter;

import java.io.File;

/**
 * Stand-in for the log/crash report library (renamed package, not served anywhere): the settings (log
 * folder, cache size, saver, upload) and, after init, the handler that saves uncaught exceptions through
 * the saver before the default handler runs.
 */
public final class LogReport {
    private static final LogReport INSTANCE = new LogReport();
    private Context context;
    private long cacheSize = 30 * 1024 * 1024;
    private boolean wifiOnly = true;
    private String logDir;
    private CrashReporter logSaver;
    private EmailReporter uploadType;

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public LogReport setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public LogReport setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public LogReport setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public LogReport setLogSaver(CrashReporter logSaver) {
        this.logSaver = logSaver;
        return this;
    }

    public LogReport setLogDir(String logDir) {
        this.logDir = logDir;
        return this;
    }

    public LogReport setUploadType(EmailReporter uploadType) {
        this.uploadType = uploadType;
        return this;
    }

    public CrashReporter getLogSaver() {
        return logSaver;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    /** The folder logs and crashes are written under (a "Log" folder in the app's files by default). */
    public String getBasePath() {
        if (logDir == null && context != null) {
            logDir = new File(context.getFilesDir(), "Log").getAbsolutePath();
        }
        return logDir;
    }

    public void saveConfig(CrashConfig config) {
        if (logSaver != null) {
            logSaver.setConfig(config);
        }
    }

    public void init(Context context, boolean debug) {
        setContext(context);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            if (logSaver != null) {
                logSaver.saveCrash(thread, ex, "CrashHandler", debug ? "debug" : "release");
            }
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        });
    }
}
