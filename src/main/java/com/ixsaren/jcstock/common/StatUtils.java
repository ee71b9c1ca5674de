package com.ixsaren.jcstock.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Usage statistics: each event is its labels (page, item, action, and a count or kind where the
 * caller gives one). Events are kept in order (the last MAX_EVENTS) and written to the log. The
 * labels come from the string resources (log_*), read through getString5/getLogText/getLogLabel.
 */
public class StatUtils {

    private static final String TAG = "StatUtils";
    private static final int MAX_EVENTS = 500;
    private static final Deque<String[]> events = new ArrayDeque<>();

    /** Records one event from its labels; null labels are kept as empty. */
    public static void reportBatch(String... labels) {
        String[] event = new String[labels == null ? 0 : labels.length];
        for (int i = 0; i < event.length; i++) {
            event[i] = labels[i] == null ? "" : labels[i];
        }
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(event);
        }
        LogUtil.info(TAG, TextUtils.join(",", event));
    }

    public static void onEvent(String... labels) {
        reportBatch(labels);
    }

    public static void logEvent(String page, String item, String action) {
        reportBatch(page, item, action);
    }

    public static void reportTriple(String page, String item, String action) {
        reportBatch(page, item, action);
    }

    public static void logClick(String page, String item, String action) {
        reportBatch(page, item, action);
    }

    /** A page shown ("0") or left ("1"). */
    public static void reportTwo(String pageId, String enterOrLeave) {
        reportBatch(pageId, enterOrLeave);
    }

    public static void reportUserBatch(String page, String item, String action, String kind) {
        reportBatch(page, item, action, kind);
    }

    public static void reportWithCount(String page, String item, String action, int count) {
        reportBatch(page, item, action, String.valueOf(count));
    }

    public static void logRange(String page, String item, String action, int count) {
        reportWithCount(page, item, action, count);
    }

    /** A label from the string resources. */
    public static String getString5(Context context, int labelRes) {
        return context.getString(labelRes);
    }

    public static String getLogText(Context context, int labelRes) {
        return getString5(context, labelRes);
    }

    public static String getLogLabel(Context context, int labelRes) {
        return getString5(context, labelRes);
    }
}
