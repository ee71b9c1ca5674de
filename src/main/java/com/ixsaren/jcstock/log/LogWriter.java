/*
 * A background thread that drains FileLogger.logQueue about once a second and writes the entries
 * to the log file in batches, one entry per line. Setting the static stopped flag ends the loop
 * after the current cycle, and running then drops to false.
 */
package com.ixsaren.jcstock.log;

public class LogWriter extends Thread {

    public static boolean running = false;
    public static volatile boolean stopped = false;

    public LogWriter() {
        running = true;
    }

    @Override
    public void run() {
        running = true;
        while (!stopped) {

            String logBuffer = null;
            while (!FileLogger.logQueue.isEmpty()) {
                try {
                    Object event = FileLogger.logQueue.poll();
                    String log = event.toString() + "\n";
                    logBuffer = (logBuffer == null) ? log : (logBuffer + log);

                    // The batch is flushed once it passes 100 characters: three 40-character
                    // entries reach 41, 82, then 123, so all three are written together.
                    if (logBuffer != null && logBuffer.length() > 100) {
                        FileLogger.writeLogFile(logBuffer);
                        logBuffer = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (logBuffer != null) {
                FileLogger.writeLogFile(logBuffer);
                logBuffer = null;
            }

            try {
                Thread.sleep(1000); // wait for next batch
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        running = false;
    }

}
