/*
 * Wraps android.util.Log for this project. Every public entry point first checks DEBUG_ENABLED,
 * and since that is false here, each one returns without logging. When logging is enabled,
 * prependCaller adds the calling thread and source position to the message. printChunked then
 * splits long text across several log calls, and printLog sends each piece to the Log method for
 * its level. The short names (d, v, e) and the longer names are aliases that end in the same few
 * tagged methods.
 */
package com.android.base.develop.utils.other;

import android.text.TextUtils;
import android.util.Log;

// TODO: 一般由自己内部添加tag

public class LogUtils {
    public static final String TAG = "Test";
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Messages of up to 3072 characters go out in a single call. Longer ones are split into pieces
     * of this size.
     */
    private static final int MAX_CHUNK_LENGTH = 3072;

    enum Type {
        V, D, I, W, E
    };

    /**
     * Only the E level forwards the throwable to Log. Every other level writes just the message.
     */
    private static void printLog(Type type, final String tag, final String message, final Throwable t) {
        switch (type) {
            case V:
                Log.v(tag, message);
                break;
            case D:
                Log.d(tag, message);
                break;
            case I:
                Log.i(tag, message);
                break;
            case W:
                Log.w(tag, message);
                break;
            default:
                if (t == null) {
                    Log.e(tag, message);
                } else {
                    Log.e(tag, message, t);
                }
                break;
        }
    }

    private static void printChunked(Type type, String tag, String message, final Throwable t) {
        if (message.length() <= MAX_CHUNK_LENGTH) {
            printLog(type, tag, message, t);
            return;
        }
        // Example: a 7000-character message with tag "Test" becomes three calls tagged "Test0",
        // "Test3072" and "Test6144". The last piece holds 856 characters and is the only one that
        // carries t.
        for (int i = 0; i < message.length(); i += MAX_CHUNK_LENGTH) {
            int end = i + MAX_CHUNK_LENGTH;
            if (end < message.length()) {
                printLog(type, tag + i, message.substring(i, end), null);
            } else {
                printLog(type, tag + i, message.substring(i), t);
            }
        }
    }

    /**
     * A null or empty message becomes "". The caller prefix is added only when getCallerInfo finds
     * a frame.
     */
    private static String prependCaller(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        String caller = getCallerInfo();
        if (!TextUtils.isEmpty(caller)) {
            message = caller + " - " + message;
        }

        return message;
    }

    /**
     * Walks the current thread's stack from the top. It skips native frames, Thread's own frames
     * (getStackTrace itself) and LogUtils frames, so the first frame left is the code that called
     * into LogUtils. For a call from the main thread this looks like "[main(1): Foo.java:42]". It
     * returns null only if every frame is skipped.
     */
    private static String getCallerInfo() {
        for (StackTraceElement elm : Thread.currentThread().getStackTrace()) {
            if (elm.isNativeMethod()) continue;

            if (elm.getClassName().equals(Thread.class.getName())) continue;

            if (elm.getClassName().equals(LogUtils.class.getName())) continue;
            return "["
                    + Thread.currentThread().getName()
                    + "("
                    + Thread.currentThread().getId()
                    + "): "
                    + elm.getFileName()
                    + ":" + elm.getLineNumber() + "]";
        }
        return null;
    }

    private LogUtils() {
        /* Cannot be instantiated */
    }

    /**
     * 仅仅用来输出log的
     */

    public static void verbose(String message) {
        verboseTagged(TAG, message);
    }

    public static void verboseTagged(String tag, String message) {
        if (DEBUG_ENABLED) {
            printChunked(Type.V, tag, prependCaller(message), null);
        }
    }

    public static void debug(String message) {
        debugTagged(TAG, message);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void v(String tag, String message) {
        verboseTagged(tag, message);
    }

    /**
     * Logs at error level with the given tag, but with no throwable, unlike error.
     */
    public static void e(String tag, String message) {
        if (DEBUG_ENABLED) {
            printChunked(Type.E, tag, prependCaller(message), null);
        }
    }

    /**
     * Goes through errorThrowable to error(TAG, t), so the text "Test" is logged as the message,
     * with t attached.
     */
    public static void throwable(Throwable t) {
        errorThrowable(t);
    }

    public static void debugTagged(String tag, String message) {
        logTagged(tag, message, null);
    }

    public static void logTagged(String tag, String message, Throwable t) {
        if (DEBUG_ENABLED) {
            printChunked(Type.D, tag, prependCaller(message), t);
        }
    }


    public static void info(String message) {
        infoTagged(TAG, message);
    }


    public static void infoTagged(String tag, String message) {
        if (DEBUG_ENABLED)
            printChunked(Type.I, tag, prependCaller(message), null);

    }

    public static void warn(String message) {
        warnTagged(TAG, message);
    }
    public static void errorThrowable(Throwable t) {
        error(TAG, t);
    }


    public static void warnTagged(String tag, String message) {
        if (DEBUG_ENABLED)
            printChunked(Type.W, tag, prependCaller(message), null);

    }

    /**
     * The first argument is the message text, not a tag. The tag is always TAG.
     */
    public static void error(String message, Throwable t) {
        if (DEBUG_ENABLED) {
            printChunked(Type.E, TAG, prependCaller(message), t);
        }
    }

    public static void fatal(String message) {
        fatalTagged(TAG, message);
    }

    /**
     * Uses the error level, the same as e, but without a throwable.
     */
    public static void fatalTagged(String tag, String message) {
        if (DEBUG_ENABLED)
            printChunked(Type.E, tag, prependCaller(message), null);
    }
}
