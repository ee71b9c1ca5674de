/*
 * Queues log lines in memory for a background LogWriterThread, which appends them to a per-day
 * file whose path is fixed when the singleton is first created. getInstance runs init once:
 * today's yyyy-MM-dd string goes into dateSuffix and is appended to the logs directory to form
 * logFilePath. log() adds each line to the shared static queue and starts the writer thread when
 * its running flag is clear. The methods that build a File from logFilePath need getInstance to
 * have run first.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.ServerUrls2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 应用日志工具类
 *
 * 功能：
 * - 记录用户行为日志
 * - 日志写入本地文件
 * - 支持日志文件管理
 *
 */
@SuppressLint("SimpleDateFormat")
public class AppLogger {

    // 日志队列
    public static ConcurrentLinkedQueue<String> pendingLogs = new ConcurrentLinkedQueue<String>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static String dateSuffix;//日期后缀
    /**
     * Null until init runs. new File(null) throws NullPointerException, so deleteLogFile,
     * hasLogContent and appendToFile depend on init having run.
     */
    public static String logFilePath;
    public static String userDirectory;

    static AppLogger instance;

    /**
     * Locks the class, the same monitor hasLogContent takes, so a delete and a content check never
     * overlap.
     */
    public static synchronized void deleteLogFile() {
        File file = new File(logFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    private static synchronized String getFilesDirectory(Context context) {
        File file = context.getFilesDir();
        return file != null ? file.getAbsoluteFile().toString() : null;
    }

    public static synchronized String normalizeText(String input) {
        return FileUtils.readFileText(input);
    }

    private String buildLogPath() {
        String result = null;
        try {
            userDirectory = FormatUtils.getLogsDir(AppSession.getInstance().getContext());
            // The directory and the date are joined with no separator added. On any exception the
            // method returns null.
            result = userDirectory + dateSuffix;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The argument must be a DateFormat, or the cast throws ClassCastException.
     */
    private synchronized String formatDate(Object format) {
        final Date date = new Date();
        return ((DateFormat) format).format(date);
    }

    private synchronized String todayDate() {
        final SimpleDateFormat defDateFormat = dateFormat;
        return formatDate(defDateFormat);
    }

    /**
     * Creates and initialises the singleton on the first call only. Later calls never recompute
     * the path, so the file name keeps the date of that first call.
     */
    public static AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
            instance.init();
        }
        return instance;
    }

    public static boolean hasLogContent() {
        synchronized (AppLogger.class) {
            File file = new File(logFilePath);
            // A file of three bytes or fewer counts as having no content.
            return file.exists() && file.length() > 3;
        }
    }

    /**
     * The external debug copy is written only when ServerUrls2.isDebug is set and external storage
     * resolves to a path. A new writer thread starts only while LogWriterThread.isRunning is
     * false. That constructor sets the flag at once, so a second call made right afterwards does
     * not start another thread.
     */
    public synchronized void log(String message) {
        String externalRootPath = FileUtils.getExternalRootPath(JCStockApp.getInstance());
        if (externalRootPath != null && ServerUrls2.isDebug) {
            LogUtil.info("LogQueueService-----", message);
            FileUtils.appendTextToFile(externalRootPath + "/dadian_0817.txt", message + "\r\n");
        }
        pendingLogs.add(message);
        if (!LogWriterThread.isRunning) {
            new LogWriterThread().start();
        }
    }

    /**
     * Called by the writer thread with batched text. Missing parent directories and the file are
     * created first, and a failed create is only printed before the write is still attempted. The
     * writer opens in append mode, so each batch goes after the previous one.
     */
    public static void appendToFile(String data) {
        File file = new File(logFilePath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Writer fileWriter = null;
        try {
            fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(data);
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // When the writes succeed, this repeats the close above, and closing again has no
            // effect. It matters when a write threw before the closes were reached.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getLogPath() {
        // When logFilePath is unset, buildLogPath supplies a path for this call only. That path is
        // not stored in logFilePath, but buildLogPath does refresh userDirectory.
        return FileUtils.readFileText(logFilePath != null ? logFilePath : buildLogPath());
    }

    public void init() {
        // dateSuffix must be set first because buildLogPath appends it. In the other order the
        // path would end in the text null.
        dateSuffix = todayDate();
        logFilePath = buildLogPath();
    }

}
