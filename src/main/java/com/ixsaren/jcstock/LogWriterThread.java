/*
 * Drains AppLogger.pendingLogs on a background thread about once a second, appending each line
 * plus a newline to the log file in batches. The loop runs until stopRequested is set, then clears
 * isRunning so AppLogger.log can start a new thread.
 */
package com.ixsaren.jcstock;

/**
 * 日志写入线程
 *
 * 负责将日志队列中的数据批量写入文件
 * 每秒执行一次
 *
 * @see AppLogger
 */
public class LogWriterThread extends Thread {

    public static volatile boolean isRunning = false;
    public static volatile boolean stopRequested = false;

    public LogWriterThread() {
        // Set in the constructor as well as in run, so AppLogger.log sees the flag before the
        // thread starts and does not create a second one.
        isRunning = true;
    }

    @Override
    public void run() {
        isRunning = true;
        String buffer = "";
        while (!stopRequested) {
            StringBuilder stringBuilder = new StringBuilder();
            // 从队列中取出日志
            while (!AppLogger.pendingLogs.isEmpty()) {
                try {
                    String line = AppLogger.pendingLogs.poll().toString() + "\n";
                    stringBuilder.append(line);
                    // Flushes once the batch passes 100 chars. Three 40-char messages give lengths
                    // 41, 82, then 123, so all three are written together.
                    if (stringBuilder.length() > 100) {
                        buffer = stringBuilder.toString();
                        AppLogger.appendToFile(buffer);
                        stringBuilder.setLength(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            buffer = stringBuilder.toString();
            if (!buffer.isEmpty()) {
                AppLogger.appendToFile(buffer);
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        isRunning = false;
    }
}
