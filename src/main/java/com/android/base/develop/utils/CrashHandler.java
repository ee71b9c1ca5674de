/*
 * Catches uncaught exceptions for the whole process once init stores a Context and installs the
 * singleton as the default handler, keeping the previous one. A main-thread crash is logged,
 * package and Build details are gathered, a toast is shown from a helper thread, and the details
 * are written to a crash file. After a 3 s pause the process is killed. Crashes on other threads
 * go to the previous handler when one exists.
 */
package com.android.base.develop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.base.develop.utils.other.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CrashHandler implements UncaughtExceptionHandler {

    @SuppressLint("StaticFieldLeak")
    private static CrashHandler instance;

    private Context context;

    /**
     * A TreeMap keeps the keys sorted, so the crash file lists its entries alphabetically, and a
     * key put twice keeps only its latest value.
     */
    private final Map<String, String> deviceInfo = new TreeMap<>();

    /**
     * Handler that was installed before init, or null if there was none. When it is null, no crash
     * is delegated and every crash ends in the kill path.
     */
    private UncaughtExceptionHandler defaultHandler;

    private final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    private CrashHandler() {

    }

    private void putSdkVersion() {
        deviceInfo.put("Android_Version", Build.VERSION.SDK_INT + "");
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Writes the throwable's toString followed by one line per stack frame. For the cause, only
     * its frames are appended, not its message, and deeper causes are skipped.
     */
    private String formatThrowable(Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        builder.append(throwable.toString())
            .append("\n");
        for (StackTraceElement traceElement : throwable.getStackTrace()) {
            builder.append(traceElement)
                .append("\n");
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            for (StackTraceElement traceElement : cause.getStackTrace()) {
                builder.append(traceElement)
                    .append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Returns true when the crash was handled here and false so that uncaughtException delegates.
     * A null throwable, or a crash on any thread other than the main one, gives false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            LogUtils.error("Throwable", ex);
            collectDeviceInfo(context);
            putSdkVersion();
            // The main thread is blocked inside this handler, so a new thread prepares its own
            // Looper and loops. This lets the toast appear during the pause before the process is
            // killed.
            new Thread() {

                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, "崩溃了,在手机 crash文件看日志吧", Toast.LENGTH_SHORT)
                        .show();
                    Looper.loop();
                }
            }.start();
            saveCrashLog(ex);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes one key=value line per map entry, then the stack trace. Nothing is written when
     * external storage is not mounted, and I/O failures are only logged, so the kill step is still
     * reached.
     */
    private void saveCrashLog(Throwable ex) {
        StringBuilder builder = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = deviceInfo.entrySet()
            .iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, String> next = iterator.next();
            builder.append(next.getKey())
                .append("=")
                .append(next.getValue())
                .append("\n");
        }
        builder.append(formatThrowable(ex));
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Names come out as crash-yyyy-MM-dd-HH-mm-ss-millis.log. The millisecond part
            // separates two crashes that fall in the same second.
            String fileName = "crash" + "-" + time + "-" + timestamp + ".log";
            if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
                String path;
                // Below API level Q the file goes to a crash folder at the root of external
                // storage. From Q on it goes under the app's external files directory, in
                // file/crash/.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    path = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/crash/";
                } else {
                    path = context.getExternalFilesDir("file").getAbsolutePath() + "/crash/";
                }
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName, false);
                PrintStream printStream = new PrintStream(fos);
                printStream.print(builder.toString());
                printStream.close();
                fos.close();
            }
        } catch (Exception e) {
            LogUtils.error("an error occurred while writing file...", e);
        }
    }

    /**
     * Adds versionName and versionCode, then every declared field of Build read by reflection,
     * storing a null value as an empty string. A field that fails is logged and skipped, so the
     * rest are still collected.
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error("an error occurred when collect package info", e);
        }
        Field[] declaredFields = Build.class.getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                field.setAccessible(true);
                Object o = field.get(null);
                deviceInfo.put(field.getName(), o == null ? "" : o.toString());
            } catch (Exception e) {
                LogUtils.error("an error occurred when collect crash info", e);
            }
        }
    }

    /**
     * Must run before any crash arrives, because handleException reads this context.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // Example: a worker-thread crash makes handleException return false, so it goes to the
        // previous handler if there is one. A main-thread crash, or any crash with no previous
        // handler, falls to the else branch.
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ie) {
                LogUtils.error("error : ", ie);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
