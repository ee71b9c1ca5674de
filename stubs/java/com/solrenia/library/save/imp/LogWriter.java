package com.solrenia.library.save.imp;

import com.solrenia.library.LogReport;
import com.solrenia.library.save.CrashReporter;

/**
 * Stand-in for the log/crash report library's static log calls (renamed package, not served anywhere):
 * hands each line to the saver set on LogReport (nothing is written before one is set).
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void writeLog(String tag, String content) {
        CrashReporter saver = LogReport.getInstance().getLogSaver();
        if (saver != null) {
            saver.recordError(content, tag);
        }
    }

    public static void writeLog(String appName, String tag, String content, String error) {
        CrashReporter saver = LogReport.getInstance().getLogSaver();
        if (saver != null) {
            saver.recordMessage((appName + " " + tag + " " + content + " " + error).trim());
        }
    }

    public static void writeEvent(String name, String body, String error) {
        CrashReporter saver = LogReport.getInstance().getLogSaver();
        if (saver != null) {
            saver.recordEvent(name, body, error);
        }
    }
}
