package com.tencent.android.tpush;

/**
 * Plain stand-in for Tencent push (TPNS, com.tencent.tpns:tpns, not served here): a notification shown,
 * with its text, the app's custom JSON and its notification id.
 */
public class XGPushShowedResult {
    private final String content;
    private final String customContent;
    private final int notificationId;

    public XGPushShowedResult(String content, String customContent, int notificationId) {
        this.content = content;
        this.customContent = customContent;
        this.notificationId = notificationId;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotifactionId() {
        return notificationId;
    }
}
