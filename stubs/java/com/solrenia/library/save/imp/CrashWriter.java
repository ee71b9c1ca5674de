package com.solrenia.library.save.imp;

import android.content.Context;

import com.solrenia.library.LogReport;
import com.solrenia.library.save.CrashConfig;
import com.solrenia.library.save.CrashReporter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import crypto.StringCipher;

/**
 * Stand-in for the log/crash report library's writer (renamed package, not served anywhere): appends each
 * message, error and event as a timed line to the day's file under the log folder, and each crash (with
 * the user and device of the config and the stack trace) to its own file; text is encrypted when a cipher
 * is set; the oldest files go once the folder passes the cache size.
 */
public class CrashWriter implements CrashReporter {
    private final Context context;
    private StringCipher cipher;
    private CrashConfig config;

    public CrashWriter(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void saveReport(StringCipher crashCipher) {
        cipher = crashCipher;
    }

    @Override
    public void setConfig(CrashConfig newConfig) {
        config = newConfig;
    }

    @Override
    public void recordError(String message, String variant) {
        append("Log", variant + ": " + message);
    }

    @Override
    public void recordMessage(String input) {
        append("Log", input);
    }

    @Override
    public void recordEvent(String appName, String body, String error) {
        append("Log", appName + " | " + body + " | " + error);
    }

    @Override
    public void saveCrash(Thread crashedThread, Throwable exception, String tag, String message) {
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        StringBuilder text = new StringBuilder(tag).append(": ").append(message).append('\n');
        if (config != null) {
            text.append("user ").append(config.userId).append(", ").append(config.model).append(", Android ")
                    .append(config.osVersion).append(", version ").append(config.versionName).append('\n');
        }
        text.append("thread ").append(crashedThread.getName()).append('\n').append(trace);
        write(new File(folder("Crash"), "crash-" + stamp("yyyy-MM-dd-HH-mm-ss-SSS") + ".txt"), text.toString());
    }

    private void append(String kind, String line) {
        write(new File(folder(kind), stamp("yyyy-MM-dd") + ".txt"), stamp("HH:mm:ss.SSS") + " " + line + "\n");
    }

    private File folder(String kind) {
        String base = LogReport.getInstance().getBasePath();
        File dir = new File(base != null ? base : new File(context.getFilesDir(), "Log").getAbsolutePath(), kind);
        dir.mkdirs();
        return dir;
    }

    private synchronized void write(File file, String text) {
        try {
            String out = cipher == null ? text : cipher.encrypt(text) + "\n";
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(out);
            }
            trim(file.getParentFile());
        } catch (Exception e) {
            // A log line that can't be written is dropped; logging never stops the app.
        }
    }

    private static void trim(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length - 1 && total > LogReport.getInstance().getCacheSize(); i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static String stamp(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
