/*
 * Sends debug, info, verbose and error text to android.util.Log, but only while the shared enabled
 * flag is true. Long messages are cut into chunks of at most maxChunkLength characters. Each chunk
 * is logged under a tag built from the caller's class, method and source position, then the given
 * tag, then the chunk index.
 */
package com.ixsaren.jcstock.common;

import android.util.Log;

public class LogUtil {
    /**
     * Starts false, so nothing is logged until a caller sets it; each method reads it once per
     * call.
     */
    public static boolean enabled = false;
    /**
     * With 2000, a 4500-character message logs chunks [0,2000), [2000,4000) and [4000,4500) with
     * tag suffixes 0, 1 and 2. The loop runs at most 100 times, so text past 200000 characters is
     * not logged.
     */
    private static int maxChunkLength = 2000;

    /**
     * Throws so that reflection cannot create an instance of this static-only class.
     */
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Send a DEBUG log message
     *
     * @param tag TAG
     * @param msg message
     */
    public static void debug(String tag, String msg) {
        // Replacing null with "" keeps length and substring from throwing; an empty message still
        // logs one chunk with index 0, because 0 <= segment2.
        if (msg == null) {
            msg = "";
        }
        if (enabled) {
            int length = msg.length();
            int segment1 = 0;
            int segment2 = maxChunkLength;
            for (int i = 0; i < 100; i++) {
                if (length <= segment2) {
                    // callerStackElement is called directly from here as an argument, before
                    // formatCallerTag is entered, so its fixed index refers to the same frame from
                    // every logging method.
                    Log.d(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, length));
                    break;
                } else {
                    Log.d(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, segment2));
                    segment1 = segment2;
                    segment2 = segment2 + maxChunkLength;
                }
            }
        }
    }

    /**
     * Send an ERROR log message
     *
     * @param tag TAG
     * @param msg message
     */
    public static void error(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        if (enabled) {
            int length = msg.length();
            int segment1 = 0;
            int segment2 = maxChunkLength;
            for (int i = 0; i < 100; i++) {
                if (length <= segment2) {
                    Log.e(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, length));
                    break;
                } else {
                    Log.e(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, segment2));
                    segment1 = segment2;
                    segment2 = segment2 + maxChunkLength;
                }
            }
        }
    }

    /**
     * Send an ERROR log message
     *
     * @param tag TAG
     * @param msg message
     * @param t   The throwable to be log
     */
    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        if (msg == null) {
            msg = "";
        }
        if (enabled) {
            // No chunking and no index suffix; Log.e also records the throwable's stack trace.
            Log.e(formatCallerTag(callerStackElement()) + tag, msg, t);
        }
    }

    private static String formatCallerTag(StackTraceElement caller) {
        String callerText = caller.toString();
        String callerTail = callerText.substring(callerText.lastIndexOf('('), callerText.length());
        String fileName = caller.getClassName();
        String callerHead = fileName.substring(fileName.lastIndexOf(".") + 1);
        return String.format("%s%s.%s%s", "--->", callerHead, caller.getMethodName(), callerTail);
    }

    /**
     * Return the stack trace element
     *
     * @return the stack trace element
     */
    public static StackTraceElement callerStackElement() {
        // Index 4 counts frames down from getStackTrace's own result, so calling this from any
        // other call depth returns a different frame, and a shorter stack throws
        // ArrayIndexOutOfBoundsException.
        return Thread.currentThread().getStackTrace()[4];
    }

    /**
     * Send an INFORMATION log message
     *
     * @param tag TAG
     * @param msg message
     */
    public static void info(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        if (enabled) {
            int length = msg.length();
            int segment1 = 0;
            int segment2 = maxChunkLength;
            for (int i = 0; i < 100; i++) {
                if (length <= segment2) {
                    Log.i(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, length));
                    break;
                } else {
                    Log.i(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, segment2));
                    segment1 = segment2;
                    segment2 = segment2 + maxChunkLength;
                }
            }
        }
    }

    /**
     * Send a VERBOSE log message
     *
     * @param tag TAG
     * @param msg message
     */
    public static void log(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        if (enabled) {
            int length = msg.length();
            int segment1 = 0;
            int segment2 = maxChunkLength;
            for (int i = 0; i < 100; i++) {
                if (length <= segment2) {
                    Log.v(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, length));
                    break;
                } else {
                    Log.v(formatCallerTag(callerStackElement()) + tag + i, msg.substring(segment1, segment2));
                    segment1 = segment2;
                    segment2 = segment2 + maxChunkLength;
                }
            }
        }
    }
}
